package com.eltalor.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.FragmentDialogSign;
import com.eltalor.home.detail.ActivityMyDaZiDetail;
import com.eltalor.home.detail.ActivityUserDynamicsDetail;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.home.dynamics.FragmentDynamicsDaZi;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.home.FragmentHomeMy;
import com.eltalor.testing.TestServer;
import com.elridex.mm.R;
import com.elridex.mm.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.BackendServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // A new Application per test makes start reset the server, the IM store and the file
        // paths, so each test begins from the seed data.
        server = TestServer.start();
    }

    /** Logs in and opens the home screen; waits until it has stored the user. */
    public static ActivityHomeMain home(String mobile) {
        TestServer.logIn(mobile);
        ActivityHomeMain home = Robolectric.buildActivity(ActivityHomeMain.class).setup().get();
        // An empty id means the home screen has not yet fetched and saved the user; later steps
        // read that stored user.
        TestServer.waitFor(() -> !UserPreferences.getInstance().getUserInfo().getId().isEmpty());
        return home;
    }

    /** Opens the home screen on its "mine" tab and waits until the profile is shown. */
    public static ActivityHomeMain mine(String mobile) {
        ActivityHomeMain home = home(mobile);
        home.findViewById(R.id.navigation_mine).performClick();
        // The tab's fragment may sit in a child manager and loads the profile over the network;
        // is_login becomes true once it has been shown.
        TestServer.waitFor(() -> {
            FragmentHomeMy my = find(home.getSupportFragmentManager(), FragmentHomeMy.class);
            return my != null && my.is_login;
        });
        return home;
    }

    /** Runs the action and returns the intent that it starts (null if none). */
    public static Intent started(Activity a, Runnable action) {
        while (Shadows.shadowOf(a).getNextStartedActivity() != null) ;
        action.run();
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    public static Intent tap(Activity a, int id) {
        return started(a, () -> a.findViewById(id).performClick());
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Robolectric does not launch started activities, so the intent's target is checked and
        // the activity is then built from it.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The first fragment of the class among the manager's fragments and theirs. */
    public static <T> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            // Searches depth first in the order of getFragments and looks into a fragment's child
            // manager only while that fragment is added.
            T found = cls.isInstance(f) ? cls.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The row view at an adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The 100 ms of looper time let the list lay out after scrolling; without it the holder
        // can be null and itemView throws.
        TestServer.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity a, int id) {
        // Reads through the window's decor view, so any view in the activity's layout can be found
        // by id.
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private List<Store.Order> orders(int userId) {
        synchronized (server.store) {
            // Filters the order list while holding the store's lock, so the server cannot change
            // it mid-read.
            return Store.where(server.store.orders, o -> o.user_id == userId);
        }
    }

    @Test
    public void boyVipPageMakesAnUnpaidOrderAndAsksWeChat() {
        ActivityBoyVipMain vip = open(ActivityBoyVipMain.class, tap(mine("13900000001"), R.id.vip_open));
        RecyclerView plans = vip.findViewById(R.id.recyclerView_h);
        // The server sends three plans; until they arrive the price button has no plan to show.
        TestServer.waitFor(() -> plans.getAdapter().getItemCount() == 3);
        // The first plan is selected at first; tapping row position 1 switches the price, and the
        // order made later carries plan_id 2.
        assertEquals("立即支付30.00元", text(vip, R.id.vipOrderInPlay));
        assertTrue(text(vip, R.id.address).startsWith("开通即可享"));
        row(plans, 1).findViewById(R.id.layout).performClick();
        assertEquals("立即支付78.00元", text(vip, R.id.vipOrderInPlay));

        int before = orders(1).size();
        // Without the agreement box ticked, the tap only shows a toast and makes no order.
        vip.findViewById(R.id.vipOrderInPlay).performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.agreeBox).performClick();
        TestServer.idleFor(600);
        vip.findViewById(R.id.vipOrderInPlay).performClick();
        // The pay call fails here, but the order has already been created on the server, so it is
        // counted after this toast.
        TestServer.waitFor(() -> "调起微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Store.Order> made = orders(1);
        assertEquals(before + 1, made.size());
        Store.Order order = made.get(made.size() - 1);
        assertEquals(2, order.plan_id);
        // Status 0 is the unpaid state; neither the server's VIP level nor the stored user
        // changes.
        assertEquals(0, order.status);
        synchronized (server.store) {
            assertEquals(0, server.store.vipLevel(server.store.user(1)));
        }
        assertEquals(0, UserPreferences.getInstance().getUserInfo().getVip_level());
    }

    @Test
    public void girlVipCentreInviteTabSharesAndMoneyTabOrders() {
        Intent entry = tap(mine("13900000002"), R.id.vip_open);
        ActivityVipGirlMain vip = open(ActivityVipGirlMain.class, entry);
        // The txt view stays empty until the page's data has loaded.
        TestServer.waitFor(() -> !text(vip, R.id.txt).isEmpty());
        RecyclerView rights = vip.findViewById(R.id.recyclerView_v);
        assertEquals(rights.getAdapter().getItemCount() + "项专属特权", text(vip, R.id.vip_right_title));
        assertTrue(rights.getAdapter().getItemCount() > 0);
        assertTrue(text(vip, R.id.address).startsWith("开通即可享"));
        // On the invite tab this button opens a share dialog fragment tagged "comment" in the
        // invite fragment's own child manager, not in the activity's.
        vip.findViewById(R.id.vipOrderInPlay).performClick();
        Fragment invite = vip.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        TestServer.waitFor(() -> invite.getChildFragmentManager().findFragmentByTag("comment") != null);
        View share = ((DialogFragment) invite.getChildFragmentManager().findFragmentByTag("comment")).getDialog()
                .getWindow().getDecorView();
        assertEquals("分享朋友圈送会员", text(share, R.id.titleSub));

        vip.findViewById(R.id.vip_svip_on).performClick();
        TestServer.idleFor(800);
        // Before the tab's delayed page swap has run, the frame still holds the invite fragment.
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

        // leaving within the 800 ms before a tapped tab swaps its page
        ActivityController<ActivityVipGirlMain> left = Robolectric.buildActivity(ActivityVipGirlMain.class, entry).setup();
        left.get().findViewById(R.id.vip_svip_on).performClick();
        left.pause().saveInstanceState(new Bundle()).stop();
        TestServer.idleFor(800);
    }

    /** Starts WXPayEntryActivity with the intent WeChat sends back after a payment. */
    static WXPayEntryActivity payResult(int errCode, String errStr) {
        Application app = ApplicationProvider.getApplicationContext();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle bundle = new Bundle();
        // Writes the response's fields into the bundle in the SDK's format, so the activity reads
        // them back as a PayResp.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return Robolectric.buildActivity(WXPayEntryActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void weChatPayResultReloadsTheUserOnlyOnSuccess() {
        ActivityBoyVipMain vip = open(ActivityBoyVipMain.class, tap(mine("13900000001"), R.id.vip_open));
        TestServer.waitFor(() -> ((RecyclerView) vip.findViewById(R.id.recyclerView_h)).getAdapter().getItemCount() == 3);
        vip.findViewById(R.id.agreeBox).performClick();
        vip.findViewById(R.id.vipOrderInPlay).performClick();
        TestServer.waitFor(() -> "调起微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Store.Order> made = orders(1);
        // This is the newest order of user 1, the one just made, and the test later marks it paid.
        Store.Order order = made.get(made.size() - 1);

        // Each result, failure included, finishes the entry activity, and each kind gets its own
        // toast.
        assertTrue(payResult(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        payResult(BaseResp.ErrCode.ERR_COMM, "签名错误");
        assertEquals("支付发生错误：签名错误", ShadowToast.getTextOfLatestToast());
        payResult(BaseResp.ErrCode.ERR_SENT_FAILED, null);
        assertEquals("支付结果未知", ShadowToast.getTextOfLatestToast());
        // A second of looper time lets any reload run; none of the failures must raise the VIP
        // level.
        TestServer.idleFor(1000);
        assertEquals(0, UserPreferences.getInstance().getUserInfo().getVip_level());
        try {
            synchronized (server.store) {
                // Marking the order paid on the server is what makes the reload after a success
                // return VIP level 1.
                order.status = 1;
            }
            assertTrue(payResult(BaseResp.ErrCode.ERR_OK, null).isFinishing());
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            TestServer.waitFor(() -> UserPreferences.getInstance().getUserInfo().getVip_level() == 1);
        } finally {
            // Sets the order back whether or not the checks pass.
            synchronized (server.store) {
                order.status = 0;
            }
        }
    }

    /** Checks the prompt's text, taps "去开通" and expects the boys' VIP page. */
    private static void promptOpensVip(Activity a, FragmentManager fm, String content) {
        // The prompt is a dialog fragment shown by a commit that runs on the looper, so it is not
        // there until the looper runs.
        TestServer.idleFor(100);
        View prompt = find(fm, FragmentDialogAffPrompt.class).getDialog().getWindow().getDecorView();
        assertEquals(content, text(prompt, R.id.aff_prompt_content));
        Intent vip = started(a, () -> prompt.findViewById(R.id.aff_prompt_ok).performClick());
        // User 1 is the boys' account, so the prompt's button leads to the boys' VIP page.
        assertEquals(ActivityBoyVipMain.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void nonVipIsOfferedVipInsteadOfCitySwitchAndChat() {
        ActivityHomeMain home = home("13900000001");
        home.findViewById(R.id.address_name_layout).performClick();
        promptOpensVip(home, home.getSupportFragmentManager(), "暂未开通会员，无法切换地址！");

        ActivityUserHotDetail profile = open(ActivityUserHotDetail.class, started(home, () -> ActivityUserHotDetail.startToActivity(home, "3")));
        // The talk button is tapped only after the profile has loaded, since the prompt depends on
        // it.
        TestServer.waitFor(() -> profile.homeUserDetail != null);
        profile.findViewById(R.id.talk).performClick();
        promptOpensVip(profile, profile.getSupportFragmentManager(), "暂未开通会员，无法进行私聊！");

        ActivityUserDynamicsDetail post = open(ActivityUserDynamicsDetail.class, started(home, () -> ActivityUserDynamicsDetail.startToActivity(home, "101")));
        post.findViewById(R.id.msg_talk).performClick();
        promptOpensVip(post, post.getSupportFragmentManager(), "暂未开通会员，无法进行私聊！");
    }

    @Test
    public void nonVipIsRefusedMemberListsDaziPublishingAndSignUp() {
        ActivityHomeMain home = mine("13900000001");
        for (int entry : new int[]{R.id.my_aff_in_leek_layout, R.id.my_aff_my_like_layout, R.id.myAffMyPriseLayout}) {
            // Clearing toasts keeps the previous entry's toast from passing the check for this
            // one.
            ShadowToast.reset();
            assertNull(tap(home, entry));
            assertEquals("请先开通会员", ShadowToast.getTextOfLatestToast());
        }
        home.findViewById(R.id.navigation_business).performClick();
        TestServer.idleFor(100);
        ((ViewPager) home.findViewById(R.id.pager_view)).setCurrentItem(2);
        TestServer.idleFor(100);
        ShadowToast.reset();
        View publish = find(home.getSupportFragmentManager(), FragmentDynamicsDaZi.class).getView().findViewById(R.id.drag_button);
        assertNull(started(home, publish::performClick));
        assertEquals("请先开通会员", ShadowToast.getTextOfLatestToast());

        ActivityMyDaZiDetail dazi = open(ActivityMyDaZiDetail.class, started(home, () -> ActivityMyDaZiDetail.startToActivity(home, "305")));
        dazi.findViewById(R.id.sub).performClick();
        // The refusal is checked both by the toast and by the sign-up dialog still missing after
        // the looper runs.
        assertEquals("报名搭子需要成为会员", ShadowToast.getTextOfLatestToast());
        TestServer.idleFor(100);
        assertNull(find(dazi.getSupportFragmentManager(), FragmentDialogSign.class));
    }

    @Test
    public void nonVipGetsNoSocialUnlockFromTheServerNorTheVipOnlyAlbum() {
        ActivityHomeMain home = home("13900000001");
        ActivityUserHotDetail profile = open(ActivityUserHotDetail.class, started(home, () -> ActivityUserHotDetail.startToActivity(home, "3")));
        TestServer.waitFor(() -> profile.homeUserDetail != null);
        profile.findViewById(R.id.copyWx).performClick();
        // The answer comes from the server, so the toast is waited for.
        TestServer.waitFor(() -> "暂未开通会员，请先开通会员".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        synchronized (server.store) {
            // The server kept no unlock for user 1, and nothing was copied to the clipboard.
            assertTrue(Store.where(server.store.unlocks, u -> u.user_id == 1).isEmpty());
        }
        // Row 0's head opens the album only for VIP users; here it shows a toast and starts no
        // activity.
        row(profile.findViewById(R.id.recycler), 0).findViewById(R.id.head).performClick();
        assertEquals("糖糖相册仅会员可见。请开通会员查看", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(profile).getNextStartedActivity());
    }
}
