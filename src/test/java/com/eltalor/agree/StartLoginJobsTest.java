/*
 * Drives the app's start, consent, login, registration and session-expiry flows through real
 * activities under Robolectric, against the in-process test backend that is started before each
 * test. Tests build activities with open and act through click, back, tapSpan and the SIM number
 * setter. They then check what the app started, toasted or stored in UserPreferences, and what the
 * backend's store holds. Reads and writes of the backend store are synchronized on the store
 * object. The helpers at the end chain flows that several tests reuse: sending an SMS code,
 * reaching registration with a new number, and picking a birthday.
 */
package com.eltalor.agree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.eltalor.add.ActivityDaZiAdd;
import com.eltalor.add.ActivityDynamicsAdd;
import com.eltalor.add.ActivityPerfectUserInfo;
import com.eltalor.ali.ActivityAliLogin;
import com.eltalor.base.App;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.dialog.FragmentDialogSplash;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.home.page.ActivityDyAff;
import com.eltalor.media.AudioAidlService;
import com.eltalor.osset.ActivitySetInfo;
import com.eltalor.testing.GlyphWidthPaint;
import com.eltalor.testing.TestServer;
import com.eltalor.tools.$;
import com.eltalor.tools.ViewTool;
import com.eltalor.vip.ActivityBoyVipMain;
import com.elridex.mm.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.rong.imlib.ImStore;
import stubserver.BackendServer;
import stubserver.Store;

/** Start, consent and login, from the launcher on, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginJobsTest {
    /**
     * Preference keys under which the first launch must have stored a non-empty rule text.
     */
    private static final String[] AGREE_KEYS = {"agree_user", "agree_policy", "agree_vip_rule",
            "agree_user_conduct_rule", "agree_fraud_prevention_rule", "agree_punish_rule",
            "agree_active_rule", "agree_article_rule", "read_agree_check_phone"};

    /**
     * Started anew in setUp; tests set its down flag to make requests fail, and in every such case
     * they clear it again in a finally block.
     */
    private BackendServer server;
    private App app;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = (App) RuntimeEnvironment.getApplication();
    }

    /** The app's one progress dialog is static: leave none from this test's screens to the next test. */
    @After
    public void tearDown() {
        ViewTool.dismissProgressDialog();
    }

    @Test
    public void appStartSetsInstanceConfigCrashHandlerAndFresco() {
        assertSame(app, App.getInstance());
        assertSame(app, $.sAppContext);
        // The default handler's class must be declared inside App, which ties the installed crash
        // handler to App without naming the handler class.
        assertSame(App.class, Thread.getDefaultUncaughtExceptionHandler().getClass().getEnclosingClass());
        assertTrue(Fresco.hasBeenInitialized());
    }

    // The splash with a stored session starts the SDKs, then opens home.
    @Test
    public void splashWithTokenStartsSdksConnectsImAndOpensHome() {
        // Leaves the user info, including its IM token, already stored, so the splash takes its
        // logged-in branch.
        storedSessionOf("13900000002");
        Activity splash = open(SplashActivity.class, launchIntent());
        // The splash starting a service is the first observable sign that it started the SDKs; the
        // wait polls until any service start is recorded.
        TestServer.waitFor(() -> Shadows.shadowOf(app).peekNextStartedService() != null);
        assertEquals(AudioAidlService.class.getName(),
                Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Two seconds of scheduled work let the splash's delayed step open home.
        TestServer.idleFor(2000);
        TestServer.started(ActivityHomeMain.class);
        assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().contains(app.serviceConnection));
        // The backend maps this number to user id 2, which is the id that IM must connect as.
        TestServer.waitFor(() -> "2".equals(ImStore.connectedUserId()));
        assertTrue(splash.isFinishing());
    }

    // First launch: rules stored, consent dialog, "ok" stores consent, 2 s later the login screen.
    @Test
    @Config(shadows = GlyphWidthPaint.class)
    public void firstLaunchStoresRulesAsksConsentThenOpensLogin() {
        // The manifest's launcher intent must resolve to the splash, so that this test follows a
        // real start.
        assertEquals(SplashActivity.class.getName(), launchIntent().getComponent().getClassName());
        SplashActivity splash = open(SplashActivity.class, launchIntent());
        View ok = dialogView(splash, FragmentDialogSplash.class, R.id.ok);
        for (String key : AGREE_KEYS) {
            assertFalse(key, UserPreferences.getInstance().agreeUserGet(key).isEmpty());
        }
        // The consent text (wider than the screen on one line) wraps inside it.
        View consent = dialogView(splash, FragmentDialogSplash.class, R.id.disAccountContent);
        int[] at = new int[2];
        consent.getLocationOnScreen(at);
        assertTrue(at[0] + consent.getWidth() <= app.getResources().getDisplayMetrics().widthPixels);
        click(ok);
        assertTrue(UserPreferences.getInstance().getIsFirstTimeOpen());
        // A timing check: nothing has started after 1 s, and login has started by 2 s, so the
        // splash's delay lies between the two.
        TestServer.idleFor(1000);
        assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
        TestServer.idleFor(1000);
        TestServer.started(ActivityAliLogin.class);
        assertTrue(splash.isFinishing());
    }

    // Checks: "cancel" ends the app without consent; with the server down the splash stays.
    @Test
    public void consentCancelClosesSplashAndServerDownKeepsIt() {
        SplashActivity splash = open(SplashActivity.class, launchIntent());
        // Cancelling must finish the splash and leave the first-open flag false, so no consent is
        // recorded.
        click(dialogView(splash, FragmentDialogSplash.class, R.id.cancel));
        assertTrue(splash.isFinishing());
        assertFalse(UserPreferences.getInstance().getIsFirstTimeOpen());

        // Consent is stored beforehand, so the second splash skips the dialog and reaches its
        // network step, which fails while the server is down.
        UserPreferences.getInstance().saveFirstTimeOpen(true);
        server.down = true;
        try {
            splash = open(SplashActivity.class, launchIntent());
            // Waits one real second so the failing request can return before the flag is restored.
            long until = System.currentTimeMillis() + 1000;
            TestServer.waitFor(() -> System.currentTimeMillis() > until);
            TestServer.idleFor(3000);
        } finally {
            server.down = false;
        }
        // With the server down, the splash must neither start an activity nor finish.
        assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void deepLinkRoutesOnlyAfterConsent() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("elridexmm://open"));
        // Resolves the activity that the manifest declares for this view intent, so the intent
        // filter is checked as well as the routing.
        link.setComponent(app.getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        assertEquals(DeeLinkActivity.class.getName(), link.getComponent().getClassName());

        // Without stored consent, the link activity neither routes anywhere nor finishes.
        Activity deepLink = open(DeeLinkActivity.class, link);
        TestServer.idleFor(3000);
        assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
        assertFalse(deepLink.isFinishing());

        // With consent but no session, the link leads to login and finishes itself.
        UserPreferences.getInstance().saveFirstTimeOpen(true);
        deepLink = open(DeeLinkActivity.class, link);
        TestServer.idleFor(2000);
        TestServer.started(ActivityAliLogin.class);
        assertTrue(deepLink.isFinishing());

        // With a stored session the link starts the SDKs as the splash does: IM connects as that user.
        storedSessionOf("13900000002");
        open(DeeLinkActivity.class, link);
        TestServer.idleFor(2000);
        TestServer.started(ActivityHomeMain.class);
        TestServer.waitFor(() -> "2".equals(ImStore.connectedUserId()));
    }

    // The consent dialog's and the login page's links show the stored texts.
    @Test
    public void agreementLinksOpenTheStoredTexts() {
        SplashActivity splash = open(SplashActivity.class, launchIntent());
        TextView consent = (TextView) dialogView(splash, FragmentDialogSplash.class, R.id.disAccountContent);
        // Span labels include the book-title brackets, because tapSpan compares the span's exact
        // text.
        tapSpan(consent, "《隐私政策》");
        assertAgreement(splash, "隐私政策", "privacy_rule");

        ActivityAliLogin login = open(ActivityAliLogin.class, null);
        TextView links = login.findViewById(R.id.version_agreement);
        tapSpan(links, "《用户协议》");
        assertAgreement(login, "用户协议", "user_rule");
        tapSpan(links, "《统一认证服务条款》");
        assertAgreement(login, "统一认证服务条款", "auth_rule");
    }

    // My page, settings, the VIP page and the publish pages show the texts the app stored.
    @Test
    public void ruleTextsOpenFromMyPageSettingsVipAndPublishPages() {
        TestServer.logIn("13900000001");
        ActivityHomeMain home = open(ActivityHomeMain.class, null);
        // A gender above zero is taken as the sign that home has fetched and stored the user info.
        TestServer.waitFor(() -> UserPreferences.getInstance().getUserInfo().getGender() > 0);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        // Once the fourth rule entry exists, the mine page has been built, so entries two to four
        // can be clicked.
        TestServer.waitFor(() -> home.findViewById(R.id.four) != null);
        click(home.findViewById(R.id.two));
        assertAgreement(home, "用户行为规范", "user_conduct_rule");
        click(home.findViewById(R.id.three));
        assertAgreement(home, "防骗指南", "fraud_prevention_rule");
        click(home.findViewById(R.id.four));
        assertAgreement(home, "处罚公告", "punish_rule");

        click(home.findViewById(R.id.se));
        // Settings is opened from the intent that home actually started, so any extras it passes
        // reach the activity.
        FragmentActivity settings = open(ActivitySetInfo.class, TestServer.started(ActivitySetInfo.class));
        click(settings.findViewById(R.id.app_set_agree));
        assertAgreement(settings, "隐私政策", "privacy_rule");
        // The VIP entry is also clicked on home's mine page, not on settings.
        click(home.findViewById(R.id.vip_open));
        FragmentActivity vip = open(ActivityBoyVipMain.class, TestServer.started(ActivityBoyVipMain.class));
        tapSpan(vip.findViewById(R.id.agree), "《会员协议》");
        assertAgreement(vip, "会员协议", "vip_rule");

        // Both publish pages use the same link label but must show different stored texts, under
        // article_rule and active_rule.
        ActivityDynamicsAdd.startToActivity(home);
        FragmentActivity post = open(ActivityDynamicsAdd.class, TestServer.started(ActivityDynamicsAdd.class));
        tapSpan(post.findViewById(R.id.agree), "《动态审核规范》");
        assertAgreement(post, "动态审核规范", "article_rule");
        ActivityDaZiAdd.startToActivity(home);
        FragmentActivity dazi = open(ActivityDaZiAdd.class, TestServer.started(ActivityDaZiAdd.class));
        tapSpan(dazi.findViewById(R.id.agree), "《动态审核规范》");
        assertAgreement(dazi, "动态审核规范", "active_rule");
    }

    // One-tap with the SIM's number signs a known user in.
    @Test
    public void oneTapLoginSignsKnownUserIn() {
        // Sets the line-1 number that the TelephonyManager shadow reports for the device.
        simNumber("13900000001");
        ActivityAliLogin login = open(ActivityAliLogin.class, null);
        ((CompoundButton) login.findViewById(R.id.radio_bt_protocol_login_main)).setChecked(true);
        // The consent box is ticked before the tap; left unticked, one-tap only shows a toast, as
        // the next test checks.
        click(login.findViewById(R.id.sub));
        TestServer.started(ActivityHomeMain.class);
        // The token the app stored must map to user id 1 in the backend's token table.
        synchronized (server.store) {
            assertEquals(Integer.valueOf(1), server.store.tokens.get(UserPreferences.getInstance().getApitoken()));
        }
        assertTrue(login.isFinishing());
    }

    // Branches: box unticked, a new number, no SIM number.
    @Test
    public void oneTapNeedsConsentBoxRegistersNewNumberFallsBackToSms() {
        simNumber("13900001111");
        ActivityAliLogin login = open(ActivityAliLogin.class, null);
        View sub = login.findViewById(R.id.sub);
        // With the box unticked, both routes are blocked: one-tap shows the toast, and the SMS
        // route starts nothing.
        click(sub);
        assertEquals("请阅读并同意用户协议！", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.smsLogin));
        assertNull(Shadows.shadowOf(app).peekNextStartedActivity());

        ((CompoundButton) login.findViewById(R.id.radio_bt_protocol_login_main)).setChecked(true);
        click(sub);
        // An unknown number goes to registration carrying the number, and no session token is
        // stored yet.
        assertEquals("13900001111", TestServer.started(ActivityPerfectUserInfo.class).getStringExtra("final_value"));
        assertTrue(UserPreferences.getInstance().getApitoken().isEmpty());

        // An empty SIM number sends one-tap to the phone-entry page, flagged
        // FragmentLoginPhoneOther.
        simNumber("");
        login = open(ActivityAliLogin.class, null);
        ((CompoundButton) login.findViewById(R.id.radio_bt_protocol_login_main)).setChecked(true);
        click(login.findViewById(R.id.sub));
        assertEquals("FragmentLoginPhoneOther", TestServer.started(ActivityLoginPhoneInfo.class).getStringExtra("final_fragment_flag"));

        // a number the server cannot check: its message shows and the progress dialog closes
        simNumber("+8613900001111");
        login = open(ActivityAliLogin.class, null);
        ((CompoundButton) login.findViewById(R.id.radio_bt_protocol_login_main)).setChecked(true);
        click(login.findViewById(R.id.sub));
        TestServer.waitFor(() -> "本机号码校验失败，请使用验证码登录".equals(ShadowToast.getTextOfLatestToast()));
        // ViewTool's static progress dialog field must be null again, which shows that the failure
        // path dismissed the dialog.
        assertNull(org.robolectric.util.ReflectionHelpers.getStaticField(ViewTool.class, "progressDialog"));
    }

    // A wrong number keeps the button disabled; a valid one sends the code and opens the code page.
    @Test
    public void smsLoginPhonePageSendsCodeForValidNumber() {
        sendCodeFromPhonePage("13900000001");
    }

    // The code page shows the number, and the server's code signs the known user in.
    @Test
    public void smsCodeSignsKnownUserIn() {
        ActivityLoginPhoneInfo codePage = open(ActivityLoginPhoneInfo.class, sendCodeFromPhonePage("13900000002"));
        // The page masks the middle digits of the number it sent the code to.
        assertEquals("已发送到 139******02", ((TextView) codePage.findViewById(R.id.tv_get_verification_code_to_phone)).getText().toString());
        typeCode(codePage, server.lastSmsCode("13900000002"));
        TestServer.started(ActivityHomeMain.class);
        synchronized (server.store) {
            assertEquals(Integer.valueOf(2), server.store.tokens.get(UserPreferences.getInstance().getApitoken()));
        }
        assertTrue(codePage.isFinishing());
    }

    // Checks: countdown and resend, a wrong code, a new number goes to registration.
    @Test
    public void smsCodeCountdownResendWrongCodeAndNewNumber() {
        String mobile = "13900002222";
        ActivityLoginPhoneInfo codePage = open(ActivityLoginPhoneInfo.class, sendCodeFromPhonePage(mobile));
        TextView resend = codePage.findViewById(R.id.tv_self_phone_login_enter);
        TextView countdown = codePage.findViewById(R.id.sms_code);
        // At 1 s the countdown text shows and resend is locked; once a further 60 s have passed,
        // resend is unlocked and the countdown is hidden.
        TestServer.idleFor(1000);
        assertTrue(countdown.getText().toString().endsWith("秒后可重新发送"));
        assertFalse(resend.isClickable());
        TestServer.idleFor(60_000);
        assertTrue(resend.isClickable());
        assertEquals(View.GONE, countdown.getVisibility());
        // Clearing the stored codes lets the wait below tell the resent code apart from the first
        // one.
        synchronized (server.store) {
            server.store.smsCodes.clear();
        }
        // Resending must issue a new code and restart the countdown, which locks resend again.
        click(resend);
        TestServer.waitFor(() -> server.lastSmsCode(mobile) != null);
        TestServer.waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        assertFalse(resend.isClickable());

        String code = server.lastSmsCode(mobile);
        // The wrong code is built to differ from the real one: 0000, or 1111 when the real code is
        // 0000.
        typeCode(codePage, code.equals("0000") ? "1111" : "0000");
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The real code still works after a wrong one, and for this new number it leads to
        // registration.
        typeCode(codePage, code);
        assertEquals(mobile, TestServer.started(ActivityPerfectUserInfo.class).getStringExtra("final_value"));
    }

    // Avatar through the picker, nickname, sex, birthday; the account is created.
    @Test
    public void registerWithAvatarNicknameSexBirthday() throws IOException {
        String mobile = "13900003333";
        ActivityPerfectUserInfo page = open(ActivityPerfectUserInfo.class, newNumberToRegister(mobile));
        // An 8 by 8 PNG in the cache directory is the only picture the picker will be offered.
        File picture = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Media under the MediaStore authority, so the picker's media queries get its
        // single row.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        Media.path = picture.getPath();
        // Permissions are granted up front, so the picker does not need to request them.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);

        // The avatar tap starts the picker for a result; the shadow returns that request, so the
        // same intent builds the picker and later routes its result back.
        click(page.findViewById(R.id.head));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(page).getNextStartedActivityForResult();
        BoxingActivity picker = open(BoxingActivity.class, pick.intent);
        // Items are picked by child position in the picker's layout: the first child's second
        // child, then the root's second child. Reordering that layout breaks these clicks.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) pickerRoot.getChildAt(0)).getChildAt(1).performClick();
        pickerRoot.getChildAt(1).performClick();
        Shadows.shadowOf(page).receiveResult(pick.intent, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        // The avatar hint view goes away once the picked image is set, which may happen after
        // background work, hence the wait.
        TestServer.waitFor(() -> page.findViewById(R.id.head_falg).getVisibility() == View.GONE);

        ((EditText) page.findViewById(R.id.edit_nick)).setText("新朋友");
        ((CompoundButton) page.findViewById(R.id.gri)).setChecked(true);
        pickBirthday(page);
        click(page.findViewById(R.id.sub));
        TestServer.started(ActivityHomeMain.class);
        synchronized (server.store) {
            Store.User u = server.store.userByMobile(mobile);
            assertEquals("新朋友", u.nickname);
            // Gender 0 follows from the box that was checked before submitting.
            assertEquals(0, u.gender);
            // The birthday is whatever pickBirthday produced, which is 2002-01-01 after one step
            // of the year wheel.
            assertEquals("2002-01-01", u.birthday);
            // The avatar value must name a file that the backend received.
            assertTrue(server.store.files.containsKey(u.avatar));
            assertEquals(Integer.valueOf(u.id), server.store.tokens.get(UserPreferences.getInstance().getApitoken()));
        }
    }

    // Checks in their order: avatar (only a hint), nickname, birthday, sex.
    @Test
    public void registerNamesEachMissingField() {
        String mobile = "13900004444";
        ActivityPerfectUserInfo page = open(ActivityPerfectUserInfo.class, newNumberToRegister(mobile));
        View sub = page.findViewById(R.id.sub);
        click(sub);
        // A missing avatar is only a hint: its toast shows, but the latest toast is already the
        // nickname message, so the checks go on past the avatar.
        assertTrue(ShadowToast.showedToast("上传头像"));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_nick)).setText("  ");
        click(sub);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_nick)).setText("小新");
        click(sub);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        pickBirthday(page);
        click(sub);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // No account may exist after all the rejected submissions.
        synchronized (server.store) {
            assertNull(server.store.userByMobile(mobile));
        }
    }

    @Test
    public void birthdayPickerReturnsTheDate() {
        ActivityPerfectUserInfo page = open(ActivityPerfectUserInfo.class, newNumberToRegister("13900005555"));
        assertEquals("2002-01-01", pickBirthday(page));
        assertEquals("2002-01-01", ((TextView) page.findViewById(R.id.choice_age)).getText().toString());
    }

    // A 401 on getUserInfo (home) clears the user, keeps consent, opens login and says why.
    @Test
    public void expiredSessionOpensLogin() {
        // Logs in, then removes the token from the backend, so the next user-info request gets a
        // 401.
        expire(TestServer.logIn("13900000001"));
        open(ActivityHomeMain.class, null);
        Intent login = TestServer.started(ActivityAliLogin.class);
        // The flag is tested as a single bit, since other flags may also be set on the intent.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(UserPreferences.getInstance().getApitoken().isEmpty());
        // Ending the session must not clear the stored consent.
        assertTrue(UserPreferences.getInstance().getIsFirstTimeOpen());
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
    }

    // Checks: another failure keeps the session; a 401 on the follow list or on paying ends it.
    @Test
    public void onlyA401EndsTheSessionOnFollowListAndPay() {
        String token = TestServer.logIn("13900000001");
        // While the server is down, the follow-list request fails without a 401, so the token must
        // survive and nothing may be started.
        server.down = true;
        try {
            open(ActivityDyAff.class, null);
            long until = System.currentTimeMillis() + 1000;
            TestServer.waitFor(() -> System.currentTimeMillis() > until);
        } finally {
            server.down = false;
        }
        assertEquals(token, UserPreferences.getInstance().getApitoken());
        assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
        expire(token);
        open(ActivityDyAff.class, null);
        TestServer.started(ActivityAliLogin.class);
        assertTrue(UserPreferences.getInstance().getApitoken().isEmpty());

        token = TestServer.logIn("13900000001");
        ActivityBoyVipMain vip = open(ActivityBoyVipMain.class, null);
        TextView pay = vip.findViewById(R.id.vipOrderInPlay);
        // Waits until the pay button's text shows that the order has loaded, before ticking the
        // box and expiring the token.
        TestServer.waitFor(() -> pay.getText().toString().startsWith("立即支付"));
        ((CompoundButton) vip.findViewById(R.id.agreeBox)).setChecked(true);
        expire(token);
        // The reset ensures that the expiry toast checked below can only come from this payment
        // attempt.
        ShadowToast.reset();
        click(pay);
        TestServer.started(ActivityAliLogin.class);
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        assertTrue(UserPreferences.getInstance().getApitoken().isEmpty());
    }

    // Back once shows the hint, back again ends the app (login page, then home).
    @Test
    public void doubleBackEndsTheApp() {
        ActivityAliLogin login = open(ActivityAliLogin.class, null);
        // The first back press only shows the hint; a second one right after finishes the
        // activity.
        back(login);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        back(login);
        assertTrue(login.isFinishing());

        TestServer.logIn("13900000001");
        ActivityHomeMain home = open(ActivityHomeMain.class, null);
        // Clears the login page's toasts, so home's hint is checked on its own.
        ShadowToast.reset();
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    // ---- helpers ----

    /** Stands in for the device's media store: one picture. */
    public static class Media extends ContentProvider {
        /**
         * Set by the test before the picker queries; every query returns one row holding this
         * path, whatever its selection or sort.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        /**
         * The remaining provider operations do nothing, and insert, delete and update report that
         * nothing changed.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Logs in and lets home store the user info (with its IM token), then leaves IM and home behind. */
    private void storedSessionOf(String mobile) {
        TestServer.logIn(mobile);
        ActivityHomeMain home = open(ActivityHomeMain.class, null);
        TestServer.waitFor(() -> !UserPreferences.getInstance().getUserInfo().getToken_im().isEmpty());
        // Finishing home, disconnecting IM and clearing recorded starts leave no trace, so later
        // IM waits and started checks see only what the next screen does.
        home.finish();
        ImStore.disconnect();
        Shadows.shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Gets the same launcher intent the system would use, from the package manager.
     */
    private Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * setup takes the activity through create, start and resume and makes it visible, so its views
     * exist before the test reads them.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(View view) {
        // Runs 600 ms of scheduled work before each click, so work posted by the previous step has
        // finished first.
        TestServer.idleFor(600);
        view.performClick();
    }

    /**
     * A down event followed by an up event makes one back press.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void expire(String token) {
        synchronized (server.store) {
            // With the token removed, the backend no longer knows the session; the expiry tests
            // rely on this to get 401 answers.
            server.store.tokens.remove(token);
        }
    }

    private void simNumber(String number) {
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    /** The showing dialog of this class, also among fragments' own dialogs, or null. */
    private static DialogFragment dialog(FragmentManager fm, Class<? extends DialogFragment> cls) {
        // Searches depth-first through the child managers of added fragments and returns the first
        // fragment of the class that has a dialog; fragments that are not added are not searched.
        for (Fragment f : fm.getFragments()) {
            DialogFragment d = cls.isInstance(f) && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f
                    : f.isAdded() ? dialog(f.getChildFragmentManager(), cls) : null;
            if (d != null) return d;
        }
        return null;
    }

    /** Waits for a dialog of this class and returns its view with this id. */
    private static View dialogView(FragmentActivity activity, Class<? extends DialogFragment> cls, int id) {
        // Polls until the dialog is showing, then looks it up again, because the lambda cannot
        // hand its result out.
        TestServer.waitFor(() -> dialog(activity.getSupportFragmentManager(), cls) != null);
        return dialog(activity.getSupportFragmentManager(), cls).getDialog().getWindow().getDecorView().findViewById(id);
    }

    private static void tapSpan(TextView text, String label) {
        // The cast requires the view to hold styled text; plain text makes it throw.
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Matches on the exact spanned text and clicks the first match; if there is no match,
            // an AssertionError naming the label is thrown.
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(label)) {
                span.onClick(text);
                return;
            }
        }
        throw new AssertionError("no link " + label);
    }

    private void assertAgreement(FragmentActivity activity, String title, String seedKey) {
        TextView shown = (TextView) dialogView(activity, FragmentDialogMatchAgree.class, R.id.title);
        // Waits for the title, since the dialog may fill it in after it shows.
        TestServer.waitFor(() -> shown.getText().toString().equals(title));
        WebView web = (WebView) shown.getRootView().findViewById(R.id.wv_content);
        synchronized (server.store) {
            // The WebView must have been loaded with HTML that contains the backend's stored text
            // for this key.
            assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains(server.store.agreements.get(seedKey)));
        }
        click(shown.getRootView().findViewById(R.id.back));
        // Waiting for the dialog to close keeps the next assertAgreement on the same activity from
        // finding this one.
        TestServer.waitFor(() -> dialog(activity.getSupportFragmentManager(), FragmentDialogMatchAgree.class) == null);
    }

    /** Types a number on the login page's SMS route and taps send; returns the code page's intent. */
    private Intent sendCodeFromPhonePage(String mobile) {
        ActivityAliLogin login = open(ActivityAliLogin.class, null);
        ((CompoundButton) login.findViewById(R.id.radio_bt_protocol_login_main)).setChecked(true);
        click(login.findViewById(R.id.smsLogin));
        ActivityLoginPhoneInfo phonePage = open(ActivityLoginPhoneInfo.class, TestServer.started(ActivityLoginPhoneInfo.class));
        EditText phone = phonePage.findViewById(R.id.et_phone_other);
        TextView send = phonePage.findViewById(R.id.tv_other_phone_login_enter);
        // Five digits must keep send disabled, and the full number must enable it, before send is
        // tapped.
        phone.setText("12345");
        assertFalse(send.isClickable());
        phone.setText(mobile);
        assertTrue(send.isClickable());
        click(send);
        Intent codePage = TestServer.started(ActivityLoginPhoneInfo.class);
        assertEquals("FragmentLoginVerificationCode", codePage.getStringExtra("final_fragment_flag"));
        assertEquals(mobile, codePage.getStringExtra("final_value"));
        // The backend must have issued a code for this number.
        assertNotNull(server.lastSmsCode(mobile));
        return codePage;
    }

    private static void typeCode(Activity codePage, String code) {
        ViewGroup boxes = codePage.findViewById(R.id.vciv_code3);
        // Every box is cleared before typing, so a second call after a wrong code starts from
        // empty boxes; the whole code is then set into the first box.
        for (int i = boxes.getChildCount() - 1; i >= 0; i--) {
            ((EditText) boxes.getChildAt(i)).setText("");
        }
        ((EditText) boxes.getChildAt(0)).setText(code);
    }

    /** One-tap check of an unknown number: returns the registration page's intent. */
    private Intent newNumberToRegister(String mobile) {
        simNumber(mobile);
        ActivityAliLogin login = open(ActivityAliLogin.class, null);
        ((CompoundButton) login.findViewById(R.id.radio_bt_protocol_login_main)).setChecked(true);
        // Follows the same one-tap path as the registration branch of the one-tap test.
        click(login.findViewById(R.id.sub));
        return TestServer.started(ActivityPerfectUserInfo.class);
    }

    /** Opens the birthday page from the registration page, confirms, hands the result back. */
    private String pickBirthday(ActivityPerfectUserInfo page) {
        click(page.findViewById(R.id.choice_age));
        ShadowActivity.IntentForResult request = Shadows.shadowOf(page).getNextStartedActivityForResult();
        // The birthday page is the same phone-info activity, opened with a different fragment
        // flag.
        assertEquals("FragmentChoiceAge", request.intent.getStringExtra("final_fragment_flag"));
        ActivityLoginPhoneInfo agePage = open(ActivityLoginPhoneInfo.class, request.intent);
        // the user turns the year wheel one step; the wheel settles when a frame is drawn
        View picker = ((ViewGroup) agePage.findViewById(R.id.date_picker)).getChildAt(0);
        // The year wheel is the date picker's first child, and one DPAD_DOWN moves it one step.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        TestServer.idleFor(500);
        View root = agePage.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // Confirming must finish the page with a result, which is then passed to the registration
        // page by hand through receiveResult.
        click(agePage.findViewById(R.id.tv_create_next));
        assertTrue(agePage.isFinishing());
        Intent result = Shadows.shadowOf(agePage).getResultIntent();
        Shadows.shadowOf(page).receiveResult(request.intent, Shadows.shadowOf(agePage).getResultCode(), result);
        // The returned date is the value the tests assert as 2002-01-01.
        return result.getStringExtra("final_value");
    }
}
