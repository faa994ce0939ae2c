package com.eltalor.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.eltalor.db.UserPreferences;
import com.elridex.mm.wxapi.WXPayEntryActivity;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.home.FragmentHomeMy;
import com.eltalor.testing.TestServer;
import com.elridex.mm.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
    public static Intent fromMine(String mobile, int entry) {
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
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestServer.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity a, int id) {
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

    @Test
    public void h2GirlVipCentreInviteTabSharesAndMoneyTabOrders() {
        Intent intent = fromMine("13900000002", R.id.vip_open);
        assertEquals(ActivityVipGirlMain.class.getName(), intent.getComponent().getClassName());
        ActivityVipGirlMain vip = Robolectric.buildActivity(ActivityVipGirlMain.class, intent).setup().get();
        TestServer.waitFor(() -> !text(vip, R.id.txt).isEmpty());
        RecyclerView rights = vip.findViewById(R.id.recyclerView_v);
        assertEquals(rights.getAdapter().getItemCount() + "项专属特权", text(vip, R.id.vip_right_title));
        assertTrue(rights.getAdapter().getItemCount() > 0);
        assertTrue(text(vip, R.id.address).startsWith("开通即可享"));
        vip.findViewById(R.id.vipOrderInPlay).performClick();
        Fragment invite = vip.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        TestServer.waitFor(() -> invite.getChildFragmentManager().findFragmentByTag("comment") != null);
        View share = ((DialogFragment) invite.getChildFragmentManager().findFragmentByTag("comment")).getDialog()
                .getWindow().getDecorView();
        assertEquals("分享朋友圈送会员", ((TextView) share.findViewById(R.id.titleSub)).getText().toString());

        vip.findViewById(R.id.vip_svip_on).performClick();
        TestServer.idleFor(800);
        assertTrue(vip.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof FragmentVipGirlMoney);
        RecyclerView plans = vip.findViewById(R.id.recyclerView_h);
        TestServer.waitFor(() -> plans.getAdapter().getItemCount() == 3);
        assertEquals("立即支付30.00元", text(vip, R.id.vip_order_in_play));
        int before = orders(2).size();
        vip.findViewById(R.id.vip_order_in_play).performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.agreeBox).performClick();
        TestServer.idleFor(600);
        vip.findViewById(R.id.vip_order_in_play).performClick();
        TestServer.waitFor(() -> "调起微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Store.Order> made = orders(2);
        assertEquals(before + 1, made.size());
        assertEquals(0, made.get(made.size() - 1).status);
    }

    /** Starts WXPayEntryActivity with the intent WeChat sends back after a payment. */
    static WXPayEntryActivity payResult(int errCode, String errStr) {
        Application app = ApplicationProvider.getApplicationContext();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void h3WeChatPayResultReloadsTheUserOnlyOnSuccess() {
        ActivityBoyVipMain vip = Robolectric.buildActivity(ActivityBoyVipMain.class,
                fromMine("13900000001", R.id.vip_open)).setup().get();
        TestServer.waitFor(() -> ((RecyclerView) vip.findViewById(R.id.recyclerView_h)).getAdapter().getItemCount() == 3);
        vip.findViewById(R.id.agreeBox).performClick();
        vip.findViewById(R.id.vipOrderInPlay).performClick();
        TestServer.waitFor(() -> "调起微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Store.Order> made = orders(1);
        Store.Order order = made.get(made.size() - 1);

        assertTrue(payResult(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        payResult(BaseResp.ErrCode.ERR_COMM, "签名错误");
        assertEquals("支付发生错误：签名错误", ShadowToast.getTextOfLatestToast());
        payResult(BaseResp.ErrCode.ERR_SENT_FAILED, null);
        assertEquals("支付结果未知", ShadowToast.getTextOfLatestToast());
        TestServer.idleFor(1000);
        assertEquals(0, UserPreferences.getInstance().getUserInfo().getVip_level());
        try {
            synchronized (server.store) {
                order.status = 1;
            }
            assertTrue(payResult(BaseResp.ErrCode.ERR_OK, null).isFinishing());
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            TestServer.waitFor(() -> UserPreferences.getInstance().getUserInfo().getVip_level() == 1);
        } finally {
            synchronized (server.store) {
                order.status = 0;
            }
        }
    }
}
