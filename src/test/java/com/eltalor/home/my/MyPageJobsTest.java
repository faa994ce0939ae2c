/*
 * Robolectric tests for the "mine" tab of the home screen and the screens its entries open, run
 * against a stub backend server that outlives each test. setUp writes five of the store's lists to
 * JSON and restore rebuilds them from that JSON in the same order, so a test may change users,
 * photos, orders, shares and looks freely. restore also closes the static progress dialog and
 * clears App.FILE_AUDIO. mine() logs in, builds the home screen, selects the tab and empties the
 * queue of started activities, so each later tap() sees only what its own click started. Screens
 * started for a result are answered through receiveResult, with made-up files for pickers and
 * recordings.
 */
package com.eltalor.home.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.eltalor.add.ActivityUserInfoSet;
import com.eltalor.audio.AudioRecordMainActivity;
import com.eltalor.base.App;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.dialog.FragmentDialogShareGirl;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.home.FragmentHomeMy;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.media.AudioAidlService;
import com.eltalor.my.auth.ActivityAuthMain;
import com.eltalor.my.auth.ActivityAuthWxQq;
import com.eltalor.my.bank.ActivityBankInfo;
import com.eltalor.my.invite.ActivityInviteBoyMain;
import com.eltalor.my.invite.ActivityInviteGirlMain;
import com.eltalor.my.money.ActivityMoneyBox;
import com.eltalor.osset.ActivitySetInfo;
import com.eltalor.testing.TestServer;
import com.eltalor.vip.ActivityBoyVipMain;
import com.eltalor.vip.ActivityVipGirlMain;
import com.elridex.mm.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.BackendServer;
import stubserver.Store;

@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {
    /**
     * Used to deep-copy the store's lists: serializing and parsing back gives new objects that
     * later changes cannot reach.
     */
    private static final Gson GSON = new Gson();
    private final Application app = ApplicationProvider.getApplicationContext();
    private BackendServer server;
    private ActivityHomeMain home;
    private String token;
    /**
     * One JSON string per list, indexed in the same order as lists() and the types array in
     * restore.
     */
    private final String[] saved = new String[5];

    @Before
    public void setUp() {
        server = TestServer.start();
        // a progress dialog left open by an earlier test belongs to that test's looper
        ReflectionHelpers.setStaticField(com.eltalor.tools.ViewTool.class, "progressDialog", null);
        synchronized (server.store) {
            // Taken under the store's monitor so the server's threads do not change a list while
            // it is written.
            for (int i = 0; i < 5; i++) saved[i] = GSON.toJson(lists()[i]);
        }
    }

    /**
     * Returns the store's own lists, not copies, so restore can refill them in place; the order
     * must match saved and the types in restore.
     */
    private List<?>[] lists() {
        return new List<?>[]{server.store.users, server.store.photos, server.store.orders, server.store.shares, server.store.looks};
    }

    /** Closes the shared progress dialog, drops the recording and puts back the data the test changed (all outlive a test). */
    @After
    public void restore() {
        com.eltalor.tools.ViewTool.dismissProgressDialog();
        App.FILE_AUDIO = "";
        // Element types for parsing back, in the order of lists(); looks hold Store.Rel records.
        Class<?>[] types = {Store.User.class, Store.Photo.class, Store.Order.class, Store.Share.class, Store.Rel.class};
        synchronized (server.store) {
            for (int i = 0; i < 5; i++) {
                List<Object> l = (List<Object>) lists()[i];
                // The list is cleared and refilled rather than replaced, since the store keeps its
                // reference to this same list object.
                l.clear();
                l.addAll(GSON.fromJson(saved[i], TypeToken.getParameterized(List.class, types[i]).getType()));
            }
        }
    }

    /** Logs in, opens the home screen and taps the "mine" tab; waits for the profile. */
    private FragmentHomeMy mine(String mobile) {
        // The token is kept for payVip's order request.
        token = TestServer.logIn(mobile);
        home = Robolectric.buildActivity(ActivityHomeMain.class, new Intent(app, ActivityHomeMain.class)).setup().get();
        home.findViewById(R.id.navigation_mine).performClick();
        // Waits for the fragment to exist and report a logged-in state.
        TestServer.waitFor(() -> my() != null && my().is_login);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return my();
    }

    private FragmentHomeMy my() {
        // Looks only at home's top-level fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentHomeMy) return (FragmentHomeMy) f;
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the home screen and returns the activity it started (or null). */
    private Intent tap(int id) {
        // Waits 600 ms before each click, so taps that follow each other quickly still count as
        // separate clicks.
        TestServer.idleFor(600);
        home.findViewById(id).performClick();
        TestServer.idleFor(10);
        // Only the first queued intent is returned; null means the click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails the test when the intent targets another class than the one expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Makes the logged-in user VIP the only way there is: the app's order, paid by the test. */
    private void payVip(int userId) throws IOException {
        // Creates the order as the VIP page does, then marks every order of userId as paid: status
        // 1.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/order/createOrder?id=1")
                .header("token", token).build()).execute().close();
        synchronized (server.store) {
            for (Store.Order o : server.store.orders) if (o.user_id == userId) o.status = 1;
        }
    }

    /** Answers the picker that the activity started with the given new image files. */
    private void pick(Activity a, int... colors) throws IOException {
        // Takes the picker intent the screen started for a result; the assertion checks it is the
        // Boxing picker.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BoxingActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (int c : colors) {
            // Each color gets its own file name, so two picks of different colors write two files.
            File f = new File(a.getCacheDir(), "pick" + c + ".png");
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(c);
            try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
            medias.add(new BaseMedia(f.getPath()));
        }
        // Answers as the picker would, with RESULT_OK and the list of chosen media.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, medias));
    }

    private static DialogFragment dialog(FragmentManager fm, Class<?> cls) {
        // Lets pending fragment transactions run first, so a dialog shown by the last click is
        // found; returns null if none is present.
        TestServer.idleFor(10);
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f)) return (DialogFragment) f;
        return null;
    }

    private static View inDialog(DialogFragment d, int id) {
        return d.getDialog().getWindow().getDecorView().findViewById(id);
    }

    private void grant() {
        // RECORD_AUDIO is included for the recording screen; the media permissions are for the
        // pickers.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);
    }

    private Store.User user(int id) {
        synchronized (server.store) { return server.store.user(id); }
    }

    @Test
    public void summaryShowsProfileCountersAndTheGirlsParts() {
        // Logs in as the seeded girl user 小雨, whose stored gender is 0.
        mine("13900000002");
        assertEquals("小雨", text(home, R.id.tv_nick));
        assertEquals("成都市", text(home, R.id.address));
        // Counter shown for who viewed me; the unread mark beside it is visible as well.
        assertEquals("2", text(home, R.id.my_aff_in_leek));
        assertEquals(View.VISIBLE, home.findViewById(R.id.my_aff_un_read).getVisibility());
        assertEquals("1", text(home, R.id.my_aff_my_like));
        assertEquals("2", text(home, R.id.myAffMyPrise));
        assertEquals("已认证", text(home, R.id.myRenZe));
        assertEquals("立即开通", text(home, R.id.vip_open));
        assertEquals("开通VIP，享受专属会员特权", text(home, R.id.vip_content));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_money).getVisibility());
        // Girl users see the money and bank entries and the 7-day VIP invite text; the flag row is
        // hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.seven).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_flag).getVisibility());
        assertEquals("送7天会员", text(home, R.id.myYaoQin));
        assertEquals(0, UserPreferences.getInstance().getUserInfo().getGender());
    }

    @Test
    public void boyPartsAndVipCardFollowTheServerOnTabSelection() throws IOException {
        mine("13900000001");
        assertEquals("马上认证", text(home, R.id.myRenZe));
        // For the boy user the money and bank entries are hidden, the flag row shows and the
        // invite text is empty.
        assertEquals(View.GONE, home.findViewById(R.id.layout_money).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.seven).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_flag).getVisibility());
        assertEquals("", text(home, R.id.myYaoQin));
        assertEquals("立即开通", text(home, R.id.vip_open));

        // Paying alone does not change the page; it updates only after the tab is left and
        // selected again below.
        payVip(1);
        String end;
        // The expected end date is derived the way the store derives it: the second value of vip()
        // for user 1, formatted by Store.day.
        synchronized (server.store) { end = Store.day(server.store.vip(server.store.user(1))[1]); }
        home.findViewById(R.id.navigation_home).performClick();
        home.findViewById(R.id.navigation_mine).performClick();
        TestServer.waitFor(() -> text(home, R.id.vip_open).equals("立即续费"));
        assertEquals("会员到期时间：" + end, text(home, R.id.vip_content));
        assertEquals(1, UserPreferences.getInstance().getUserInfo().getVip_level());
    }

    @Test
    public void expiredSessionSendsToLogin() {
        mine("13900000001");
        // Removing this token from the store expires the session, so the tab's next fetch is
        // refused.
        synchronized (server.store) { server.store.tokens.remove(token); }
        home.findViewById(R.id.navigation_home).performClick();
        home.findViewById(R.id.navigation_mine).performClick();
        TestServer.waitFor(() -> "登录已过期，请重新登录".equals(toast()));
        // The app clears the stored API token and starts the login screen.
        assertEquals("", UserPreferences.getInstance().getApitoken());
        assertEquals(com.eltalor.ali.ActivityAliLogin.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileSavesOnTheServerAndRefreshesMyPage() throws IOException {
        mine("13900000001");
        grant();
        // The intent is kept so the editor's result can be handed back to home at the end.
        Intent editIntent = tap(R.id.infoBase);
        ActivityUserInfoSet edit = open(ActivityUserInfoSet.class, editIntent);
        // Waits until the editor has filled its fields from the server.
        TestServer.waitFor(() -> text(edit, R.id.nick).equals("阿杰"));
        assertEquals("178CM", text(edit, R.id.set_sg));

        edit.findViewById(R.id.updata_head).performClick();
        pick(edit, 0xFF3366FF);
        // up_head holds the server path of the uploaded avatar once the upload has finished.
        TestServer.waitFor(() -> edit.up_head.contains("/uploads/"));

        edit.findViewById(R.id.set_age).performClick();
        // The birthday is chosen on another screen, started for a result with the fragment flag
        // FragmentChoiceAge.
        Intent age = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("FragmentChoiceAge", age.getStringExtra("final_fragment_flag"));
        shadowOf(edit).receiveResult(age, Activity.RESULT_OK, new Intent().putExtra("final_value", "1995-03-04"));

        // Height, weight and job are each picked from a wheel dialog; the bio's spaces and the new
        // nickname are typed next.
        choose(edit, R.id.set_sg, "180");
        choose(edit, R.id.set_tz, "66");
        choose(edit, R.id.set_zy, "设计师");
        ((TextView) edit.findViewById(R.id.bio)).setText("  周末去爬山 ");
        ((TextView) edit.findViewById(R.id.nick)).setText("阿杰杰");

        edit.findViewById(R.id.setAudio).performClick();
        Intent rec = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(AudioRecordMainActivity.class.getName(), rec.getComponent().getClassName());
        // The recording screen's result carries the file's URL and its length in seconds.
        shadowOf(edit).receiveResult(rec, Activity.RESULT_OK, new Intent()
                .putExtra("final_value", server.baseUrl() + "uploads/seed/voice2.wav").putExtra("final_id", "6"));
        assertEquals("已完成音频录制", text(edit, R.id.setAudio));

        edit.findViewById(R.id.sub).performClick();
        TestServer.waitFor(edit::isFinishing);
        assertEquals("保存成功！", toast());
        // The editor finishes with RESULT_OK, which home uses to refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Store.User me = user(1);
        assertEquals("阿杰杰", me.nickname);
        assertEquals("1995-03-04", me.birthday);
        assertEquals("180", me.height);
        assertEquals("66", me.weight);
        // work is stored as an id, looked up in the store's job list to compare by title.
        assertEquals("设计师", Store.title(server.store.works, me.work));
        // The bio was typed with spaces around it and is stored trimmed.
        assertEquals("周末去爬山", me.bio);
        // The full URL was given; the stored audio is that URL with the server's base address
        // removed.
        assertEquals("/uploads/seed/voice2.wav", me.audio);
        assertEquals("6", me.audio_len);
        // A new upload path, not the seeded avatar.
        assertTrue(me.avatar.startsWith("/uploads/") && !me.avatar.contains("seed"));

        // Home receives the editor's result as the system would deliver it, and reloads the
        // nickname.
        shadowOf(home).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        TestServer.waitFor(() -> text(home, R.id.tv_nick).equals("阿杰杰"));
    }

    /** Opens a picker dialog from the view, turns its wheel to the value and confirms. */
    private static void choose(AppCompatActivity a, int id, String value) {
        TestServer.idleFor(600);
        a.findViewById(id).performClick();
        DialogFragment d = dialog(a.getSupportFragmentManager(), com.eltalor.dialog.FragmentDialogPickerBeanList.class);
        NumberPicker wheel = (NumberPicker) inDialog(d, com.eltalor.lib.R.id.month_pv);
        // old is the wheel's current index and to is the index of the wanted text among the
        // displayed values.
        int old = wheel.getValue(), to = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(value);
        // setValue does not notify the value-change listener, so the listener the shadow holds is
        // called by hand with the same old and new index.
        wheel.setValue(to);
        ((ShadowNumberPicker) org.robolectric.shadow.api.Shadow.extract(wheel)).getOnValueChangeListener().onValueChange(wheel, old, to);
        inDialog(d, com.eltalor.lib.R.id.dialog_picker_ok).performClick();
        TestServer.idleFor(10);
        // startsWith because the shown text may carry a unit after the value, as in "178CM".
        assertTrue(text(a, id).startsWith(value));
    }

    @Test
    public void requiredFieldsAreCheckedInOrder() throws IOException {
        // Blank avatar and birthday make the checks reach past the avatar to the nickname and
        // birthday.
        synchronized (server.store) { server.store.user(1).avatar = ""; server.store.user(1).birthday = ""; }
        mine("13900000001");
        grant();
        ActivityUserInfoSet edit = open(ActivityUserInfoSet.class, tap(R.id.infoBase));
        TestServer.waitFor(() -> text(edit, R.id.nick).equals("阿杰"));
        // The avatar is checked first, before the nickname and birthday.
        edit.findViewById(R.id.sub).performClick();
        assertEquals("上传头像", toast());
        edit.findViewById(R.id.updata_head).performClick();
        pick(edit, 0xFF00FF00);
        TestServer.waitFor(() -> !edit.up_head.isEmpty());
        ((TextView) edit.findViewById(R.id.nick)).setText(" ");
        TestServer.idleFor(600);
        // A nickname of one space counts as no nickname.
        edit.findViewById(R.id.sub).performClick();
        assertEquals("请输入昵称", toast());
        ((TextView) edit.findViewById(R.id.nick)).setText("阿杰");
        TestServer.idleFor(600);
        edit.findViewById(R.id.sub).performClick();
        // With avatar and nickname set, the missing birthday is the next refusal, and the editor
        // stays open.
        assertEquals("请选择生日", toast());
        assertFalse(edit.isFinishing());
    }

    /** Holds the record button for two seconds and lifts the finger on it. */
    private static void record(AudioRecordMainActivity a) {
        View button = a.findViewById(com.eltalor.lib.R.id.radio_record_input_button);
        // The long click starts recording; 2.1 s later the finger lifts at (0, 0), the button's
        // own top-left corner.
        button.performLongClick();
        TestServer.idleFor(2100);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void recordPlayResetAndUploadAVoiceIntro() throws IOException {
        mine("13900000001");
        grant();
        // Every media source reports a 2000 ms length, since Robolectric's player decodes nothing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Hands the service's binder to the shadow application before initSDK binds it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioAidlService.class),
                Robolectric.buildService(AudioAidlService.class).create().get().onBind(null));
        App.getInstance().initSDK();
        // the JVM has no Fresco native memory: the screen's animation is loaded into Java buffers here
        // (Fresco keeps its first pipeline in a static field)
        Fresco.shutDown();
        ReflectionHelpers.setStaticField(ImagePipelineFactory.class, "sImagePipeline", null);
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        ActivityUserInfoSet edit = open(ActivityUserInfoSet.class, tap(R.id.infoBase));
        TestServer.waitFor(() -> text(edit, R.id.nick).equals("阿杰"));
        edit.findViewById(R.id.setAudio).performClick();
        Intent recIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        AudioRecordMainActivity rec = open(AudioRecordMainActivity.class, recIntent);

        record(rec);
        // The 2.1 s recording is shown as 2 seconds, and the play strip replaces the recorder.
        assertEquals("2\"", text(rec, R.id.play_dur));
        assertEquals(View.VISIBLE, rec.findViewById(R.id.layout_audio_play).getVisibility());
        TestServer.idleFor(3500); // the service plays the new recording once (2 s) and reports its end
        assertFalse(rec.ing);
        rec.findViewById(R.id.play_state).performClick();
        TestServer.idleFor(2100);
        // 2.1 s after the play tap the player is running and the clock shows one elapsed second.
        assertTrue(rec.ing);
        assertEquals("00:01", text(rec, R.id.audio_play_time));

        // Reset brings the recorder back and drops the file, so the next submit is refused.
        rec.findViewById(R.id.reset_audio_recorder).performClick();
        assertEquals(View.VISIBLE, rec.findViewById(R.id.layout_recorder).getVisibility());
        rec.findViewById(R.id.sub).performClick();
        assertEquals("没有音频文件，请重新录制", toast());

        record(rec);
        TestServer.idleFor(600);
        rec.findViewById(R.id.sub).performClick();
        // The fresh recording's upload is refused with this toast.
        TestServer.waitFor(() -> "上传失败".equals(toast()));
        // Overwriting App.FILE_AUDIO with six bytes that start with the letters ID3 makes the same
        // submit succeed below.
        try (FileOutputStream out = new FileOutputStream(App.FILE_AUDIO)) { out.write(new byte[]{'I', 'D', '3', 4, 0, 0}); }
        TestServer.idleFor(600);
        rec.findViewById(R.id.sub).performClick();
        TestServer.waitFor(rec::isFinishing);
        Intent result = shadowOf(rec).getResultIntent();
        // final_id carries the recorded length in seconds, 2 here.
        assertEquals("2", result.getStringExtra("final_id"));
        String url = result.getStringExtra("final_value");
        // The upload is stored under the returned URL with the base address removed and a leading
        // slash added.
        synchronized (server.store) { assertNotNull(server.store.files.get("/" + url.substring(server.baseUrl().length()))); }
        shadowOf(edit).receiveResult(recIntent, Activity.RESULT_OK, result);
        assertEquals("已完成音频录制", text(edit, R.id.setAudio));

        // leaving the screen mid-recording drops that recording; the next screen records again
        ActivityController<AudioRecordMainActivity> left = Robolectric.buildActivity(AudioRecordMainActivity.class, recIntent).setup();
        left.get().findViewById(R.id.reset_audio_recorder).performClick();
        left.get().findViewById(com.eltalor.lib.R.id.radio_record_input_button).performLongClick();
        // The screen is torn down while the long press is still recording.
        left.pause().stop().destroy();
        AudioRecordMainActivity again = open(AudioRecordMainActivity.class, recIntent);
        record(again);
        // A new screen can still record, and shows its play strip after doing so.
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_audio_play).getVisibility());
    }

    @Test
    public void albumAddDeleteAndVipSwitch() throws IOException {
        mine("13900000002");
        grant();
        ActivityUserPhoto album = open(ActivityUserPhoto.class, tap(R.id.my_photo));
        RecyclerView grid = album.findViewById(R.id.recycler);
        // Two photos and the add tile at index 2.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("我的相册", text(album, R.id.title));
        TestServer.idleFor(100);
        grid.getChildAt(2).findViewById(R.id.auth_head).performClick();
        // Two picks give two uploads: the grid grows from 3 to 5 cells and user 2 has 4 photos in
        // the store.
        pick(album, 0xFFFF0000, 0xFF0000FF);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 5);
        int added;
        synchronized (server.store) {
            // The newest photo is the last one in the store's list; its id is checked after the
            // delete.
            added = server.store.photos.get(server.store.photos.size() - 1).id;
            assertEquals(4, Store.where(server.store.photos, p -> p.user_id == 2).size());
        }
        TestServer.idleFor(100);
        // The new photo shows a similarity score such as 相似度87.5%.
        assertTrue(((TextView) grid.getChildAt(3).findViewById(R.id.similarity)).getText().toString().matches("相似度\\d\\d\\.\\d+%"));

        // Tapping the photo opens a dialog whose delete item removes it on the server and from the
        // grid.
        grid.getChildAt(3).findViewById(R.id.head).performClick();
        DialogFragment d = dialog(album.getSupportFragmentManager(), com.eltalor.dialog.FragmentDialogMatchPhoto.class);
        inDialog(d, R.id.layout_del).performClick();
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        synchronized (server.store) { assertNull(Store.first(server.store.photos, p -> p.id == added)); }

        // with the backend down a picture fails once and is not sent again and again
        TestServer.idleFor(600);
        grid.getChildAt(3).findViewById(R.id.auth_head).performClick();
        // With the server down the upload fails; after 1 s more exactly one toast has been shown,
        // so the failure is not retried.
        server.down = true;
        ShadowToast.reset();
        pick(album, 0xFF00FF00);
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > 0);
        TestServer.idleFor(1000);
        server.down = false;
        assertEquals(1, ShadowToast.shownToastCount());

        // a picked file that the decoder can't read is still sent, typed by its name
        TestServer.idleFor(600);
        grid.getChildAt(3).findViewById(R.id.auth_head).performClick();
        File odd = new File(album.getCacheDir(), "odd.jpg");
        // Three bytes no decoder can read, named .jpg.
        try (FileOutputStream out = new FileOutputStream(odd)) { out.write(new byte[] {1, 2, 3}); }
        Intent picker = shadowOf(album).getNextStartedActivityForResult().intent;
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(Boxing.EXTRA_RESULT, new ArrayList<>(List.of(new BaseMedia(odd.getPath())))));
        // The grid grows back to 5, so the undecodable file was uploaded too.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 5);

        ((CompoundButton) album.findViewById(R.id.album_show)).setChecked(true);
        // Checking the switch saves album_vip_open = 1 both in the app's stored user info and on
        // the server.
        TestServer.waitFor(() -> UserPreferences.getInstance().getUserInfo().getAlbum_vip_open() == 1);
        assertEquals(1, user(2).album_vip_open);
        // A new album screen reads the stored flag and shows the switch checked.
        ActivityUserPhoto again = open(ActivityUserPhoto.class, new Intent(app, ActivityUserPhoto.class));
        assertTrue(((CompoundButton) again.findViewById(R.id.album_show)).isChecked());
    }

    @Test
    public void whoViewedMeIsForVipAndOpensTheViewer() throws IOException {
        mine("13900000001");
        // Without VIP the tap starts nothing and shows a toast.
        assertNull(tap(R.id.my_aff_in_leek_layout));
        assertEquals("请先开通会员", toast());
        vipNow(1);
        Intent list = tap(R.id.my_aff_in_leek_layout);
        ActivityUserMyFollow follow = open(ActivityUserMyFollow.class, list);
        assertEquals("查看我的", text(follow, R.id.title));
        TestServer.waitFor(() -> follow.keyValue_adapter.size() == 2);
        TestServer.idleFor(100);
        RecyclerView rv = follow.findViewById(R.id.recycler_talk_main);
        // 晴天 is the first row, and tapping it opens her profile with her id, 7, as final_value.
        assertEquals("晴天", ((TextView) rv.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("糖糖", follow.keyValue_adapter.get(1).getNickname());
        rv.getChildAt(0).findViewById(R.id.device_layout).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityUserHotDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("final_value"));
    }

    /** Makes the user VIP and reselects the tab so the page stores the new level. */
    private void vipNow(int userId) throws IOException {
        // Pays, then selects another tab and the mine tab again so the page fetches and stores the
        // new VIP level.
        payVip(userId);
        home.findViewById(R.id.navigation_home).performClick();
        home.findViewById(R.id.navigation_mine).performClick();
        TestServer.waitFor(() -> UserPreferences.getInstance().getUserInfo().getVip_level() > 0);
    }

    @Test
    public void whoViewedMeLoadsTheNextPageOnScroll() throws IOException {
        // Thirteen looks at user 1 by users 2 to 14, each with a time one second further back than
        // the one before.
        synchronized (server.store) {
            for (int id = 2; id <= 14; id++) {
                Store.Rel look = new Store.Rel();
                look.user_id = id; look.uid = 1; look.createtime = Store.now() - id;
                server.store.looks.add(look);
            }
        }
        mine("13900000001");
        vipNow(1);
        ActivityUserMyFollow follow = open(ActivityUserMyFollow.class, tap(R.id.my_aff_in_leek_layout));
        // The first page holds 10 rows.
        TestServer.waitFor(() -> follow.keyValue_adapter.size() == 10);
        TestServer.idleFor(100);
        ((RecyclerView) follow.findViewById(R.id.recycler_talk_main)).scrollBy(0, 100000);
        // Scrolling to the end asks for page 2, and the list grows to 13 with up_page now "2".
        TestServer.waitFor(() -> follow.keyValue_adapter.size() == 13);
        assertEquals("2", follow.up_page);
    }

    @Test
    public void girlsWithoutRealPersonCheckGetTheVerificationPrompt() throws IOException {
        // 小雨 loses her real-person check, so opening a user from her likes is refused.
        synchronized (server.store) { server.store.user(2).real_person_auth = 0; }
        mine("13900000002");
        vipNow(2);
        ActivityUserMyLike likes = open(ActivityUserMyLike.class, tap(R.id.myAffMyPriseLayout));
        TestServer.waitFor(() -> likes.keyValue_adapter.size() == 2);
        TestServer.idleFor(100);
        ((RecyclerView) likes.findViewById(R.id.recycler_talk_main)).getChildAt(0).findViewById(R.id.device_layout).performClick();
        // The prompt replaces the profile: no activity starts until its button is tapped.
        DialogFragment prompt = dialog(likes.getSupportFragmentManager(), com.eltalor.dialog.FragmentDialogAffPrompt.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("未进行真人认证！无法查看", ((TextView) inDialog(prompt, R.id.aff_prompt_content)).getText().toString());
        inDialog(prompt, R.id.aff_prompt_ok).performClick();
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertEquals(com.eltalor.my.auth.ActivityAuthSet.class.getName(), auth.getComponent().getClassName());
        // Its button opens the verification screen with auth = 0.
        assertEquals(0, auth.getIntExtra("auth", -1));
    }

    @Test
    public void myLikesAndWhoLikesMeOpenTheRightUser() throws IOException {
        mine("13900000002");
        // Without VIP the like lists open nothing and a toast is shown.
        assertNull(tap(R.id.my_aff_my_like_layout));
        assertEquals("请先开通会员", toast());
        vipNow(2);
        ActivityUserMyLike mine = open(ActivityUserMyLike.class, tap(R.id.my_aff_my_like_layout));
        assertEquals("我喜欢的", text(mine, R.id.title));
        TestServer.waitFor(() -> mine.keyValue_adapter.size() == 1);
        ActivityUserMyLike me = open(ActivityUserMyLike.class, tap(R.id.myAffMyPriseLayout));
        assertEquals("喜欢我的", text(me, R.id.title));
        TestServer.waitFor(() -> me.keyValue_adapter.size() == 2);
        TestServer.idleFor(100);
        ((RecyclerView) mine.findViewById(R.id.recycler_talk_main)).getChildAt(0).findViewById(R.id.device_layout).performClick();
        // The single user 小雨 likes opens with id 6.
        assertEquals("6", shadowOf(app).getNextStartedActivity().getStringExtra("final_value"));
    }

    @Test
    public void guidesListAndText() {
        mine("13900000001");
        ActivityGuideList guides = open(ActivityGuideList.class, tap(R.id.one));
        assertEquals("使用攻略", text(guides, R.id.title));
        TestServer.waitFor(() -> guides.keyValue_adapter.size() == 2);
        TestServer.idleFor(100);
        RecyclerView rv = guides.findViewById(R.id.recycler_talk_main);
        // The second guide's title, which its dialog shows as well.
        assertEquals("如何发布搭子", ((TextView) rv.getChildAt(1).findViewById(R.id.guide_title)).getText().toString());
        rv.getChildAt(1).findViewById(R.id.layout).performClick();
        TestServer.waitFor(() -> dialog(guides.getSupportFragmentManager(), FragmentDialogMatchAgree.class) != null);
        DialogFragment d = dialog(guides.getSupportFragmentManager(), FragmentDialogMatchAgree.class);
        assertEquals("如何发布搭子", ((TextView) inDialog(d, R.id.title)).getText().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView) inDialog(d, R.id.wv_content));
        // The guide's body is loaded into the dialog's WebView as HTML data.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("填写活动信息"));
        // the system may re-create the page while the dialog shows
        guides.recreate();
        // After the re-creation 100 ms pass before the next entry is tapped.
        TestServer.idleFor(100);

        ActivityGuideList net = open(ActivityGuideList.class, tap(R.id.five));
        assertEquals("净网行动", text(net, R.id.title));
        TestServer.waitFor(() -> net.keyValue_adapter.size() == 2);
        assertEquals("净网行动说明", net.keyValue_adapter.get(0).getTitle());
    }

    @Test
    public void communityRulesShowTheStoredTexts() {
        mine("13900000001");
        // Waits for the last of the rule texts to be stored before opening the dialogs.
        TestServer.waitFor(() -> !UserPreferences.getInstance().agreeUserGet("agree_punish_rule").isEmpty());
        int[] ids = {R.id.two, R.id.three, R.id.four};
        String[] titles = {"用户行为规范", "防骗指南", "处罚公告"};
        String[] keys = {"user_conduct_rule", "fraud_prevention_rule", "punish_rule"};
        for (int i = 0; i < 3; i++) {
            // Each rule entry starts no activity; it shows a dialog in the fragment's child
            // manager with the text stored under its key.
            assertNull(tap(ids[i]));
            DialogFragment d = dialog(my().getChildFragmentManager(), FragmentDialogMatchAgree.class);
            assertEquals(titles[i], ((TextView) inDialog(d, R.id.title)).getText().toString());
            String html = shadowOf((android.webkit.WebView) inDialog(d, R.id.wv_content)).getLastLoadDataWithBaseURL().data;
            assertTrue(html.contains(server.store.agreements.get(keys[i])));
            // Each dialog is closed before the next entry is tapped.
            d.dismiss();
        }
    }

    @Test
    public void customerServiceOpensNothingWithoutWeChat() {
        mine("13900000001");
        // With no WeChat client installed, the customer service entry starts nothing and home
        // stays open.
        assertNull(tap(R.id.layoutSuggest));
        assertFalse(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void inviteFriendsByGender() {
        mine("13900000002");
        ActivityInviteGirlMain girl = open(ActivityInviteGirlMain.class, tap(R.id.myYaoQin));
        // The adapter exists only after the invite data has loaded.
        TestServer.waitFor(() -> girl.adapter != null && girl.adapter.getItemCount() > 0);
        assertTrue(text(girl, R.id.txt).startsWith("1、邀请好友注册并登录"));
        assertEquals("2好友登录", text(girl, R.id.sign_num));
        // Girl invite figures come from the seeded invites: two logins and one friend who paid.
        assertEquals("获取了14天的体验会员", text(girl, R.id.sign_content));
        assertEquals("1好友开通会员", text(girl, R.id.vip_num));
        assertEquals("获取了6.00", text(girl, R.id.vip_content));
        TestServer.idleFor(100);
        View top = ((RecyclerView) girl.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals("小雨", ((TextView) top.findViewById(R.id.name)).getText().toString());
        assertEquals("累计获取368.50元", ((TextView) top.findViewById(R.id.account_tell)).getText().toString());

        // mine() logs in the boy and builds a new home screen in the same test.
        mine("13900000001");
        ActivityInviteBoyMain boy = open(ActivityInviteBoyMain.class, tap(R.id.myYaoQin));
        // The boy has no invites, so every figure is 0.
        TestServer.waitFor(() -> text(boy, R.id.sign_num).equals("0好友登录"));
        assertEquals("获取了0天的体验会员", text(boy, R.id.sign_content));
        assertEquals("获取了0", text(boy, R.id.vip_content));
    }

    @Test
    public void sharePosterToWeChatAndGallery() {
        mine("13900000002");
        ActivityInviteGirlMain invite = open(ActivityInviteGirlMain.class, tap(R.id.myYaoQin));
        invite.findViewById(R.id.sub).performClick();
        // Runs the pending transaction so the share dialog can be found under the tag "comment".
        invite.getSupportFragmentManager().executePendingTransactions();
        FragmentDialogShareGirl share = (FragmentDialogShareGirl) invite.getSupportFragmentManager().findFragmentByTag("comment");
        assertEquals("每周用户首次分享海报到朋友圈", ((TextView) inDialog(share, R.id.title)).getText().toString());
        inDialog(share, R.id.two).performClick();
        // Sharing before the share codes have loaded is refused with this toast.
        assertEquals("未获取到分享信息", toast());
        TestServer.waitFor(() -> !share.qrCode.isEmpty());
        // The share link starts with the server's base address.
        assertTrue(share.shareCode.startsWith(server.baseUrl()));
        TestServer.idleFor(600);
        inDialog(share, R.id.two).performClick();
        // The second share tap records a share for user 2 on the server, then reports that WeChat
        // is missing.
        TestServer.waitFor(() -> { synchronized (server.store) { return Store.first(server.store.shares, s -> s.user_id == 2) != null; } });
        assertEquals("您还未安装微信客户端", toast());
        inDialog(share, R.id.three).performClick();
        // The third item saves the poster to the gallery.
        assertEquals("图片已保存到相册", toast());
    }

    @Test
    public void everyEntryOpensItsScreen() {
        mine("13900000002");
        // The settings entry opens ActivitySetInfo with the fragment flag FragmentAppSet.
        Intent set = tap(R.id.se);
        assertEquals(ActivitySetInfo.class.getName(), set.getComponent().getClassName());
        assertEquals("FragmentAppSet", set.getStringExtra("final_fragment_flag"));
        assertEquals(ActivityMoneyBox.class.getName(), tap(R.id.my_money_box).getComponent().getClassName());
        Intent bank = tap(R.id.seven);
        assertEquals(ActivityBankInfo.class.getName(), bank.getComponent().getClassName());
        assertEquals("FragmentBankList", bank.getStringExtra("final_fragment_flag"));
        assertEquals(ActivityAuthMain.class.getName(), tap(R.id.myRenZe).getComponent().getClassName());
        Intent wx = tap(R.id.my_wx);
        assertEquals(ActivityAuthWxQq.class.getName(), wx.getComponent().getClassName());
        // The WeChat entry passes the user's WeChat id to the edit screen.
        assertEquals("xiaoyu_99", wx.getStringExtra("wx"));
        // The VIP entry opens the girl VIP page for 小雨 and the boy VIP page for 阿杰.
        assertEquals(ActivityVipGirlMain.class.getName(), tap(R.id.vip_open).getComponent().getClassName());
        assertEquals(ActivityMyDaZi.class.getName(), tap(R.id.my_da_zi).getComponent().getClassName());
        assertEquals(ActivityMyDynamics.class.getName(), tap(R.id.my_dynamics).getComponent().getClassName());
        mine("13900000001");
        assertEquals(ActivityBoyVipMain.class.getName(), tap(R.id.vip_open).getComponent().getClassName());
    }
}
