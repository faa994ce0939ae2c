/*
 * Drives the post screens end to end under Robolectric against an in-process stub server whose
 * `Store` outlives each test. Each test logs in, usually opens the home activity, and switches to
 * the dynamics tab. It finds the child list fragment by its `l_value`, taps rows and buttons, and
 * then checks the started intents, toasts, dialogs and the rows the server wrote to the store.
 * `setUp` snapshots six store lists and `tearDown` restores them, so every test starts from the
 * same posts, comments, likes, orders, unlocks and messages. The helpers idle the main looper
 * after each tap. `row` waits until the adapter holds more items than the wanted position, because
 * a load-more footer follows the rows.
 */
package com.eltalor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.eltalor.add.ActivityDynamicsAdd;
import com.eltalor.add.ActivityDynamicsEdit;
import com.eltalor.add.ActivityUserSugeList;
import com.eltalor.ali.ActivityAliLogin;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogEdit;
import com.eltalor.home.detail.ActivityRongImTalk;
import com.eltalor.home.detail.ActivityUserDynamicsDetail;
import com.eltalor.home.detail.ActivityUserDynamicsMyDetail;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.home.dynamics.FragmentDynamicsNews;
import com.eltalor.home.my.ActivityMyDynamics;
import com.eltalor.home.page.ActivityDyAff;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.testing.TestServer;
import com.eltalor.tools.ViewTool;
import com.eltalor.video.IjkGSYFullActivity;
import com.eltalor.vip.ActivityVipGirlMain;
import com.elridex.mm.R;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Posts ("dynamics") from the dynamics tab and the my page, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DynamicsJobsTest {
    /**
     * Mobile numbers passed to `TestServer.logIn`. The GIRL account has its `real_person_auth`
     * switched off in one test, so that test registers its own restore.
     */
    private static final String BOY = "13900000001", GIRL = "13900000002";
    /**
     * Granting these before a picker is tapped lets the album button start the picker directly.
     * Without them, the first tap only raises a permission request, as the video test shows.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
    /**
     * Its shadow records granted permissions and started activities; `next()` consumes those
     * activities one at a time.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Restore actions run in insertion order in `tearDown`: the six list snapshots first, then any
     * a test adds.
     */
    private final List<Runnable> undo = new ArrayList<>();
    private Store st;

    @Before
    public void setUp() {
        st = TestServer.start().store;
        synchronized (st) {   // the server lives as long as the sandbox: put back what a test changed
            // Only these six lists are put back. Users, tokens and files are not, so a test that
            // changes a user must add its own restore step.
            for (List<?> saved : List.of(st.posts, st.comments, st.post_likes, st.orders, st.unlocks, st.messages)) {
                // The cast lets one lambda clear and refill lists of different element types.
                @SuppressWarnings("unchecked") List<Object> l = (List<Object>) saved;
                // This is a shallow copy, so restoring puts back the same element objects. Fields
                // changed in place on a post that existed before the test stay changed.
                List<Object> copy = new ArrayList<>(l);
                undo.add(() -> { l.clear(); l.addAll(copy); });
            }
        }
    }

    @After
    public void tearDown() {
        ViewTool.dismissProgressDialog();   // a dialog left open would be dismissed in the next test's looper
        // The lock is taken because the server thread may be reading the same lists while they are
        // refilled.
        synchronized (st) { undo.forEach(Runnable::run); }
    }

    @Test
    public void noticesShowFirstTitleAndOpenTheirText() {
        FragmentDynamics tab = dynamicsTab(home(BOY));
        TextView strip = tab.getView().findViewById(R.id.affTitle);
        // The notice title arrives from the server asynchronously, so the test polls until the
        // strip has text.
        TestServer.waitFor(() -> strip.length() > 0);
        assertEquals("新版本上线", strip.getText().toString());

        click(tab.getView().findViewById(R.id.more_layout));
        ActivityDyAff list = open(ActivityDyAff.class);
        View first = row(list.findViewById(R.id.recycler_talk_main), 0);
        assertEquals("新版本上线", text(first, R.id.title));
        click(first);
        // Tapping a notice shows a dialog fragment. The notice body goes into its WebView through
        // `loadDataWithBaseURL`, which the shadow records.
        WebView web = dialog(list.getSupportFragmentManager()).requireDialog().findViewById(R.id.wv_content);
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("搭子功能全新上线，快去发起你的第一个活动吧！"));
    }

    @Test
    public void noticeListWithAnExpiredSessionGoesBackToLogin() {
        String token = TestServer.logIn(BOY);
        // With its token gone from the store, the client's next request is refused as an expired
        // session.
        synchronized (st) { st.tokens.remove(token); }
        // The notice list is built directly, with no home page in front of it.
        Robolectric.buildActivity(ActivityDyAff.class, new Intent(app, ActivityDyAff.class)).setup();
        TestServer.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ActivityAliLogin.class.getName(), next().getComponent().getClassName());
        // The stored token is cleared to an empty string on the way back to login.
        assertEquals("", UserPreferences.getInstance().getApitoken());
    }

    @Test
    public void latestAndNearbyPostsPageLikeAndOpenTheirMedia() {
        UserPreferences.getInstance().saveSelCityLat("39.915");   // as the home tab stores a fix in Beijing
        UserPreferences.getInstance().saveSelCityLng("116.404");
        // This is the newest approved post, by user 3, with type 2 for video, so it takes row 0 of
        // the latest list and pushes seeded post 101 down to row 1.
        Store.Post video = post(3, 2, "看我拍的视频", 1);
        // Stored with a leading slash; the player is expected to receive the server base URL
        // joined with the path without it.
        video.video = "/uploads/seed/clip.mp4";
        FragmentDynamics tab = dynamicsTab(home(BOY));
        FragmentDynamicsNews latest = news(tab, "0");
        RecyclerView list = latest.getView().findViewById(R.id.recycler_talk_main);

        click(row(list, 0).findViewById(R.id.iv_img_layout));
        assertEquals(TestServer.start().baseUrl() + "uploads/seed/clip.mp4", next(IjkGSYFullActivity.class).getStringExtra("url"));

        View post101 = row(list, 1);
        assertEquals("今天爬了青城山，风景太美了！", text(post101, R.id.comment));
        // This taps the first child of the image grid's second child, and the image viewer is
        // expected to open at position 1.
        click(((ViewGroup) ((ViewGroup) post101.findViewById(R.id.multi_layout)).getChildAt(1)).getChildAt(0));
        assertEquals(1, next(ScanPictureActivity.class).getIntExtra("position", -1));
        click(post101.findViewById(R.id.head));
        // `final_value` carries the poster's user id, 3.
        assertEquals("3", next(ActivityUserHotDetail.class).getStringExtra("final_value"));
        click(post101.findViewById(R.id.suggest));
        assertEquals("101", next(ActivityUserSugeList.class).getStringExtra("final_id"));
        // Likes are counted in the store before the tap, and the test waits for the server to
        // record exactly one more. The row is then fetched again because it may have been rebound.
        int likes = likes(101);
        click(post101.findViewById(R.id.praise_icon));
        TestServer.waitFor(() -> likes(101) == likes + 1);
        assertEquals(String.valueOf(likes + 1), text(row(list, 1), R.id.praise_num));

        int approved;
        // Only approved posts (`status == 1`) are listed. The first page holds 10, so later pages
        // must load to reach this count.
        synchronized (st) { approved = Store.where(st.posts, p -> p.status == 1).size(); }
        assertEquals(10, latest.keyValue_adapter.size());
        // Each poll scrolls far past the end so the footer comes into view and asks for the next
        // page, until every approved post is in the adapter.
        TestServer.waitFor(() -> { list.scrollBy(0, 100000); return latest.keyValue_adapter.size() >= approved; });
        assertEquals(approved, latest.keyValue_adapter.size());

        ((ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        // List "1" is the nearby list. With the coordinates stored above, the Beijing post is
        // expected first.
        RecyclerView nearby = news(tab, "1").getView().findViewById(R.id.recycler_talk_main);
        assertEquals("北京的秋天真好看", text(row(nearby, 0), R.id.comment));
    }

    @Test
    public void chatFromAPostUnlocksItForAVip() {
        Store.Order paid = new Store.Order();
        synchronized (st) {
            // A paid order (`status 1`) for BOY is written before the home page loads, so the
            // profile it fetches reports a VIP level.
            paid.id = st.newId(); paid.user_id = st.userByMobile(BOY).id; paid.plan_id = 1;
            paid.status = 1; paid.createtime = paid.paytime = Store.now();
            st.orders.add(paid);
        }
        FragmentDynamics tab = dynamicsTab(home(BOY));
        assertTrue(UserPreferences.getInstance().getUserInfo().getVip_level() > 0);
        click(row(news(tab, "0").getView().findViewById(R.id.recycler_talk_main), 0).findViewById(R.id.msg_talk));
        // The unlock is reported by a toast that starts with the remaining daily count; only the
        // prefix is checked.
        TestServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当日剩余解锁次数："));
        assertEquals("3", next(ActivityRongImTalk.class).getStringExtra("final_id"));
        synchronized (st) {
            // The server must have recorded an unlock of type 1 from BOY to user 3.
            assertNotNull(Store.first(st.unlocks, u -> u.user_id == paid.user_id && u.uid == 3 && u.type == 1));
        }
    }

    @Test
    public void postGatesStopAnUnverifiedGirlAndANonVip() {
        Store.User girl;
        // Turning off real-person verification for GIRL makes the gates below apply to her.
        synchronized (st) { girl = st.userByMobile(GIRL); girl.real_person_auth = 0; }
        undo.add(() -> girl.real_person_auth = 1);
        FragmentDynamicsNews latest = news(dynamicsTab(home(GIRL)), "0");
        View post = row(latest.getView().findViewById(R.id.recycler_talk_main), 0);
        // Drains the intents started while the home page came up, so the `assertNull(next())`
        // checks only what the tap started.
        while (next() != null) { }

        click(post.findViewById(R.id.head));
        // Opening the poster's page is blocked with a toast, and no activity starts.
        assertEquals("请完成真人认证", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // For a non-VIP, the chat button shows a prompt instead of opening the chat; its OK button
        // leads to the VIP page.
        click(post.findViewById(R.id.msg_talk));
        DialogFragment prompt = dialog(latest.getChildFragmentManager());
        assertEquals("暂未开通会员，无法进行私聊！", text(prompt.getView(), R.id.aff_prompt_content));
        click(prompt.getView().findViewById(R.id.aff_prompt_ok));
        next(ActivityVipGirlMain.class);
    }

    @Test
    public void postDetailCommentsRepliesLikesAndDeletesMyComment() {
        FragmentDynamics tab = dynamicsTab(home(BOY));
        click(row(news(tab, "0").getView().findViewById(R.id.recycler_talk_main), 0));
        ActivityUserDynamicsDetail detail = open(ActivityUserDynamicsDetail.class);
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.content)).length() > 0);
        assertEquals("今天爬了青城山，风景太美了！", text(detail.getWindow().getDecorView(), R.id.content));
        RecyclerView list = detail.findViewById(R.id.recycler);
        // The detail list holds two seeded comments plus the footer.
        loaded(list, 2);
        assertEquals("好美啊，下次带上我", text(row(list, 0), R.id.content));
        int[] polls = {0};
        // `waitFor` returns on the 26th poll, giving time for a duplicate load to land before the
        // count is checked.
        TestServer.waitFor(() -> ++polls[0] > 25);   // let a second load, if one was sent, arrive
        assertEquals(3, list.getAdapter().getItemCount());   // the two comments once, and the footer
        int me = Integer.parseInt(UserPreferences.getInstance().getUserInfo().getId());

        click(detail.findViewById(R.id.comment));
        DialogFragment edit = dialog(detail.getSupportFragmentManager());
        int before = comments(101);
        // An empty comment must not reach the server; the store count stays the same.
        send(edit, "");
        assertEquals(before, comments(101));
        send(edit, "风景真不错");
        // The new comment is appended as the third row, at index 2.
        loaded(list, 3);
        assertEquals("风景真不错", text(row(list, 2), R.id.content));
        assertEquals(before + 1, comments(101));

        // Tapping an existing comment opens a reply box whose hint names that comment's author.
        click(row(list, 0));
        DialogFragment reply = dialog(detail.getSupportFragmentManager());
        assertEquals("回复评论人：林夕", ((EditText) reply.getView().findViewById(com.eltalor.lib.R.id.dialog_comment_content)).getHint().toString());
        send(reply, "一起去");
        loaded(list, 3);
        assertTrue(text(row(list, 0), R.id.replay_content).contains("一起去"));
        // The reply is stored against comment id 201, the comment in row 0.
        synchronized (st) { assertNotNull(Store.first(st.comments, c -> c.user_id == me && c.to_id == 201 && c.txt.equals("一起去"))); }

        // The user's own comment is the last row before the footer (count − 2). Only that row
        // shows a delete button; the others, such as row 0, keep it hidden.
        View del = row(list, list.getAdapter().getItemCount() - 2).findViewById(R.id.delComment);
        assertEquals(View.VISIBLE, del.getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.delComment).getVisibility());
        click(del);
        DialogFragment prompt = dialog(detail.getSupportFragmentManager());
        assertEquals("是否删除本条评论", text(prompt.getView(), R.id.aff_prompt_content));
        click(prompt.getView().findViewById(R.id.aff_prompt_ok));
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (st) { assertNull(Store.first(st.comments, c -> c.user_id == me && c.txt.equals("风景真不错"))); }
        loaded(list, 2);   // reloaded without it

        int likes = likes(101);
        click(detail.findViewById(R.id.prise_layout));
        TestServer.waitFor(() -> likes(101) == likes + 1 && !ShadowDialog.getLatestDialog().isShowing());   // the app has the answer
        // The like list reuses the same RecyclerView, so its size is likes + 1 rows plus the
        // footer.
        detail.findViewById(R.id.dynamics_prise_list).performClick();
        loaded(list, likes + 1);   // each like once
        // BOY, whose nickname is 阿杰, liked last and is listed first.
        assertEquals("阿杰", text(row(list, 0), R.id.name));
    }

    @Test
    public void publishImagesChecksMediaThenTextAndStoresThePostPendingReview() throws IOException {
        Shadows.shadowOf(app).grantPermissions(MEDIA);
        FragmentDynamicsNews latest = news(dynamicsTab(home(BOY)), "0");
        click(latest.getView().findViewById(R.id.drag_button));
        ActivityDynamicsAdd add = open(ActivityDynamicsAdd.class);
        // Submitting with no media is refused before the text is checked.
        click(add.findViewById(R.id.sub));
        assertEquals("请上传动态图片或视频", ShadowToast.getTextOfLatestToast());

        Intent picker = pick(add, R.id.up_album);
        // The album picker is configured for at most 9 items.
        assertEquals(9, ((BoxingConfig) picker.getSerializableExtra(Boxing.EXTRA_CONFIG)).getMaxCount());
        // Two generated PNGs come back as the picker's result.
        Shadows.shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked(png("a.png"), png("b.png")));
        // Idling gives the screen time to take in the picked images before the next tap.
        TestServer.idleFor(600);
        click(add.findViewById(R.id.sub));
        TestServer.waitFor(() -> "请输入动态内容".equals(ShadowToast.getTextOfLatestToast()));
        // The text check stops the post before anything is stored.
        assertEquals(0, myPosts("周末去看海").size());

        ((EditText) add.findViewById(R.id.edit)).setText("周末去看海");
        TestServer.idleFor(600);
        click(add.findViewById(R.id.sub));
        TestServer.waitFor(() -> "添加成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // New posts are stored as pending (`status 0`), with type 1 for images and both images
        // attached.
        Store.Post post = myPosts("周末去看海").get(0);
        assertEquals(1, post.type);
        assertEquals(0, post.status);
        assertEquals(2, post.images.size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void videoPickerOpensAfterTheFirstGrantAndTheVideoIsPosted() throws IOException {
        TestServer.logIn(BOY);
        ActivityDynamicsAdd add = Robolectric.buildActivity(ActivityDynamicsAdd.class,
                new Intent(app, ActivityDynamicsAdd.class)).setup().get();
        // Without media permission, the tap only requests permission, so no picker intent is
        // returned.
        assertNull(pick(add, R.id.up_video));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(add).getLastRequestedPermission();
        Shadows.shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A zero-filled array means every permission was granted, so the screen goes on to start
        // the picker.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);   // all PERMISSION_GRANTED
        Intent picker = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BoxingActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(BoxingConfig.Mode.VIDEO, ((BoxingConfig) picker.getSerializableExtra(Boxing.EXTRA_CONFIG)).getMode());

        // The picked clip is a small file in the cache directory.
        File clip = new File(app.getCacheDir(), "clip.mp4");
        byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        Files.write(clip.toPath(), mp4);
        Shadows.shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked(clip));
        ((EditText) add.findViewById(R.id.edit)).setText("小视频");
        assertTrue(clip.delete());   // the upload fails once and is not sent again until the next tap
        click(add.findViewById(R.id.sub));
        TestServer.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The toast count is taken after the failure. If it is unchanged after 26 more polls, no
        // upload was retried on its own.
        int toasts = ShadowToast.shownToastCount();
        int[] polls = {0};
        TestServer.waitFor(() -> ++polls[0] > 25);   // let a retry, if one was sent, show
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The file is written back, and the next tap uploads it and stores a type 2 post.
        Files.write(clip.toPath(), mp4);
        click(add.findViewById(R.id.sub));
        TestServer.waitFor(() -> "添加成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        Store.Post post = myPosts("小视频").get(0);
        assertEquals(2, post.type);
        assertTrue(post.video.endsWith(".mp4"));
    }

    @Test
    public void myPostsOpenAndDeleteAfterThePrompt() {
        ActivityHomeMain home = home(BOY);
        // This post is still pending (`status 0`) yet is expected at the top of the user's own
        // list.
        Store.Post mine = post(Integer.parseInt(UserPreferences.getInstance().getUserInfo().getId()), 1, "我的新动态", 0);
        Store.Comment said = new Store.Comment();
        // A comment from user 3 gives the detail screen a row to tap.
        synchronized (st) { said.id = st.newId(); said.article_id = mine.id; said.user_id = 3; said.txt = "真好"; said.createtime = Store.now(); st.comments.add(said); }
        home.findViewById(R.id.navigation_mine).performClick();
        TestServer.idleFor(100);
        View my = find(home.getSupportFragmentManager(), FragmentHomeMy.class).getView();
        TestServer.waitFor(() -> "阿杰".equals(text(my, R.id.tv_nick)));   // its entries ignore taps until the profile is in
        click(my.findViewById(R.id.my_dynamics));
        ActivityMyDynamics list = open(ActivityMyDynamics.class);
        RecyclerView rows = list.findViewById(R.id.recycler_talk_main);
        assertEquals("我的新动态", text(row(rows, 0), R.id.comment));
        click(row(rows, 0));
        ActivityUserDynamicsMyDetail detail = open(ActivityUserDynamicsMyDetail.class);
        TestServer.waitFor(() -> "我的新动态".equals(text(detail.getWindow().getDecorView(), R.id.content)));
        click(row(detail.findViewById(R.id.recycler), 0));   // a comment opens the reply box
        assertTrue(dialog(detail.getSupportFragmentManager()) instanceof FragmentDialogEdit);

        // The row's menu button opens a dialog; its delete button raises a confirmation prompt.
        click(row(rows, 0).findViewById(R.id.suggest));
        click(dialog(list.getSupportFragmentManager()).getView().findViewById(R.id.del));
        DialogFragment prompt = dialog(list.getSupportFragmentManager());
        assertEquals("是否要删除动态", text(prompt.getView(), R.id.aff_prompt_content));
        click(prompt.getView().findViewById(R.id.aff_prompt_ok));
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        int left;
        // After deletion, `left` is how many posts the user still has, and the list must reload to
        // exactly that many rows plus the footer.
        synchronized (st) { assertNull(st.post(mine.id)); left = Store.where(st.posts, p -> p.user_id == mine.user_id).size(); }
        loaded(rows, left);
        assertNotEquals("我的新动态", text(row(rows, 0), R.id.comment));
    }

    @Test
    public void editShowsThePostsOwnTextAndSavesTheChanges() throws IOException {
        TestServer.logIn(BOY);
        Store.Post mine;
        // The post is approved (`status 1`) before the edit, so the check below shows that saving
        // sends it back to pending.
        synchronized (st) { mine = post(st.userByMobile(BOY).id, 1, "原来的文字", 1); }
        Shadows.shadowOf(app).grantPermissions(MEDIA);
        ActivityMyDynamics list = Robolectric.buildActivity(ActivityMyDynamics.class, new Intent(app, ActivityMyDynamics.class)).setup().get();
        click(row(list.findViewById(R.id.recycler_talk_main), 0).findViewById(R.id.suggest));
        // This button in the row menu opens the edit screen.
        click(dialog(list.getSupportFragmentManager()).getView().findViewById(R.id.jail));
        ActivityDynamicsEdit edit = open(ActivityDynamicsEdit.class);
        EditText text = edit.findViewById(R.id.edit);
        // The editor loads the post's text from the server, so the test waits for it.
        TestServer.waitFor(() -> text.length() > 0);
        assertEquals("原来的文字", text.getText().toString());

        // One new image replaces the post's image list.
        Shadows.shadowOf(edit).receiveResult(pick(edit, R.id.up_album), Activity.RESULT_OK, picked(png("c.png")));
        text.setText("改过的文字");
        click(edit.findViewById(R.id.sub));
        TestServer.waitFor(() -> "添修改成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (st) {
            assertEquals("改过的文字", mine.txt);
            assertEquals(0, mine.status);
            assertEquals(1, mine.images.size());
            // The new image path must be a key in the server's stored files, which means it was
            // uploaded.
            assertTrue(st.files.containsKey(mine.images.get(0)));
        }
    }

    // ---- helpers ----

    /** The home page as a user who has allowed its location prompt, once the profile is in. */
    private ActivityHomeMain home(String mobile) {
        // Logs in before the activity starts, so the home page comes up already signed in.
        TestServer.logIn(mobile);
        // Location permission is granted up front so the home page does not stop at its location
        // prompt.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityHomeMain home = Robolectric.buildActivity(ActivityHomeMain.class, new Intent(app, ActivityHomeMain.class)).setup().get();
        // The profile arrives asynchronously; an empty id means it is not in yet.
        TestServer.waitFor(() -> !UserPreferences.getInstance().getUserInfo().getId().isEmpty());
        return home;
    }

    private FragmentDynamics dynamicsTab(ActivityHomeMain home) {
        // This bottom tab hosts the dynamics fragment.
        home.findViewById(R.id.navigation_business).performClick();
        TestServer.idleFor(100);
        return find(home.getSupportFragmentManager(), FragmentDynamics.class);
    }

    /**
     * `type` matches `l_value`: the tests use "0" for the latest list and "1" for the nearby list.
     * If no child fragment matches, the test fails.
     */
    private static FragmentDynamicsNews news(FragmentDynamics tab, String type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (f instanceof FragmentDynamicsNews && ((FragmentDynamicsNews) f).l_value.equals(type)) return (FragmentDynamicsNews) f;
        throw new AssertionError("no list " + type);
    }

    /**
     * Returns the first fragment of that class in the manager, or fails the test if there is none.
     */
    private static <T> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The dialog shown last. */
    private static DialogFragment dialog(FragmentManager fm) {
        // Idling first lets a dialog that was just shown be attached. Scanning from the end then
        // returns the most recently added dialog fragment.
        TestServer.idleFor(100);
        List<Fragment> all = fm.getFragments();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i) instanceof DialogFragment) return (DialogFragment) all.get(i);
        throw new AssertionError("no dialog");
    }

    private static View row(RecyclerView list, int position) {
        // The adapter must hold at least `position + 2` items, because the footer counts as one.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > position + 1);   // rows, then the load-more footer
        list.scrollToPosition(position);
        TestServer.waitFor(() -> {
            // Scrolling alone does not create the view holder; each poll idles one frame so the
            // list is laid out.
            TestServer.idleFor(16);   // the next frame lays the list out
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the screen's own reload to end: its progress dialog closed, the list holding the rows and the footer. */
    private static void loaded(RecyclerView list, int rows) {
        // Waiting for the count alone is not enough: the latest progress dialog must be closed or
        // absent too, so a half-finished reload is not taken as done.
        TestServer.waitFor(() -> (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing())
                && list.getAdapter().getItemCount() == rows + 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // Every tap is followed by 100 ms of looper time, so handlers posted by the click run
        // before the next check.
        view.performClick();
        TestServer.idleFor(100);
    }

    /** Types into the comment dialog and taps send. */
    private static void send(DialogFragment edit, String text) {
        ((EditText) edit.getView().findViewById(com.eltalor.lib.R.id.dialog_comment_content)).setText(text);
        click(edit.getView().findViewById(com.eltalor.lib.R.id.dialog_comment_send));
        // Sending posts a request, so more time is given before the store or list is checked.
        TestServer.idleFor(600);
    }

    private Intent next() {
        // Returns null once every started activity has been consumed.
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    private Intent next(Class<?> cls) {
        Intent intent = next();
        // Fails unless the next started activity is the expected class; it consumes that intent
        // either way.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends FragmentActivity> T open(Class<T> cls) {
        // The screen is built from the intent the app actually started, so its extras are the ones
        // under test.
        return Robolectric.buildActivity(cls, next(cls)).setup().get();
    }

    /** Taps the add tile, then the picker dialog's button; the picker intent, if one was started. */
    private static Intent pick(Activity screen, int button) {
        ViewGroup grid = screen.findViewById(R.id.multi_layout);
        // The add tile is the last child of the image grid.
        click(grid.getChildAt(grid.getChildCount() - 1));
        click(dialog(((FragmentActivity) screen).getSupportFragmentManager()).getView().findViewById(button));
        ShadowActivity.IntentForResult started;
        // Permission requests also appear as started-for-result intents but have no component. The
        // loop skips them and returns the first real picker intent, or null.
        do started = Shadows.shadowOf(screen).getNextStartedActivityForResult();   // skips the permission request
        while (started != null && started.intent.getComponent() == null);
        return started == null ? null : started.intent;
    }

    private static Intent picked(File... files) {
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (File f : files) medias.add(new BaseMedia(f.getPath()));
        // Shaped like the picker's result: a list of media entries under `Boxing.EXTRA_RESULT`.
        return new Intent().putExtra(Boxing.EXTRA_RESULT, medias);
    }

    private File png(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        // An 8×8 RGB image written as PNG through AWT gives the upload a real image file.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    private Store.Post post(int userId, int type, String txt, int status) {
        Store.Post p = new Store.Post();
        synchronized (st) {
            p.id = st.newId(); p.user_id = userId; p.type = type; p.txt = txt; p.status = status; p.createtime = Store.now();
            // Image posts (type 1) get one seeded image path; other types start with none.
            if (type == 1) p.images.add("/uploads/seed/post101a.png");
            st.posts.add(p);
        }
        return p;
    }

    private List<Store.Post> myPosts(String txt) {
        // Matches by text alone, across all users.
        synchronized (st) { return Store.where(st.posts, p -> p.txt.equals(txt)); }
    }

    private int likes(int postId) {
        // The like count for one post, read under the store lock.
        synchronized (st) { return Store.where(st.post_likes, l -> l.article_id == postId).size(); }
    }

    private int comments(int postId) {
        // The comment count for one post, replies included, read under the store lock.
        synchronized (st) { return Store.where(st.comments, c -> c.article_id == postId).size(); }
    }
}
