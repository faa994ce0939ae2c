/*
 * Exercises the audio playback service over its AIDL binding, runtime permission handling, and the
 * post page's picture and video picker. It also covers the WeChat entry activity and the in-app
 * web page, all against the backend that setUp starts. Helpers build each screen from the intent
 * its caller started and hand results back with receiveResult, so every page sees the same
 * sequence it would on a device. A content provider registered under the media store authority
 * answers picker queries from a static map filled by each test. The picker request is kept in a
 * field between pick and pickedInto, so those two must run in that order on the same page.
 */
package com.eltalor.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eltalor.add.ActivityDaZiAdd;
import com.eltalor.add.ActivityDynamicsAdd;
import com.eltalor.audio.AudioRecordMainActivity;
import com.eltalor.base.App;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogPermissionInstructions;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.home.my.ActivityMyDynamics;
import com.eltalor.http.RetrofitHelper;
import com.eltalor.lib.AudioControlAidl;
import com.eltalor.lib.AudioListenerAidl;
import com.eltalor.lib.R;
import com.eltalor.map.BDMapPoiActivity;
import com.eltalor.osset.WapActivity;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.testing.TestServer;
import com.eltalor.tools.ViewTool;
import com.eltalor.video.IjkGSYFullActivity;
import com.eltalor.view.mult.MultiPictureView;
import com.elridex.mm.wxapi.WXEntryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.ImStore;
import stubserver.BackendServer;
import stubserver.Store;

/** The audio service, permissions, media screens and the WeChat and web entries. */
@RunWith(RobolectricTestRunner.class)
public class ServicesMediaJobsTest {
    /**
     * The backend from TestServer.start; tests read its store under the store's own lock to check
     * what a page sent.
     */
    private BackendServer server;
    private App app;
    /** The picker request the publish page made last. */
    private Intent asked;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = (App) RuntimeEnvironment.getApplication();
    }

    /** The progress dialog and the IM link are process-wide: leave neither to the next test. */
    @After
    public void tearDown() {
        ViewTool.dismissProgressDialog();
        ImStore.disconnect();
    }

    // A voice clip played through the AIDL link reports init, progress and end; the
    // notification pauses, resumes and closes it.
    @Test
    public void audioServicePlaysAClipReportsAndAnswersItsNotification() throws Exception {
        TestServer.logIn("13900000002");
        ServiceController<AudioAidlService> service = Robolectric.buildService(AudioAidlService.class);
        // Makes a bindService call for this component return the controller's own service binder,
        // so the binding made inside initSDK reaches the very instance the test drives.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioAidlService.class), service.get().stub);
        app.initSDK();
        // initSDK must also start the service; the first recorded start is expected to name it.
        assertEquals(AudioAidlService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Robolectric runs no service lifecycle by itself, so onCreate is invoked by hand after
        // the binding is wired.
        service.create();
        TestServer.idleFor(10);
        // a play or next button left in the bar by an earlier run, tapped before anything plays
        for (String button : new String[]{AudioFlag.FLAG_NOTICE_SERVER_PLAY_BUTTON, AudioFlag.FLAG_NOTICE_SERVER_NEXT_BUTTON}) {
            // Start id 1 is used for these early commands, while taps made through tapNotification
            // use id 2.
            service.get().onStartCommand(new Intent(app, AudioAidlService.class).putExtra(AudioFlag.FLAG_NOTICE_SERVER_PLAY_AUDIO, button), 0, 1);
        }
        List<String> heard = new ArrayList<>();
        // Each callback is recorded as type:current/duration, so later checks compare plain
        // strings and type() can split off the type.
        app.startAppService(new AudioListenerAidl.Stub() {
            @Override
            public void onAudio(AudioControlAidl audio) {
                heard.add(audio.getType() + ":" + audio.getTime_cur() + "/" + audio.getTime_dur());
            }
        });
        String url = server.baseUrl() + "uploads/seed/voice3.wav";
        // Gives the shadow media player a 4000 ms duration for this url; the shadow player cannot
        // prepare a source it has no media info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4000, 0));
        AudioControlAidl clip = new AudioControlAidl();
        clip.setUrl(url);
        clip.setName("糖糖");
        clip.setSeeker_play(true);
        clip.setStatus("activity_server_play_start");
        app.sendAppServiceData(clip);
        TestServer.idleFor(10);
        // Traced: the only callback so far is the init report, with current time -1 and the 4000
        // ms duration set above, which gives channel_type_play_init:-1/4000.
        assertEquals(List.of("channel_type_play_init:-1/4000"), heard);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 0x111 in the shadow NotificationManager; its content
        // intent must lead to the recording screen.
        Notification shown = Shadows.shadowOf(nm).getNotification(0x111);
        assertEquals("audio_id", shown.getChannelId());
        assertEquals(AudioRecordMainActivity.class.getName(),
                Shadows.shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // RemoteViews are inflated into a real view so the title can be read and the buttons
        // clicked.
        View bar = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("糖糖", ((TextView) bar.findViewById(R.id.radio_notification_title)).getText().toString());

        // After 2 s of playback the second callback must be a progress report of the seeker type.
        TestServer.idleFor(2000);
        assertTrue(heard.get(1), heard.get(1).startsWith("channel_type_play_seeker:"));
        tapNotification(service, bar, R.id.radio_notification_pause_play);
        assertEquals("channel_type_play_status", type(heard.get(heard.size() - 1)));
        // The count taken while paused must not grow over the next 3 s, which shows that pausing
        // stops progress reports.
        int paused = heard.size();
        TestServer.idleFor(3000);
        assertEquals(paused, heard.size());
        tapNotification(service, bar, R.id.radio_notification_pause_play);
        // Once resumed, 4 s more is enough to pass the end of the 4000 ms clip, and the end report
        // removes the notification.
        TestServer.idleFor(4000);
        assertEquals("channel_type_play_end", type(heard.get(heard.size() - 1)));
        assertNull(Shadows.shadowOf(nm).getNotification(0x111));

        // The close button still reaches the service after the clip has ended, and the service
        // must stop itself.
        tapNotification(service, bar, R.id.radio_notification_close);
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
    }

    // Home asks for location with its explanation; a denial toasts and is remembered, so the dazi
    // address then lists what is blocked instead of asking; allowed in settings, it opens the map.
    @Test
    public void permissionExplainedDenialToastsBlockedListThenGrantOpensFeature() {
        TestServer.logIn("13900000001");
        ActivityHomeMain home = Robolectric.buildActivity(ActivityHomeMain.class).setup().get();
        // The explanation may sit in a child fragment manager, so dialog() searches the whole
        // fragment tree.
        TestServer.waitFor(() -> dialog(home.getSupportFragmentManager()) != null);
        assertEquals("应用需要获取位置权限用于展示附近的人", ((TextView) dialog(home.getSupportFragmentManager())
                .getDialog().findViewById(com.elridex.mm.R.id.disAccountContent)).getText().toString());
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(home).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                List.of(ask.requestedPermissions));
        // Robolectric shows no system permission dialog, so the denial is delivered straight to
        // the activity's callback.
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestServer.idleFor(10);
        assertNull(dialog(home.getSupportFragmentManager()));
        assertEquals("您拒绝了权限请求此功能将无法使用", ShadowToast.getTextOfLatestToast());
        // With location refused, the selected city keeps the value shown here instead of being set
        // from a position.
        assertEquals("全国", UserPreferences.getInstance().getSelCity());

        ActivityDaZiAdd.startToActivity(home);
        ActivityDaZiAdd dazi = Robolectric.buildActivity(ActivityDaZiAdd.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        TestServer.idleFor(600);
        dazi.findViewById(com.elridex.mm.R.id.dzAddAddress).performClick();
        // Because the denial was remembered, tapping the address field makes no new permission
        // request and shows the blocked list instead.
        assertNull(Shadows.shadowOf(dazi).getLastRequestedPermission());
        // Each of the two location permissions contributes its own line under both headings, which
        // is why each line appears twice.
        assertEquals("您当前无法使用以下功能：\n\t获取位置信息\n\t获取位置信息\n请在权限设置中打开：\n\t位置信息\n\t位置信息\n否则无法使用此功能。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Granting through the shadow application stands for the user turning the permission on in
        // settings, with no request or callback involved.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TestServer.idleFor(600);
        dazi.findViewById(com.elridex.mm.R.id.dzAddAddress).performClick();
        assertEquals(BDMapPoiActivity.class.getName(), Shadows.shadowOf(dazi).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    // A post's pictures come from the picker (at most nine) and open in the picture viewer.
    @Test
    public void postPicksAtMostNinePicturesAndViewsThem() {
        // Ten paths, one more than the nine allowed, so the last tap must be refused.
        String[] pictures = new String[10];
        for (int i = 0; i < pictures.length; i++) pictures[i] = "/sdcard/DCIM/p" + i + ".jpg";
        mediaRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures);
        ActivityDynamicsAdd post = openPost();
        ViewGroup picker = pick(post, com.elridex.mm.R.id.up_album);
        ViewGroup grid = (ViewGroup) picker.getChildAt(0);
        // the camera tile asks for the camera before the capture intent, which needs it
        Activity pickerPage = (Activity) picker.getContext();
        grid.getChildAt(0).performClick();
        assertEquals(Manifest.permission.CAMERA, Shadows.shadowOf(pickerPage).getLastRequestedPermission().requestedPermissions[0]);
        // Child 0 is the camera tile, so children 1 to 10 are the ten pictures; the tenth tap is
        // refused with the limit toast.
        for (int i = 1; i <= 10; i++) grid.getChildAt(i).performClick();
        assertEquals("最多只能选择9个", ShadowToast.getTextOfLatestToast());
        TextView ok = (TextView) picker.getChildAt(1);
        // The confirm label shows the chosen and maximum counts, here 9 of 9.
        assertEquals("确定(9/9)", ok.getText().toString());
        ok.performClick();
        MultiPictureView shown = pickedInto(post, picker);
        // Only the first nine paths reach the page's grid, in the order they were tapped.
        assertEquals(List.of(pictures).subList(0, 9), shown.getList());

        ((ViewGroup) shown.getChildAt(1)).getChildAt(0).performClick();
        // The tapped cell is the grid's second, so the viewer opens at index 1 and shows 2/9.
        ScanPictureActivity viewer = Robolectric.buildActivity(ScanPictureActivity.class,
                Shadows.shadowOf(post).getNextStartedActivity()).setup().get();
        assertEquals("2/9", ((TextView) viewer.findViewById(R.id.picture_status)).getText().toString());
    }

    // A video from the picker is posted, and my posts play it full screen.
    @Test
    public void postPicksAVideoPublishesItAndPlaysItFromMyPosts() throws IOException {
        File clip = new File(app.getCacheDir(), "clip.mp4");
        // Writes a few bytes to a cache file so the video collection lists a path that exists on
        // disk.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        mediaRows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip.getPath());
        ActivityDynamicsAdd post = openPost();
        ViewGroup picker = pick(post, com.elridex.mm.R.id.up_video);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(0).performClick();
        picker.getChildAt(1).performClick();
        assertEquals(List.of(clip.getPath()), pickedInto(post, picker).getList());
        ((EditText) post.findViewById(com.elridex.mm.R.id.edit)).setText("周末去爬山");
        TestServer.idleFor(600);
        // The 600 ms idle before this tap lets the typed text and the picked video settle first.
        post.findViewById(com.elridex.mm.R.id.sub).performClick();
        TestServer.waitFor(() -> "添加成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        String video;
        // The server thread writes the store, so it is read under its lock.
        synchronized (server.store) {
            Store.Post made = server.store.posts.get(server.store.posts.size() - 1);
            assertEquals(2, made.type);
            assertEquals("周末去爬山", made.txt);
            // The stored video path starts with a slash, and substring(1) drops it before the path
            // is joined to the base url, which already ends with one.
            video = server.baseUrl() + made.video.substring(1);
        }

        // The uploaded video's url is given 5000 ms here, which the full-screen player must show
        // as 00:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityMyDynamics.startToActivity(post);
        ActivityMyDynamics mine = Robolectric.buildActivity(ActivityMyDynamics.class, Shadows.shadowOf(post).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> mine.findViewById(com.elridex.mm.R.id.iv_img_layout) != null);
        TestServer.idleFor(600);
        mine.findViewById(com.elridex.mm.R.id.iv_img_layout).performClick();
        Intent play = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(IjkGSYFullActivity.class.getName(), play.getComponent().getClassName());
        IjkGSYFullActivity player = Robolectric.buildActivity(IjkGSYFullActivity.class, play).setup().get();
        TestServer.idleFor(10);
        assertEquals("00:05", ((TextView) player.findViewById(com.danikula.videocache.R.id.total)).getText().toString());
    }

    // WeChat hands back a sign-in code: the entry asks the open-API stand-in and shows its refusal.
    @Test
    public void weChatSignInAsksForATokenAndShowsTheRefusal() {
        SendAuth.Resp signIn = new SendAuth.Resp();
        signIn.errCode = BaseResp.ErrCode.ERR_OK;
        signIn.code = "0a1b2c3d";
        WXEntryActivity entry = fromWeChat(signIn);
        // The backend refuses the code; the entry must show that refusal as a toast and finish.
        TestServer.waitFor(() -> "invalid code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(entry.isFinishing());
        // on a device no base is set: the service is built on the open API's own address
        String base = System.clearProperty("mm.wx.api.base");
        try {
            // Building the service must not throw with the property cleared; finally puts the
            // value back for later tests.
            RetrofitHelper.WxAPIService();
        } finally {
            System.setProperty("mm.wx.api.base", base);
        }
    }

    // Branches: a cancelled sign-in and a share answer just close the entry, asking nothing.
    @Test
    public void weChatCancelAndShareAnswersJustFinish() {
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(fromWeChat(cancelled).isFinishing());
        assertTrue(fromWeChat(shared).isFinishing());
        // One second passes with no toast, which shows that neither answer led to a request that
        // reports back.
        long until = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // The web page opens at its url; a long press on an image offers saving it and reading its
    // QR code, which is read from a QR picture and refused for a plain one.
    @Test
    public void webPageOpensAndLongPressReadsAnImagesQrCode() throws WriterException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String page = server.baseUrl() + "share/?code=2";
        WapActivity.startToActivity(host, page);
        WapActivity wap = Robolectric.buildActivity(WapActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = wap.findViewById(com.elridex.mm.R.id.web_test_wap);
        assertEquals(page, Shadows.shadowOf(web).getLastLoadedUrl());

        String link = server.baseUrl() + "share/?code=3";
        // The QR image is passed as a data url, so decoding it needs no download.
        PopupWindow pop = longPressImage(web, qrPicture(link));
        assertEquals("保存图片", ((TextView) pop.getContentView().findViewById(R.id.pop_dialog_icon_normal)).getText().toString());
        TextView scan = pop.getContentView().findViewById(R.id.pop_dialog_icon_scan);
        assertEquals("识别图中二维码", scan.getText().toString());
        scan.performClick();
        // Choosing to scan must dismiss the popup before the decoding runs.
        assertFalse(pop.isShowing());
        // A readable code ends with the decoded link in the log and no toast at all.
        TestServer.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> link.equals(log.msg)));
        assertNull(ShadowToast.getTextOfLatestToast());

        TestServer.idleFor(600);
        // A plain avatar holds no code, so the same action must end in the refusal toast.
        longPressImage(web, server.baseUrl() + "uploads/seed/avatar3.png")
                .getContentView().findViewById(R.id.pop_dialog_icon_scan).performClick();
        TestServer.waitFor(() -> "无法识别图片！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /** The showing permission explanation, also among fragments' own dialogs, or null. */
    private static DialogFragment dialog(FragmentManager fm) {
        // Searches depth first: a permission-instructions fragment counts only while its dialog
        // exists, and any other added fragment has its child manager searched in turn.
        for (Fragment f : fm.getFragments()) {
            DialogFragment d = f instanceof FragmentDialogPermissionInstructions && ((DialogFragment) f).getDialog() != null
                    ? (DialogFragment) f : f.isAdded() ? dialog(f.getChildFragmentManager()) : null;
            if (d != null) return d;
        }
        return null;
    }

    /** Puts rows (one path each) into the device's media store. */
    private static void mediaRows(Uri uri, String... paths) {
        // Registers the provider again on each call; rows is static, so it is cleared first to
        // drop paths left by an earlier test.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        Media.rows.clear();
        Media.rows.put(uri, paths);
    }

    /** Stands in for the device's media store: the paths put for each collection. */
    public static class Media extends ContentProvider {
        /**
         * Keyed by collection uri; one array of paths per collection, filled only through
         * mediaRows.
         */
        static final Map<Uri, String[]> rows = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each row holds one value, so the query must ask for exactly one column; MatrixCursor
            // rejects a row whose length differs from the projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A collection with no rows yields an empty cursor rather than null.
            for (String path : rows.getOrDefault(uri, new String[0])) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The publish page, opened by a logged-in user whose media may be read. */
    private ActivityDynamicsAdd openPost() {
        // The picker reads the media store, so the read-media permissions are granted before the
        // page opens.
        TestServer.logIn("13900000001");
        app.initSDK();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityDynamicsAdd.startToActivity(host);
        return Robolectric.buildActivity(ActivityDynamicsAdd.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Taps "add", then the choice (album or video), and opens the picker the page asks for. */
    private ViewGroup pick(ActivityDynamicsAdd post, int choice) {
        ViewGroup multi = post.findViewById(com.elridex.mm.R.id.multi_layout);
        // The last child of the media grid is the add tile.
        multi.getChildAt(multi.getChildCount() - 1).performClick();
        TestServer.idleFor(600);
        // The album/video choice is a dialog fragment found under the tag "comment".
        DialogFragment choose = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("comment");
        choose.getDialog().findViewById(choice).performClick();
        // The request is kept in asked so that pickedInto can return the result against the same
        // intent.
        asked = Shadows.shadowOf(post).getNextStartedActivityForResult().intent;
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, asked).setup().get();
        // The tests rely on the layout's first child: its child 0 is the tile grid and its child 1
        // is the confirm button.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        return root;
    }

    /** Hands the picker's result back to the page and returns the page's media grid. */
    private MultiPictureView pickedInto(ActivityDynamicsAdd post, ViewGroup picker) {
        Activity done = (Activity) picker.getContext();
        // Confirming must have finished the picker, otherwise it has no result to hand back.
        assertTrue(done.isFinishing());
        // Passing the saved request lets the page match the result to the request code it used.
        Shadows.shadowOf(post).receiveResult(asked, Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
        return post.findViewById(com.elridex.mm.R.id.multi_layout);
    }

    /** Sends the response as WeChat does (the SDK's own message channel) and opens the entry it targets. */
    private WXEntryActivity fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Adds the token key entry that the SDK's message channel carries alongside a response.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        // The channel must resolve to the app's own WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** Taps a notification button and hands the service the intent its PendingIntent sends. */
    private void tapNotification(ServiceController<AudioAidlService> service, View bar, int id) {
        // Without this drain, getNextStartedService could return an older start, and the wrong
        // intent would reach the service.
        while (Shadows.shadowOf(app).getNextStartedService() != null) {
            // passes over earlier starts
        }
        bar.findViewById(id).performClick();
        Intent sent = Shadows.shadowOf(app).getNextStartedService();
        // The shadow only records the start, so the tap's intent is delivered to onStartCommand by
        // hand with start id 2.
        service.get().onStartCommand(sent, 0, 2);
        TestServer.idleFor(10);
    }

    private static String type(String heard) {
        // Returns the text before the first colon, so "channel_type_play_end:4000/4000" gives
        // "channel_type_play_end"; a string without a colon makes indexOf return -1 and substring
        // throw.
        return heard.substring(0, heard.indexOf(':'));
    }

    private PopupWindow longPressImage(WebView web, String image) {
        // The long-click handler reads the hit test result to learn that an image was pressed and
        // what its url is.
        Shadows.shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // the web engine hands a long press to the view's long-click listener
        Shadows.shadowOf(web).getOnLongClickListener().onLongClick(web);
        // The popup is taken as the latest one shown anywhere in the application.
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    private static String qrPicture(String text) throws WriterException {
        // Encodes the text as a 240 by 240 matrix, paints set modules black and the rest white,
        // and returns the PNG as a base64 data url without line breaks.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }
}
