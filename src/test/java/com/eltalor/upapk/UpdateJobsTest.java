package com.eltalor.upapk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.eltalor.SkipToPager;
import com.eltalor.base.App;
import com.eltalor.file.FileLess;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.osset.ActivitySetInfo;
import com.eltalor.testing.TestServer;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubserver.BackendServer;

/** Checking for and installing a new build, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {
    private BackendServer server;
    private App app;

    @Before
    public void setUp() {
        // Must run before logIn and before any screen opens. Within one sandbox it reuses the
        // running server and resets it when the Application is new.
        server = TestServer.start();
        app = (App) RuntimeEnvironment.getApplication();
        // Stores the token and consent as the app would, so screens start as a logged-in user and
        // skip login.
        TestServer.logIn("13900000001");
    }

    @After
    public void tearDown() {
        // Closes any progress dialog that ViewTool still shows, so it does not carry into the next
        // test.
        ViewTool.dismissProgressDialog();
    }

    // From home: a newer build → update dialog → download with progress → install of the APK,
    // which lies in the app's cache folder.
    @Test
    public void homeOffersNewerBuildDownloadsAndInstallsIt() throws IOException {
        // The app's own version shows as 1.0 in the settings test, so version "2" named "1.1"
        // counts as newer.
        serveVersion("2", "1.1");
        // With the install right granted, the offer leads straight to the download dialog; the
        // settings test shows the path without it.
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // setup() runs create, start and resume, and the update check starts from there.
        Robolectric.buildActivity(ActivityHomeMain.class).setup();
        Dialog notice = waitForDialog(SmartAlertDialog.class);
        assertEquals("软件版本更新", text(notice, R.id.dialog_alert));
        assertEquals("1. 优化登录体验\n2. 修复已知问题", text(notice, R.id.dialog_messge));
        notice.findViewById(R.id.dialog_ok).performClick();
        assertFalse(notice.isShowing());
        Dialog progress = waitForDialog(SmartProgressDialog.class);

        // The earlier log-in and home start may have queued other activity starts; startedView
        // skips them and takes the first ACTION_VIEW.
        Intent install = startedView(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri apk = install.getData();
        assertEquals("com.elridex.mm.fileprovider", apk.getAuthority());
        File saved = new File(UpdateHelper.saveFileName);
        // The download lands in the cache folder named by FileLess, which TestServer
        // re-initialises for each test's data dir.
        assertEquals(new File(FileLess.APP_CACHE_GLIDE), saved.getParentFile());
        // The content URI hides the real path: it carries the provider's root name, the package,
        // and only the file name.
        assertEquals("/files/" + app.getPackageName() + "/" + saved.getName(), apk.getPath());
        // The lock guards the store while the seeded APK's bytes are read, so the saved file must
        // equal them byte for byte.
        synchronized (server.store) {
            assertArrayEquals(server.store.files.get(BackendServer.APK_PATH).bytes, Files.readAllBytes(saved.toPath()));
        }
        // The title may change only after the install intent is sent, so it is waited for and not
        // asserted at once.
        TestServer.waitFor(() -> "下载完成".equals(text(progress, R.id.dialog_alert)));
    }

    // From settings: the same version offers nothing; without the install right the settings page
    // opens; cancel closes the dialog and downloads nothing.
    @Test
    public void settingsSameVersionNothingNoInstallRightOpensSettingsCancelDownloadsNothing() {
        // The server still advertises the seeded version here, so this first screen finds nothing
        // newer.
        Activity settings = openSettings();
        TextView version = settings.findViewById(R.id.appSetVer);
        // With nothing to change on screen there is no condition to wait on, so a full second of
        // the looper runs to let the check's answer arrive and be handled.
        long until = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        assertEquals("1.0", version.getText().toString());
        // click runs 600 ms of the app's timers before tapping.
        click(version);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // A settings screen checks only when it opens, so after the server's version changes a new
        // one is opened.
        serveVersion("2", "1.1");
        Activity newer = openSettings();
        TextView offer = newer.findViewById(R.id.appSetVer);
        TestServer.waitFor(() -> "最新版本 v1.1".equals(offer.getText().toString()));
        click(offer);
        // Without the install right the tap shows a toast and sends the user to the system page
        // for unknown sources, with no dialog.
        assertEquals("请允许安装未知来源应用", ShadowToast.getTextOfLatestToast());
        Intent grant = startedView(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        assertEquals("package:" + app.getPackageName(), grant.getDataString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // After the right is granted, the same tap now shows the offer dialog.
        click(offer);
        Dialog notice = waitForDialog(SmartAlertDialog.class);
        notice.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(notice.isShowing());
        // This gives any download one second to start, so the missing progress dialog means cancel
        // really stopped it.
        long later = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > later);
        assertNull(shown(SmartProgressDialog.class));
        // peek leaves the queue as it is; null means cancel started no install and no settings
        // page.
        assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
    }

    private void serveVersion(String version, String name) {
        synchronized (server.store) {
            server.store.settings.android.version = version;
            server.store.settings.android.versionName = name;
        }
    }

    private Activity openSettings() {
        // The page is started through the app, and Robolectric does not launch it, so the intent
        // is read from the app's queue and the activity is built by hand.
        SkipToPager.toActivitySetInfo("设置", "FragmentAppSet");
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitySetInfo.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySetInfo.class, intent).setup().get();
    }

    /** Waits for a showing dialog of this class. */
    private static Dialog waitForDialog(Class<? extends Dialog> cls) {
        TestServer.waitFor(() -> shown(cls) != null);
        return shown(cls);
    }

    private static Dialog shown(Class<? extends Dialog> cls) {
        // The shown-dialogs list can still hold dialogs that have closed, so only one that is
        // still showing counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }

    /** Waits for the app to start an activity with this action (others started before are passed over). */
    private Intent startedView(String action) {
        // A one-element array lets the lambda keep what it finds across the polls of waitFor.
        Intent[] found = new Intent[1];
        TestServer.waitFor(() -> {
            // Each poll takes started intents off the queue until one matches, and stops there so
            // later starts stay queued.
            for (Intent i; found[0] == null && (i = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                if (action.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // Advances the main looper's clock 600 ms, so delayed work posted by earlier steps has run
        // before the tap.
        TestServer.idleFor(600);
        view.performClick();
    }
}
