/*
 * Exercises the verification centre reached from the my page, and its real-name, real-person and
 * WeChat/QQ pages, under Robolectric. Tests check both the toasts shown and what the backend store
 * recorded. setUp snapshots user 1's flags and accounts, resets both flags to 0 and removes that
 * user's requests; tearDown restores the snapshot, so every test starts unverified and leaves the
 * shared store as found. The static upload paths are emptied first because tests wait for them to
 * become non-empty. myPage sets the home field that the other helpers read, so it must run first.
 */
package com.eltalor.my.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eltalor.base.App;
import com.eltalor.db.UserPreferences;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.testing.TestServer;
import com.eltalor.tools.ViewTool;
import com.eltalor.video.IjkGSYFullActivity;
import com.eltalor.videocut.VideoCameraActivity;
import com.elridex.mm.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.BackendServer;
import stubserver.Store;

/** Verification centre, real name, real person, WeChat / QQ, from the my page. */
@RunWith(RobolectricTestRunner.class)
public class VerificationJobsTest {
    private BackendServer server;
    private App app;
    private ActivityHomeMain home;
    private String[] seeded;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = (App) RuntimeEnvironment.getApplication();
        App.up_head = "";
        App.up_video = "";
        synchronized (server.store) {
            Store.User u = server.store.user(1);
            // The flags are turned into strings so that one array holds all four values; tearDown
            // parses them back with Integer.parseInt.
            seeded = new String[]{"" + u.real_name_auth, "" + u.real_person_auth, u.wechat, u.qq};
            u.real_name_auth = 0;
            u.real_person_auth = 0;
            // Requests left by another test would change which request Store.first finds later.
            server.store.requests.removeIf(q -> q.user_id == 1);
        }
    }

    /** Leaves user 1 as it was for the other tests that share the stand-in. */
    @After
    public void tearDown() {
        ViewTool.dismissProgressDialog();
        synchronized (server.store) {
            Store.User u = server.store.user(1);
            u.real_name_auth = Integer.parseInt(seeded[0]);
            u.real_person_auth = Integer.parseInt(seeded[1]);
            u.wechat = seeded[2];
            u.qq = seeded[3];
            server.store.requests.removeIf(q -> q.user_id == 1);
        }
    }

    // States from the profile, both entries, RESULT_OK reloads the my page.
    @Test
    public void verificationCentreShowsStatesOpensEntriesAndReturnsOk() {
        // This profile must show both verifications as done, so both entries carry the success
        // label.
        ActivityAuthMain done = authMain("13900000002");
        assertEquals("认证成功", text(done, R.id.auth_real_in));
        assertEquals("认证成功", text(done, R.id.auth_people_in));
        click(done.findViewById(R.id.auth_people_in));
        Intent set = TestServer.started(ActivityAuthSet.class);
        // For the verified person entry the centre passes auth 1, and the set page then opens on
        // item 2.
        assertEquals(1, set.getIntExtra("auth", 0));
        assertEquals(2, ((ViewPager) open(ActivityAuthSet.class, set).findViewById(R.id.vp_create_user_main)).getCurrentItem());
        // Home is finished so that the next authMain builds and waits on a fresh my page.
        home.finish();

        ActivityAuthMain todo = authMain("13900000001");
        assertEquals("立即认证", text(todo, R.id.auth_real_in));
        assertEquals("立即认证", text(todo, R.id.auth_people_in));
        click(todo.findViewById(R.id.auth_real_in));
        TestServer.started(ActivityAuthReal.class);
        click(todo.findViewById(R.id.auth_people_in));
        // For an unverified user the same entry passes auth 0 instead.
        assertEquals(0, TestServer.started(ActivityAuthSet.class).getIntExtra("auth", -1));
        synchronized (server.store) {
            server.store.user(1).real_name_auth = 1; // done meanwhile on the real-name page
        }
        click(todo.findViewById(R.id.back));
        assertTrue(todo.isFinishing());
        // Hands the centre's result back to home, which must reload the profile and show the
        // verified label.
        returnResult(home, todo);
        TestServer.waitFor(() -> "已认证".equals(text(home, R.id.myRenZe)));
    }

    // The page checks name, then ID number; the server's answer shows; a valid pair is stored.
    @Test
    public void realNameChecksFieldsAndIsStoredOnServer() {
        ActivityAuthMain main = authMain("13900000001");
        click(main.findViewById(R.id.auth_real_in));
        ActivityAuthReal page = open(ActivityAuthReal.class, TestServer.started(ActivityAuthReal.class));
        View sub = page.findViewById(R.id.sub);
        EditText name = page.findViewById(R.id.edit_name);
        EditText id = page.findViewById(R.id.edit_ic_num);
        // A name made only of spaces is rejected before the id number is looked at.
        name.setText("  ");
        id.setText("110105194912310021");
        click(sub);
        assertEquals("填写姓名", ShadowToast.getTextOfLatestToast());
        name.setText("王小明");
        id.setText(" ");
        click(sub);
        assertEquals("填写身份证号", ShadowToast.getTextOfLatestToast());
        id.setText("110105194912310021");
        click(sub);
        // The page accepts this number locally, but the server rejects it, so the page stays open.
        TestServer.waitFor(() -> "身份证号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        id.setText("11010519491231002x");
        click(sub);
        // Only this second number is accepted, after which the page closes with a success toast.
        TestServer.waitFor(page::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.store) {
            assertEquals(1, server.store.user(1).real_name_auth);
        }
    }

    // No photo / no video send the user back; photo, selfie video, replay, clear, submit.
    @Test
    public void realPersonPhotoAndSelfieVideoAreSubmitted() throws IOException {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        ActivityAuthMain main = authMain("13900000001");
        click(main.findViewById(R.id.auth_people_in));
        ActivityAuthSet set = open(ActivityAuthSet.class, TestServer.started(ActivityAuthSet.class));
        ViewPager pages = set.findViewById(R.id.vp_create_user_main);
        assertEquals(0, pages.getCurrentItem());
        click(page(set, 0).findViewById(R.id.auth_next));
        assertEquals(1, pages.getCurrentItem());
        // Page 0's next moves on without a photo, but page 1's next checks for it and sends the
        // user back to page 0.
        click(page(set, 1).findViewById(R.id.auth_next));
        assertEquals("请上传本人照片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages.getCurrentItem());

        click(page(set, 0).findViewById(R.id.auth_head));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(set).getNextStartedActivityForResult();
        assertEquals(BoxingActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<BaseMedia> picked = new ArrayList<>();
        picked.add(new BaseMedia(photo.getPath()));
        // The picker result is a BaseMedia list under Boxing.EXTRA_RESULT; the page must upload it
        // and fill App.up_head, which ends the wait below.
        Shadows.shadowOf(set).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
        TestServer.waitFor(() -> !App.up_head.isEmpty());
        assertEquals(View.GONE, page(set, 0).findViewById(R.id.auth_head_flag).getVisibility());
        click(page(set, 0).findViewById(R.id.auth_next));

        View two = page(set, 1);
        click(two.findViewById(R.id.auth_next));
        assertEquals("请上传本人自拍视频", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pages.getCurrentItem());
        click(two.findViewById(R.id.auth_head));
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(set).getLastRequestedPermission();
        Shadows.shadowOf(app).grantPermissions(ask.requestedPermissions);
        // Grants everything the page asked for and answers with an array of zeros, which is
        // PERMISSION_GRANTED for every entry.
        set.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        String firstVideo = record(set, two);
        click(two.findViewById(R.id.auth_head));
        // With a video already recorded, the same tile replays it full screen from the recorder's
        // url instead of recording again.
        Intent play = TestServer.started(IjkGSYFullActivity.class);
        assertEquals(firstVideo, play.getStringExtra("url"));
        open(IjkGSYFullActivity.class, play).finish();
        click(two.findViewById(R.id.authVideoClose));
        // Closing the video must clear the upload path and show the empty-state flag again, so the
        // next check refuses to submit.
        assertEquals("", App.up_video);
        assertEquals(View.VISIBLE, two.findViewById(R.id.auth_head_flag).getVisibility());
        click(two.findViewById(R.id.auth_next));
        assertEquals("请上传本人自拍视频", ShadowToast.getTextOfLatestToast());

        click(two.findViewById(R.id.auth_head));
        record(set, two);
        click(two.findViewById(R.id.auth_next));
        TestServer.waitFor(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store) {
            Store.Request q = Store.first(server.store.requests, r -> r.user_id == 1 && r.kind.equals("real_person"));
            // The request must carry the same upload paths the app holds, and both files must
            // exist in the store.
            assertEquals(App.up_head, q.photo);
            assertEquals(App.up_video, q.video);
            assertTrue(server.store.files.containsKey(q.photo) && server.store.files.containsKey(q.video));
        }
        assertFalse(set.isFinishing());
        // The page stays open right after the toast and must close within the next 2 s.
        TestServer.idleFor(2000);
        assertTrue(set.isFinishing());
    }

    // The page shows the stored accounts, checks both, the server checks the QQ number, saves.
    @Test
    public void weChatAndQqPrefilledCheckedAndSaved() {
        myPage("13900000001");
        click(home.findViewById(R.id.my_wx));
        ActivityAuthWxQq page = open(ActivityAuthWxQq.class, Shadows.shadowOf(home).getNextStartedActivityForResult().intent);
        EditText wx = page.findViewById(R.id.edit_wx);
        EditText qq = page.findViewById(R.id.edit_qq);
        synchronized (server.store) {
            // Both fields are prefilled from the stored accounts before any edit is made.
            assertEquals(server.store.user(1).wechat, wx.getText().toString());
            assertEquals(server.store.user(1).qq, qq.getText().toString());
        }
        View sub = page.findViewById(R.id.sub);
        wx.setText("");
        click(sub);
        assertEquals("填写微信号", ShadowToast.getTextOfLatestToast());
        wx.setText("ajie_new");
        qq.setText("");
        click(sub);
        assertEquals("填写QQ号", ShadowToast.getTextOfLatestToast());
        // A value that passes the empty check is still rejected, by the server's QQ format check.
        qq.setText("12ab");
        click(sub);
        TestServer.waitFor(() -> "QQ号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        qq.setText("123456789");
        click(sub);
        TestServer.waitFor(page::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        synchronized (server.store) {
            assertEquals("ajie_new", server.store.user(1).wechat);
            assertEquals("123456789", server.store.user(1).qq);
        }
    }

    // ---- helpers ----

    /** Logs in, opens home on the my page and waits for the profile to show. */
    private void myPage(String mobile) {
        TestServer.logIn(mobile);
        home = open(ActivityHomeMain.class, null);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        // The profile block appears only after the server answers, so the wait needs it both
        // present and visible.
        TestServer.waitFor(() -> home.findViewById(R.id.infoBase) != null
                && home.findViewById(R.id.infoBase).getVisibility() == View.VISIBLE);
    }

    /** The verification centre as the my page opens it. */
    private ActivityAuthMain authMain(String mobile) {
        myPage(mobile);
        click(home.findViewById(R.id.myRenZe));
        // The centre is opened from the intent home started for a result, so returnResult can
        // later hand its outcome back.
        return open(ActivityAuthMain.class, Shadows.shadowOf(home).getNextStartedActivityForResult().intent);
    }

    /** Records with the camera stand-in the page opened, hands the file back; returns its path. */
    private String record(ActivityAuthSet set, View two) {
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(set).getNextStartedActivityForResult();
        VideoCameraActivity recorder = open(VideoCameraActivity.class, camera.intent);
        // The record button is taken by position: child 1 of the camera view's child 1.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) recorder.findViewById(R.id.jcameraview)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        assertTrue(recorder.isFinishing());
        returnResult(set, recorder);
        TestServer.waitFor(() -> !App.up_video.isEmpty());
        assertEquals(View.GONE, two.findViewById(R.id.auth_head_flag).getVisibility());
        // The path is read from the recorder's result, which is the same url the replay must later
        // use.
        return Shadows.shadowOf(recorder).getResultIntent().getStringExtra("url");
    }

    private static View page(ActivityAuthSet set, int i) {
        // Pages are the set activity's fragments in order; the view is null until a fragment has
        // built it.
        return set.fragments.get(i).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void returnResult(Activity caller, Activity callee) {
        ShadowActivity shadow = Shadows.shadowOf(callee);
        // The callee's own intent is passed so the caller can match it to the request it made.
        Shadows.shadowOf(caller).receiveResult(callee.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(View view) {
        // As in the other suites, 600 ms pass through TestServer.idleFor before each tap so queued
        // work runs first.
        TestServer.idleFor(600);
        view.performClick();
    }
}
