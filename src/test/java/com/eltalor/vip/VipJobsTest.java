package com.eltalor.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.db.UserPreferences;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.home.FragmentHomeMy;
import com.eltalor.testing.TestServer;
import com.elridex.mm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.BackendServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /** Logs in, opens the "mine" tab of the home screen, taps the entry and returns the intent it starts. */
    static Intent fromMine(String mobile, int entry) {
        TestServer.logIn(mobile);
        ActivityHomeMain home = Robolectric.buildActivity(ActivityHomeMain.class).setup().get();
        home.findViewById(R.id.navigation_mine).performClick();
        FragmentHomeMy[] my = new FragmentHomeMy[1];
        TestServer.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof FragmentHomeMy) my[0] = (FragmentHomeMy) f;
            return my[0] != null && my[0].is_login;
        });
        my[0].getView().findViewById(entry).performClick();
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    /** The row view at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestServer.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<Store.Order> orders(int userId) {
        synchronized (server.store) {
            return Store.where(server.store.orders, o -> o.user_id == userId);
        }
    }

    @Test
    public void h1BoyVipPageMakesAnUnpaidOrderAndAsksWeChat() {
        Intent intent = fromMine("13900000001", R.id.vip_open);
        assertEquals(ActivityBoyVipMain.class.getName(), intent.getComponent().getClassName());
        ActivityBoyVipMain vip = Robolectric.buildActivity(ActivityBoyVipMain.class, intent).setup().get();
        RecyclerView plans = vip.findViewById(R.id.recyclerView_h);
        TestServer.waitFor(() -> plans.getAdapter().getItemCount() == 3);
        assertEquals("立即支付30.00元", text(vip, R.id.vipOrderInPlay));
        assertTrue(text(vip, R.id.address).startsWith("开通即可享"));
        row(plans, 1).findViewById(R.id.layout).performClick();
        assertEquals("立即支付78.00元", text(vip, R.id.vipOrderInPlay));

        int before = orders(1).size();
        vip.findViewById(R.id.vipOrderInPlay).performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.agreeBox).performClick();
        TestServer.idleFor(600);
        vip.findViewById(R.id.vipOrderInPlay).performClick();
        TestServer.waitFor(() -> "调起微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Store.Order> made = orders(1);
        assertEquals(before + 1, made.size());
        Store.Order order = made.get(made.size() - 1);
        assertEquals(2, order.plan_id);
        assertEquals(0, order.status);
        synchronized (server.store) {
            assertEquals(0, server.store.vipLevel(server.store.user(1)));
        }
        assertEquals(0, UserPreferences.getInstance().getUserInfo().getVip_level());
    }
}
