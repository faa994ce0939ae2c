/*
 * Robolectric tests that drive another user's profile screen from end to end against a stub
 * backend server that outlives each test. Every test logs in with one of the seeded mobiles and
 * starts the app from its launcher intent through openProfile, which taps the chosen user's card
 * on the hot list. The test then acts on the profile and checks the screen, the toasts, the
 * started intents and the server's store. The store is read and changed only inside its monitor,
 * and orders and unlocks are snapshotted before each test and trimmed back after it. started() and
 * nextStarted() take intents off Robolectric's queue of started activities, so every intent ahead
 * of the match is consumed with it.
 */
package com.eltalor.home.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.eltalor.add.ActivityUserSugeList;
import com.eltalor.agree.SplashActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.home.my.ActivityUserDynamicsList;
import com.eltalor.home.page.FragmentHotUser;
import com.eltalor.media.AudioAidlService;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.testing.TestServer;
import com.eltalor.tools.ViewTool;
import com.eltalor.vip.ActivityBoyVipMain;
import com.elridex.mm.R;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.ImStore;
import io.rong.message.TextMessage;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.BackendServer;
import stubserver.Store;

/** Another user's profile (ActivityUserHotDetail), opened from a card on the home list. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobsTest {
    /**
     * Login mobiles and hot-list user ids; the assertions count likes and unlocks of store user 1
     * after a login with AJIE.
     */
    private static final String AJIE = "13900000001", XIAOYU = "13900000002";
    private static final int TANGTANG = 3, LINXI = 4;
    private BackendServer server;
    private Application app;
    /**
     * Copies taken in setUp; tearDown trims the store's lists back to them, and payVip pays only
     * the orders missing from ordersBefore.
     */
    private List<Store.Order> ordersBefore;
    private List<Store.Rel> unlocksBefore;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = ApplicationProvider.getApplicationContext();
        // The server's threads use the same lists, so the copies are taken under the store's
        // monitor.
        synchronized (server.store) {
            ordersBefore = new ArrayList<>(server.store.orders);
            unlocksBefore = new ArrayList<>(server.store.unlocks);
        }
    }

    /**
     * The server outlives the test: the paid orders and unlocks made here go again. So does the
     * app's static progress dialog: a later test must not dismiss one of a window gone by then.
     */
    @After
    public void tearDown() {
        ViewTool.dismissProgressDialog();
        synchronized (server.store) {
            // retainAll removes every element not found in the snapshot (by equals), so orders and
            // unlocks added during the test go, including the ones payVip marked paid.
            server.store.orders.retainAll(ordersBefore);
            server.store.unlocks.retainAll(unlocksBefore);
        }
    }

    @Test
    public void profileShowsTheDetailsVipFlagAndAlbum() {
        synchronized (server.store) { // same city, same age, other work: a match of 90
            server.store.user(TANGTANG).birthday = server.store.user(1).birthday;
        }
        ActivityUserHotDetail detail = openProfile(AJIE, TANGTANG);
        View root = detail.getWindow().getDecorView();
        assertEquals("糖糖", text(root, R.id.name));
        // Only the "·" prefix and digits are checked: the age follows the birthday, which is not
        // fixed here.
        assertTrue(text(root, R.id.age).matches("·\\d+"));
        assertEquals("相似度90.0%", text(root, R.id.userDetailXsd));
        assertEquals(View.VISIBLE, root.findViewById(R.id.vipFlag).getVisibility());
        assertEquals(R.mipmap.vip_flag_s, shadowOf(((ImageView) root.findViewById(R.id.vipFlag)).getDrawable()).getCreatedFromResId());
        assertEquals("教师", text(root, R.id.work));
        assertEquals("真人认证", text(root, R.id.flag));
        assertEquals("8\"", text(root, R.id.playDur));
        assertEquals("1人喜欢", text(root, R.id.user_detail_like_num));
        assertEquals("周末喜欢去爬山", text(root, R.id.bio));
        assertEquals("165cm", text(root, R.id.height));
        assertEquals("已完成\t", text(root, R.id.user_detail_sm_rz_state));
        assertEquals("微信：VIP会员可复制", text(root, R.id.wx));
        // 阿杰 has no album of his own: the grid holds the 3 photos and the upload strip shows.
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_up_album).getVisibility());
    }

    @Test
    public void likeTogglesOnTheServerAndTheCount() {
        ActivityUserHotDetail detail = openProfile(AJIE, TANGTANG);
        View root = detail.getWindow().getDecorView();
        // In the seeded data user 1 already likes 糖糖, so the first tap removes the like and the
        // count drops from 1 to 0.
        root.findViewById(R.id.hot_detail_prise).performClick();
        TestServer.waitFor(() -> text(root, R.id.user_detail_like_num).equals("0人喜欢"));
        assertFalse(likes(1, TANGTANG));
        // 600 ms pass before the same button is tapped again, so the second tap counts as a new
        // click.
        TestServer.idleFor(600);
        root.findViewById(R.id.hot_detail_prise).performClick();
        TestServer.waitFor(() -> text(root, R.id.user_detail_like_num).equals("1人喜欢"));
        assertTrue(likes(1, TANGTANG));
    }

    @Test
    public void voiceIntroPlaysThroughTheAudioServiceWithItsAnimationState() {
        ActivityUserHotDetail detail = openProfile(AJIE, TANGTANG);
        // Robolectric's player decodes nothing: it is told the served clip's length (3 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail.homeUserDetail.getAudio()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ImageView play = detail.findViewById(R.id.playState);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_play).getVisibility());
        play.performClick();
        assertTrue(detail.isIng);
        TestServer.idleFor(2100); // prepared, started 1 s later, first progress tick 1 s after that
        assertTrue(detail.ing);
        assertEquals(com.eltalor.lib.R.drawable.notification_play_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The clip starts about 1 s after the first tap and lasts 3 s, so at 2.1 + 3 = 5.1 s it
        // has ended and the play icon is back.
        TestServer.idleFor(3000);
        assertFalse(detail.isIng);
        assertEquals(R.mipmap.audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void vipChatSpendsAnUnlockAndOpensTheChat() {
        // User 1 becomes VIP before the profile opens, so the profile loads with the paid level.
        payVip(TestServer.logIn(AJIE));
        ActivityUserHotDetail detail = openProfile(AJIE, TANGTANG);
        detail.findViewById(R.id.talk).performClick();
        // One chat unlock leaves 4 for the day, so the daily limit is 5;
        // chatUnlockStopsAtTheDailyQuota fills exactly these 5.
        TestServer.waitFor(() -> "已解锁对方私聊，当日剩余次数：4".equals(toast()));
        Intent chat = nextStarted(ActivityRongImTalk.class);
        assertEquals("3", chat.getStringExtra("final_id"));
        assertEquals("糖糖", chat.getStringExtra("final_title"));
        // Type 1 in unlocks is the chat unlock; type 2 is the social-account unlock that the copy
        // tests count.
        assertEquals(1, unlocks(1, TANGTANG, 1));
        // The chat screen is built from the captured intent to check that it shows the title it
        // was given.
        Activity talk = Robolectric.buildActivity(ActivityRongImTalk.class, chat).setup().get();
        assertEquals("糖糖", text(talk.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void vipCopiesWechatAndQqAfterTheSocialUnlock() {
        payVip(TestServer.logIn(AJIE));
        ActivityUserHotDetail detail = openProfile(AJIE, TANGTANG);
        detail.findViewById(R.id.copyWx).performClick();
        TestServer.waitFor(() -> "已解锁对方社交帐号，当日剩余次数：4".equals(toast()));
        // The first copy tap only spends the unlock; the copy works only after the profile's own
        // record shows wechat_unlock above 0.
        TestServer.waitFor(() -> detail.homeUserDetail.getWechat_unlock() > 0);
        TestServer.idleFor(600);
        detail.findViewById(R.id.copyWx).performClick();
        assertEquals("复制了微信：tangtang_love", toast());
        assertEquals("tangtang_love", clip());
        // QQ copies under the same social unlock, so the type 2 count stays at 1 after both
        // copies.
        detail.findViewById(R.id.copyQq).performClick();
        assertEquals("复制了QQ：3344556", toast());
        assertEquals("3344556", clip());
        assertEquals(1, unlocks(1, TANGTANG, 2));
    }

    @Test
    public void albumPhotoOpensInTheViewer() {
        // 小雨 has an album of her own and 林夕's album is open to all, so the first photo goes to the
        // viewer.
        ActivityUserHotDetail detail = openProfile(XIAOYU, LINXI);
        tapPhoto(detail, 0);
        Intent viewer = nextStarted(ScanPictureActivity.class);
        Activity scan = Robolectric.buildActivity(ScanPictureActivity.class, viewer).setup().get();
        // "1/1" means the viewer got a list of one photo and shows the first.
        assertEquals("1/1", text(scan.getWindow().getDecorView(), com.eltalor.lib.R.id.picture_status));
    }

    /** The mended gate: album_vip_open is stored as 1, and 1 means VIP viewers only. */
    @Test
    public void albumGatesFollowVipOnlyAndTheViewersOwnAlbum() {
        // 小雨 has an album of her own but no VIP: 糖糖's VIP-only album stays shut.
        tapPhoto(openProfile(XIAOYU, TANGTANG), 0);
        assertEquals("糖糖相册仅会员可见。请开通会员查看", toast());
        // started() returns null here because no viewer intent is queued.
        assertNull(started(ScanPictureActivity.class));
        // 阿杰 has no album: an open album needs one.
        tapPhoto(openProfile(AJIE, LINXI), 0);
        assertEquals("请上传本人相册", toast());
        assertNull(started(ScanPictureActivity.class));
        // As a VIP 阿杰 sees the VIP-only album without one.
        payVip(TestServer.logIn(AJIE));
        tapPhoto(openProfile(AJIE, TANGTANG), 1);
        // The viewer receives the index of the tapped cell, 1 here.
        assertEquals(1, nextStarted(ScanPictureActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void postsListShowsTheUsersPosts() {
        ActivityUserHotDetail detail = openProfile(AJIE, TANGTANG);
        detail.findViewById(R.id.dynamicsList).performClick();
        Intent intent = nextStarted(ActivityUserDynamicsList.class);
        // The posts list receives the profile user's id, 3 for 糖糖.
        assertEquals("3", intent.getStringExtra("id"));
        ActivityUserDynamicsList list = Robolectric.buildActivity(ActivityUserDynamicsList.class, intent).setup().get();
        TestServer.waitFor(() -> !list.keyValue_adapter.isEmpty());
        assertEquals(1, list.keyValue_adapter.size());
        assertEquals(101, list.keyValue_adapter.get(0).getId());
        assertEquals("动态", text(list.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void menuBlocksTheUserSoChatIsRefusedOrOpensTheReport() {
        payVip(TestServer.logIn(AJIE));
        openProfile(AJIE, TANGTANG); // the first start stores the user's IM token
        ActivityUserHotDetail detail = openProfile(AJIE, TANGTANG); // the next start connects IM with it
        menu(detail, R.id.jail);
        // After the block, a message from id 3 to id 1 is refused: send returns null.
        assertNull(ImStore.send("3", "1", TextMessage.obtain("hi")));
        // As a VIP with the chat unlocked, the profile now says 糖糖 is blocked: no chat opens.
        synchronized (server.store) {
            Store.Rel chat = new Store.Rel();
            chat.user_id = 1; chat.uid = TANGTANG; chat.type = 1; chat.createtime = Store.now();
            server.store.unlocks.add(chat);
        }
        detail = openProfile(AJIE, TANGTANG);
        detail.findViewById(R.id.talk).performClick();
        // The profile now reports the block, so the chat tap shows this toast and starts nothing.
        assertEquals("黑名单", toast());
        assertNull(started(ActivityRongImTalk.class));
        TestServer.idleFor(600);
        menu(detail, R.id.suge);
        // The report screen receives the profile user's id as final_id.
        assertEquals("3", nextStarted(ActivityUserSugeList.class).getStringExtra("final_id"));
    }

    @Test
    public void reportIsStoredWithItsReasonAndUploadedImage() throws Exception {
        ActivityUserSugeList suge = openReport();
        // Six report reasons load from the server before any can be picked.
        TestServer.waitFor(() -> suge.keyValue_adapter.size() == 6);
        RecyclerView reasons = suge.findViewById(R.id.recycler);
        // The reason at position 1 is the one stored as the report's desc below.
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title).performClick();
        addPhoto(suge);
        suge.findViewById(R.id.sub).performClick();
        // The report screen finishes only after the server accepts the report.
        TestServer.waitFor(suge::isFinishing);
        assertEquals("提交成功！", toast());
        Store.Report report = lastReport();
        assertEquals("1", String.valueOf(report.user_id));
        assertEquals("3", report.uid);
        assertEquals("诈骗/骗钱", report.desc);
        // The image is stored under a path of the form /uploads/<digits>/<name>.<ext>, and the
        // same path is a key of the store's files.
        assertTrue(report.images.matches("/uploads/\\d+/\\w+\\.\\w+"));
        synchronized (server.store) {
            assertTrue(server.store.files.containsKey(report.images));
        }
    }

    @Test
    public void reportNeedsAnImageAndTakesFreeText() throws Exception {
        ActivityUserSugeList suge = openReport();
        suge.findViewById(R.id.other).performClick();
        ((TextView) suge.findViewById(R.id.edit)).setText(" 冒充客服 ");
        // The free text keeps its spaces here; the stored desc is trimmed.
        suge.findViewById(R.id.sub).performClick();
        // Without an image the submit is refused locally, before any report is sent.
        assertEquals("上传图片", toast());
        addPhoto(suge);
        TestServer.idleFor(600);
        suge.findViewById(R.id.sub).performClick();
        TestServer.waitFor(suge::isFinishing);
        assertEquals("冒充客服", lastReport().desc);
    }

    /** Not VIP: chat leads to the VIP page, the contacts stay locked; an ended session changes nothing. */
    @Test
    public void nonVipIsSentToTheVipPageAndContactsStayLocked() {
        ActivityUserHotDetail detail = openProfile(AJIE, TANGTANG);
        View root = detail.getWindow().getDecorView();
        root.findViewById(R.id.talk).performClick();
        // Lets the prompt dialog attach before it is looked up under the tag "comment".
        TestServer.idleFor(100);
        DialogFragment prompt = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("comment");
        View dialog = prompt.getDialog().getWindow().getDecorView();
        assertEquals("暂未开通会员，无法进行私聊！", text(dialog, R.id.aff_prompt_content));
        dialog.findViewById(R.id.aff_prompt_ok).performClick();
        // The prompt's button starts the boy VIP page; nextStarted fails the test if it did not.
        nextStarted(ActivityBoyVipMain.class);
        root.findViewById(R.id.copyWx).performClick();
        // The social-account copy is refused by the server for a non-VIP, so nothing reaches the
        // clipboard and no type 2 unlock is stored.
        TestServer.waitFor(() -> "暂未开通会员，请先开通会员".equals(toast()));
        assertNull(clip());
        assertEquals(0, unlocks(1, TANGTANG, 2));
        synchronized (server.store) {
            // Clearing every token ends the session on the server, so the like tap below must
            // leave both the count and the stored like as they were.
            server.store.tokens.clear();
        }
        root.findViewById(R.id.hot_detail_prise).performClick();
        TestServer.idleFor(1000);
        assertEquals("1人喜欢", text(root, R.id.user_detail_like_num));
        assertTrue(likes(1, TANGTANG));
    }

    /** A VIP who has spent the day's chat unlocks gets the server's refusal and no chat. */
    @Test
    public void chatUnlockStopsAtTheDailyQuota() {
        payVip(TestServer.logIn(AJIE));
        synchronized (server.store) {
            // Five chat unlocks made now on other users use up the daily limit of 5 before 糖糖's
            // profile opens.
            for (int uid : new int[]{4, 5, 7, 9, 11}) {
                Store.Rel used = new Store.Rel();
                used.user_id = 1; used.uid = uid; used.type = 1; used.createtime = Store.now();
                server.store.unlocks.add(used);
            }
        }
        ActivityUserHotDetail detail = openProfile(AJIE, TANGTANG);
        detail.findViewById(R.id.talk).performClick();
        TestServer.waitFor(() -> "今日解锁次数已用完".equals(toast()));
        // The refused unlock is not stored.
        assertEquals(0, unlocks(1, TANGTANG, 1));
        assertNull(started(ActivityRongImTalk.class));
    }

    // ---- helpers ----

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String clip() {
        // Returns null when the clipboard holds nothing, which is how the non-VIP test sees that
        // no copy happened.
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    private boolean likes(int user, int uid) {
        synchronized (server.store) {
            return server.store.user_likes.stream().anyMatch(l -> l.user_id == user && l.uid == uid);
        }
    }

    private int unlocks(int user, int uid, int type) {
        synchronized (server.store) {
            // Counts the unlocks of one kind from user to uid; type 1 is chat and type 2 is social
            // accounts.
            return (int) server.store.unlocks.stream().filter(u -> u.user_id == user && u.uid == uid && u.type == type).count();
        }
    }

    private Store.Report lastReport() {
        synchronized (server.store) {
            // The newest report is the last one in the list; an empty list throws.
            return server.store.reports.get(server.store.reports.size() - 1);
        }
    }

    /** VIP only by a paid order: the order is made as the VIP page makes it, and paid here. */
    private void payVip(String token) {
        // The order is made over HTTP with the user's token, then marked paid directly in the
        // store: status 1 on every order added since setUp.
        try {
            new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/order/createOrder?id=1")
                    .header("token", token).build()).execute().close();
        } catch (java.io.IOException e) {
            // A failed request fails the test instead of leaving the user without VIP.
            throw new AssertionError(e);
        }
        synchronized (server.store) {
            for (Store.Order o : server.store.orders) {
                if (!ordersBefore.contains(o)) o.status = 1;
            }
        }
    }

    /** The intent that started the activity since the last look, or null. */
    private Intent started(Class<?> cls) {
        Intent intent;
        // Each intent that does not match is taken off the queue too, so a later lookup cannot
        // find it.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents with no component are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    private Intent nextStarted(Class<?> cls) {
        Intent intent = started(cls);
        assertNotNull("not started: " + cls.getSimpleName(), intent);
        return intent;
    }

    /**
     * Logs in (if not yet) and starts the app from the launcher: the splash runs initSDK, which
     * binds the audio service (Robolectric binds only a service handed to it), then home opens and
     * the card of the given user on the hot list is tapped.
     */
    private ActivityUserHotDetail openProfile(String mobile, int userId) {
        TestServer.logIn(mobile);
        // The service is created here and its binder is handed to the shadow application, so the
        // bind made during the splash gets this instance.
        AudioAidlService service = Robolectric.setupService(AudioAidlService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioAidlService.class), service.onBind(null));
        // Starts the splash with the package's launcher intent, as a tap on the launcher icon
        // would.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Waits until the splash has stored the agree_user preference from the server.
        TestServer.waitFor(() -> !UserPreferences.getInstance().agreeUserGet("agree_user").isEmpty());
        // Lets the splash's timed steps run until it has started the home screen, which is taken
        // from the queue next.
        TestServer.idleFor(2100);
        ActivityHomeMain home = Robolectric.buildActivity(ActivityHomeMain.class, nextStarted(ActivityHomeMain.class)).setup().get();
        FragmentHotUser hot = find(home.getSupportFragmentManager(), FragmentHotUser.class);
        // Also waits until the stored user info shows this mobile, so an earlier login in the same
        // test is not the one used.
        TestServer.waitFor(() -> hot.keyValue_adapter.stream().anyMatch(u -> u.getId() == userId)
                && mobile.equals(UserPreferences.getInstance().getUserInfo().getMobile()));
        // The loop needs the user to be in the list, which the wait above ensures; otherwise get()
        // would throw.
        int pos = 0;
        while (hot.keyValue_adapter.get(pos).getId() != userId) pos++;
        // The card must be scrolled into view and laid out, or findViewHolderForAdapterPosition
        // returns null.
        hot.recyclerView.scrollToPosition(pos);
        TestServer.idleFor(100);
        hot.recyclerView.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.layout_user_hot).performClick();
        ActivityUserHotDetail detail = Robolectric.buildActivity(ActivityUserHotDetail.class, nextStarted(ActivityUserHotDetail.class)).setup().get();
        // Returns once the profile's detail has arrived from the server, so callers can read it.
        TestServer.waitFor(() -> detail.homeUserDetail != null);
        return detail;
    }

    /**
     * Depth-first search through each fragment's child manager; returns the first instance found,
     * or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    private static void tapPhoto(ActivityUserHotDetail detail, int pos) {
        RecyclerView grid = detail.findViewById(R.id.recycler);
        // Lets the grid lay out its cells before one is looked up.
        TestServer.idleFor(100);
        grid.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.head).performClick();
    }

    private static void menu(ActivityUserHotDetail detail, int item) {
        detail.findViewById(R.id.menu).performClick();
        TestServer.idleFor(100);
        // The menu sheet is found under the tag "comment", the same tag the non-VIP prompt uses.
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("comment");
        sheet.getDialog().getWindow().getDecorView().findViewById(item).performClick();
        TestServer.idleFor(100);
    }

    /** The report screen as the profile's menu opens it for 糖糖. */
    private ActivityUserSugeList openReport() {
        // Opens 糖糖's profile as 阿杰 and picks the report item in its menu.
        menu(openProfile(AJIE, TANGTANG), R.id.suge);
        return Robolectric.buildActivity(ActivityUserSugeList.class, nextStarted(ActivityUserSugeList.class)).setup().get();
    }

    /** Adds one picture of the device's gallery through the picker (Robolectric has no media provider). */
    private void addPhoto(ActivityUserSugeList suge) throws Exception {
        // Writes a 40 by 40 PNG into the cache directory to serve as the single gallery image.
        File photo = new File(app.getCacheDir(), "gallery.png");
        try (OutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // Registers Gallery under MediaStore's authority, so the picker's media query returns this
        // file's path.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY).get().path = photo.getPath();
        // The picker checks the media read permissions before it lists anything.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        ViewGroup grid = suge.findViewById(R.id.multi_layout);
        // The last child of the picture strip is the tile that opens the picker.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent pick = nextStarted(BoxingActivity.class);
        BoxingActivity boxing = Robolectric.buildActivity(BoxingActivity.class, pick).setup().get();
        ViewGroup picker = (ViewGroup) ((ViewGroup) boxing.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView tiles = (RecyclerView) picker.getChildAt(0);
        TestServer.idleFor(100);
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick(); // 0 is the camera tile
        // The picker's second child confirms the chosen tile and sets the picker's result.
        picker.getChildAt(1).performClick();
        // Hands the picker's result code and data back to the report screen, as the system would.
        shadowOf(suge).receiveResult(pick, shadowOf(boxing).getResultCode(), shadowOf(boxing).getResultIntent());
    }

    /** The device's gallery: one image. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by addPhoto after the provider is created; query returns it as the only row.
         */
        String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its arguments, gets one row with only the DATA column, holding
            // path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
