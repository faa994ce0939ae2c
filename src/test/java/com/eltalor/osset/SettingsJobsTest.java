/*
 * Robolectric tests cover the settings host ActivitySetInfo and the shield page ActivityOffSet,
 * reached from the my page of ActivityHomeMain. They check the version and update prompt, the user
 * agreement, log-out, the two shield switches, the account-deletion request, the crash log and the
 * about page. fromMyPage logs user 1 in, finds a row by its visible text, scrolls it fully on
 * screen, taps it and opens the settings activity the app started. Dialogs are found as the child
 * fragment tagged comment inside fl_main, and started activities are read from the shadow
 * application's queue. setUp and tearDown save and restore the store's version fields and drop
 * user 1's logoff requests.
 */
package com.eltalor.osset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltalor.ali.ActivityAliLogin;
import com.eltalor.base.App;
import com.eltalor.db.UserPreferences;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.home.FragmentHomeMy;
import com.eltalor.log.TXTManager;
import com.eltalor.testing.TestServer;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.BackendServer;
import stubserver.Store;

/** Settings, shield switches, account deletion, the crash log, about. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // a phone's screen: the my page's lower rows need a scroll
public class SettingsJobsTest {
    private BackendServer server;
    private App app;
    /**
     * Store's android version and versionName as found in setUp; tearDown writes them back because
     * the version test changes them.
     */
    private String[] build;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = (App) RuntimeEnvironment.getApplication();
        synchronized (server.store) {
            build = new String[]{server.store.settings.android.version, server.store.settings.android.versionName};
            // Drops any logoff request user 1 already has, so the deletion test's lookup can find
            // only the one it submits.
            server.store.requests.removeIf(q -> q.user_id == 1 && q.kind.equals("logoff"));
        }
    }

    /** Leaves the stand-in as it was for the other tests. */
    @After
    public void tearDown() {
        // Dismisses a progress dialog through ViewTool so one left open by a test does not carry
        // over.
        ViewTool.dismissProgressDialog();
        synchronized (server.store) {
            server.store.requests.removeIf(q -> q.user_id == 1 && q.kind.equals("logoff"));
            server.store.settings.android.version = build[0];
            server.store.settings.android.versionName = build[1];
        }
    }

    // Version, phone, the user agreement, the entries; logging out clears the user and opens login.
    @Test
    public void settingsShowVersionPhoneAgreementAndLogOut() {
        ActivitySetInfo settings = settings();
        assertEquals("设置", text(settings, R.id.title));
        assertEquals("1.0", text(settings, R.id.appSetVer));
        assertEquals("13900000001", text(settings, R.id.appSetPhone));
        click(settings.findViewById(R.id.agreeUser));
        Dialog agreement = dialog(settings);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        synchronized (server.store) {
            assertTrue(Shadows.shadowOf((WebView) agreement.findViewById(R.id.wv_content))
                    .getLastLoadDataWithBaseURL().data.contains(server.store.agreements.get("user_rule")));
        }
        click(settings.findViewById(R.id.offSet));
        started(ActivityOffSet.class);
        click(settings.findViewById(R.id.app_set_account_dis));
        Intent dis = started(ActivitySetInfo.class);
        // The deletion entry reopens ActivitySetInfo and names, through extras, the fragment to
        // host and the title to show.
        assertEquals("FragmentAccountDis", dis.getStringExtra("final_fragment_flag"));
        assertEquals("注销账号", dis.getStringExtra("final_title"));

        click(settings.findViewById(R.id.appSetAccountOut));
        // Log-out empties the token and the stored mobile and sets the first-open flag back to
        // true before the login screen opens.
        assertTrue(UserPreferences.getInstance().getApitoken().isEmpty());
        assertTrue(UserPreferences.getInstance().getUserInfo().getMobile().isEmpty());
        assertTrue(UserPreferences.getInstance().getIsFirstTimeOpen());
        started(ActivityAliLogin.class);
        assertTrue(settings.isFinishing());
    }

    // Version check: the same build offers nothing; a newer one turns the label red and its tap asks to update.
    @Test
    public void versionTapOffersOnlyANewerBuild() {
        ActivitySetInfo same = settings();
        // Lets a full second of wall time pass first, so the check started when the screen opened
        // can answer. The latest dialog staying the same object then proves the tap showed
        // nothing.
        long until = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        Dialog before = ShadowDialog.getLatestDialog();
        click(same.findViewById(R.id.appSetVer));
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("1.0", text(same, R.id.appSetVer));

        synchronized (server.store) {
            // Version code 2 with name 2.0 is newer than the app's 1.0, so the reopened screen
            // shows 最新版本 v2.0 in red.
            server.store.settings.android.version = "2";
            server.store.settings.android.versionName = "2.0";
        }
        // Allows package installs in the shadow package manager before the update prompt is
        // reached.
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // A second settings screen built from the first one's intent, so it loads the changed
        // version.
        ActivitySetInfo newer = open(ActivitySetInfo.class, same.getIntent());
        TextView ver = newer.findViewById(R.id.appSetVer);
        TestServer.waitFor(() -> ver.getText().toString().equals("最新版本 v2.0"));
        assertEquals(Color.RED, ver.getCurrentTextColor());
        click(ver);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("软件版本更新", ((TextView) update.findViewById(R.id.dialog_alert)).getText().toString());
        synchronized (server.store) {
            assertEquals(server.store.settings.android.remark,
                    ((TextView) update.findViewById(R.id.dialog_messge)).getText().toString());
        }
        // Closed here so the update dialog stays out of later dialog lookups.
        update.dismiss();
    }

    @Test
    public void shieldSwitchesAreSavedAndRestored() {
        ActivitySetInfo settings = settings();
        click(settings.findViewById(R.id.offSet));
        ActivityOffSet page = open(ActivityOffSet.class, started(ActivityOffSet.class));
        click(page.findViewById(R.id.offAffSet));
        assertTrue(UserPreferences.getInstance().getOffAff());
        assertFalse(UserPreferences.getInstance().getOffHot());
        // Reopening the page from settings shows the switches as read back from UserPreferences.
        page.finish();

        click(settings.findViewById(R.id.offSet));
        page = open(ActivityOffSet.class, started(ActivityOffSet.class));
        assertTrue(((CompoundButton) page.findViewById(R.id.offAffSet)).isChecked());
        assertFalse(((CompoundButton) page.findViewById(R.id.offHotSet)).isChecked());
        // Turning hot on and aff off flips both saved values the other way.
        click(page.findViewById(R.id.offHotSet));
        click(page.findViewById(R.id.offAffSet));
        assertTrue(UserPreferences.getInstance().getOffHot());
        assertFalse(UserPreferences.getInstance().getOffAff());
    }

    // 5 s countdown, a reason of 10+ characters, the request stored; the user stays logged in.
    @Test
    public void deleteAccountCountsDownAsksReasonAndStoresRequest() {
        ActivitySetInfo settings = settings();
        click(settings.findViewById(R.id.app_set_account_dis));
        ActivitySetInfo page = open(ActivitySetInfo.class, started(ActivitySetInfo.class));
        assertEquals("注销账号", text(page, R.id.title));
        TextView dis = page.findViewById(R.id.dis);
        // While the countdown shows 1 to 5 seconds left, the button is not clickable and tapping
        // it opens no prompt.
        assertTrue(dis.getText().toString().matches("继续注销（[1-5]）"));
        assertFalse(dis.isClickable());
        click(dis);
        assertNull(fragmentDialog(page));
        // After 5000 ms of idle time the countdown has ended.
        TestServer.idleFor(5000);
        assertEquals("继续注销", dis.getText().toString());
        assertTrue(dis.isClickable());

        click(dis);
        Dialog reason = dialog(page);
        EditText edit = reason.findViewById(R.id.dis_account_edit);
        // With its four spaces this text is 11 characters but only 7 without them; its refusal
        // shows that the spaces are not counted toward the minimum of 10.
        edit.setText("  不想用了，谢谢  ");
        click(reason.findViewById(R.id.ok));
        assertEquals("原因描述不少于10个字！", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());
        // This reason is 14 characters, enough to pass.
        edit.setText("找到对象了，不再需要这个应用");
        click(reason.findViewById(R.id.ok));
        assertFalse(reason.isShowing());
        TestServer.idleFor(800);
        TestServer.waitFor(() -> "已提交注销".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store) {
            Store.Request q = Store.first(server.store.requests, r -> r.user_id == 1 && r.kind.equals("logoff"));
            assertEquals("找到对象了，不再需要这个应用", q.reason);
            // The token still maps to user 1, so submitting a deletion request leaves the user
            // logged in.
            assertEquals(Integer.valueOf(1), server.store.tokens.get(UserPreferences.getInstance().getApitoken()));
        }
        click(page.findViewById(R.id.cancel));
        assertTrue(page.isFinishing());
    }

    // What the crash handler logged (the "bug" button's division by zero) shows in the log dialog.
    @Test
    public void logDialogShowsWhatTheCrashHandlerWrote() {
        // Reaches the App's handleException through reflection, twice, so two entries are logged
        // without crashing the test; the log reads back each message on its own line, in order.
        ReflectionHelpers.callInstanceMethod(app, "handleException",
                ClassParameter.from(Throwable.class, new ArithmeticException("divide by zero")));
        ReflectionHelpers.callInstanceMethod(app, "handleException",
                ClassParameter.from(Throwable.class, new IllegalStateException("second crash")));
        ActivitySetInfo settings = settings();
        click(settings.findViewById(R.id.bugShow));
        Dialog log = dialog(settings);
        assertEquals("日志", ((TextView) log.findViewById(R.id.title)).getText().toString());
        // The dialog shows exactly what TXTManager.readFromXML returns.
        assertEquals(TXTManager.readFromXML(), ((TextView) log.findViewById(R.id.wv_content)).getText().toString());
        assertEquals("divide by zero\nsecond crash\n", TXTManager.readFromXML());
    }

    // The my page's about row opens FragmentAbout in the settings host.
    @Test
    public void aboutShowsNameVersionLogoAndOpensLink() {
        ActivitySetInfo about = fromMyPage("关于我们");
        assertEquals("关于我们", text(about, R.id.title));
        assertEquals("觅觅", text(about, R.id.version_app_name));
        assertEquals("Verision:1.0", text(about, R.id.version_code_name));
        assertEquals("APP备案编号:川ICP备2024092号-58A", text(about, R.id.version_code));
        // The logo's drawable must have been created from default_logo.
        assertEquals(R.mipmap.default_logo,
                Shadows.shadowOf(((ImageView) about.findViewById(R.id.ver_logo)).getDrawable()).getCreatedFromResId());
        assertEquals("查询链接:https:xxxxx", text(about, R.id.version_link));
        // The link text's part after the label is opened as an ACTION_VIEW intent.
        click(about.findViewById(R.id.version_link));
        Intent link = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https:xxxxx", link.getDataString());
    }

    // ---- helpers ----

    /** Logs user 1 in, opens the my page and taps its settings entry. */
    private ActivitySetInfo settings() {
        return fromMyPage("设置");
    }

    /**
     * Logs user 1 in, opens the my page, scrolls the row that shows this word into view and taps it
     * (the entry that opens the settings host).
     */
    private ActivitySetInfo fromMyPage(String word) {
        TestServer.logIn("13900000001");
        ActivityHomeMain home = open(ActivityHomeMain.class, null);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        TestServer.waitFor(() -> home.findViewById(R.id.infoBase) != null
                && home.findViewById(R.id.infoBase).getVisibility() == View.VISIBLE);
        View my = null;
        // If no FragmentHomeMy is found, my stays null, shown returns null and the assertion below
        // fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHomeMy) my = f.getView();
        }
        View row = shown(my, word);
        assertTrue("no row shows " + word, row != null);
        while (!row.isClickable()) row = (View) row.getParent();
        // Asks for the whole row on screen at once, then runs the main looper so the scroll takes
        // effect. The 720dp height leaves lower rows below the fold until then.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(word + " is off the screen", row.getGlobalVisibleRect(seen));
        // A row only partly on screen would give a visible height smaller than its own.
        assertEquals(word + " is cut off", row.getHeight(), seen.height());
        click(row);
        return open(ActivitySetInfo.class, started(ActivitySetInfo.class));
    }

    /** The shown TextView under this view whose text is exactly this word. */
    private static View shown(View view, String word) {
        // Depth first, so the first match in child order wins; isShown also checks every ancestor,
        // so text under a hidden parent never matches.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(word)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog fragment the hosted fragment shows. */
    private static DialogFragment fragmentDialog(FragmentActivity host) {
        // Returns null while the prompt has not been added, which the countdown check relies on.
        return (DialogFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_main)
                .getChildFragmentManager().findFragmentByTag("comment");
    }

    private static Dialog dialog(FragmentActivity host) {
        // The fragment can exist before its Dialog is built, so both are waited for.
        TestServer.waitFor(() -> fragmentDialog(host) != null && fragmentDialog(host).getDialog() != null);
        return fragmentDialog(host).getDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the app to start an activity of this class (others started before are passed over). */
    private Intent started(Class<? extends Activity> cls) {
        // One-element array so the lambda can record the match.
        Intent[] found = new Intent[1];
        TestServer.waitFor(() -> {
            // Each intent read is taken off the queue, so intents of other classes before the
            // match are dropped for good. The loop stops at the match and leaves later intents
            // queued.
            for (Intent i; found[0] == null && (i = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void click(View view) {
        // Every tap is preceded by 600 ms of idle time through TestServer.idleFor.
        TestServer.idleFor(600);
        view.performClick();
    }
}
