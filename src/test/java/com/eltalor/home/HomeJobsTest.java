/*
 * Robolectric tests that drive the home screen against a stub backend started for each test,
 * covering locating, city switching, the user lists and the real-person gate. setUp copies the
 * store fields the tests change (the order list, user 1's coordinates and city, user 2's
 * real-person flag and the Android version setting) and restore writes them back. Each test
 * reaches home through openHome or launch, which run the splash with the launcher intent and then
 * build the home activity it started. Tests wait with until, which keeps the app's clock moving,
 * and find started activities, fragments, lists and dialogs through the helpers at the end.
 */
package com.eltalor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.eltalor.agree.SplashActivity;
import com.eltalor.ali.ActivityAliLogin;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.home.page.FragmentHotUser;
import com.eltalor.home.page.FragmentUserActive;
import com.eltalor.home.page.FragmentUserNear;
import com.eltalor.home.page.FragmentUserNew;
import com.eltalor.map.ActivityMapChoiceCity;
import com.eltalor.my.auth.ActivityAuthSet;
import com.eltalor.testing.GlyphWidthPaint;
import com.eltalor.testing.TestServer;
import com.eltalor.vip.ActivityBoyVipMain;
import com.eltalor.vip.ActivityVipGirlMain;
import com.elridex.mm.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.rong.imlib.ImStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.BackendServer;
import stubserver.Store;

/** Home shell, locating, switching city, the user lists and the real-person gate. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String BOY = "13900000001", GIRL = "13900000002";
    private BackendServer server;
    private List<Store.Order> orders;
    /**
     * Values copied in setUp and written back in restore, so one test's changes do not reach the
     * next.
     */
    private Double lat, lng;
    private String city, version;
    private int auth;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Reads and writes of the store stay inside its monitor throughout this file, the same
        // lock the tests hold while the app's requests are running.
        synchronized (server.store) {
            orders = new ArrayList<>(server.store.orders);
            lat = server.store.user(1).lat;
            lng = server.store.user(1).lng;
            city = server.store.user(1).city;
            version = server.store.settings.android.version;
            auth = server.store.user(2).real_person_auth;
        }
    }

    @After
    public void restore() {
        synchronized (server.store) {
            // retainAll drops any order a test added, such as the one created over HTTP in the VIP
            // test, and keeps those that existed before it.
            server.store.orders.retainAll(orders);
            server.store.user(1).lat = lat;
            server.store.user(1).lng = lng;
            server.store.user(1).city = city;
            server.store.user(2).real_person_auth = auth;
            server.store.settings.android.version = version;
        }
    }

    @Test
    public void homeSwapsTabsStoresTextsChecksVersionAndConnectsImOnResume() {
        synchronized (server.store) {
            // With this version setting, the app's version check ends in the install-permission
            // toast awaited below.
            server.store.settings.android.version = "2";
        }
        ImStore.disconnect();
        TestServer.logIn(BOY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = launch();
        UserPreferences.getInstance().agreeUser("agree_vip_rule", "");
        ActivityController<ActivityHomeMain> controller = Robolectric.buildActivity(ActivityHomeMain.class, intent).setup();
        ActivityHomeMain home = controller.get();
        // Waits until both the IM token has been stored and the update check has shown its toast.
        until(() -> !UserPreferences.getInstance().getUserInfo().getToken_im().isEmpty()
                && "请允许安装未知来源应用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(server.store.agreements.get("vip_rule"), UserPreferences.getInstance().agreeUserGet("agree_vip_rule"));
        assertNull(ImStore.connectedUserId());
        // The IM connects as user "1" only after this pause and resume, once the token is stored.
        controller.pause().resume();
        until(() -> "1".equals(ImStore.connectedUserId()));

        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        ViewPager2 pager = home.findViewById(R.id.viewpager_main);
        int[] items = {R.id.navigation_home, R.id.navigation_business, R.id.navigation_cart, R.id.navigation_mine};
        int[] selected = {R.mipmap.main_tab_front_selected, R.mipmap.main_tab_business_selected,
                R.mipmap.main_tab_cart_selected, R.mipmap.main_tab_mine_selected};
        assertEquals(4, navigation.getMenu().size());
        // Clicking 3, 2, 1, 0 makes every click change the page, including the last one back to
        // page 0, where the pager starts.
        for (int i : new int[]{3, 2, 1, 0}) {
            navigation.findViewById(items[i]).performClick();
            // Gives the pager's page change time to finish before its current item is read.
            TestServer.idleFor(600);
            assertEquals(i, pager.getCurrentItem());
            // Exactly one icon, the clicked item's, must come from its selected drawable; every
            // other item must use another drawable.
            for (int j = 0; j < 4; j++) {
                int icon = Shadows.shadowOf(navigation.getMenu().findItem(items[j]).getIcon()).getCreatedFromResId();
                assertEquals(i == j, icon == selected[j]);
            }
        }
    }

    @Test
    public void locateMeFindsStoresShowsAndSendsTheCity() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A last known network fix, which the app turns into a city once the location permissions
        // granted above are in place.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.2425);
        fix.setLongitude(120.1495);
        Shadows.shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        ActivityHomeMain home = openHome(BOY).get();
        TextView label = home.findViewById(R.id.addressName);
        until(() -> "杭州市".equals(label.getText().toString()));
        assertEquals("杭州市", UserPreferences.getInstance().getSelCity());
        // The city reaches the server through a separate request, so the store is polled under its
        // lock.
        until(() -> {
            synchronized (server.store) {
                return "杭州市".equals(server.store.user(1).city);
            }
        });
        synchronized (server.store) {
            assertEquals(Double.parseDouble(UserPreferences.getInstance().getSelCityLat()), server.store.user(1).lat, 1e-6);
            // The bounds allow the sent coordinates to differ a little from the fix: longitude
            // 120.1495 is 0.0105 from 120.16, which is inside 0.02.
            assertEquals(30.24, server.store.user(1).lat, 0.02);
            assertEquals(120.16, server.store.user(1).lng, 0.02);
        }
    }

    @Test
    public void deniedLocationMeansWholeCountry() {
        // Nothing is granted here, so home asks for location permissions and the request can be
        // answered by hand.
        ActivityHomeMain home = openHome(BOY).get();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(home).getLastRequestedPermission();
        assertNotNull(request);
        // Both answers are denials; the app then falls back to the whole-country city and shows
        // the refusal toast.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestServer.idleFor(100);
        assertEquals("全国", UserPreferences.getInstance().getSelCity());
        assertEquals("您拒绝了权限请求此功能将无法使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipSwitchesCityAndTheRecommendedListReloads() throws Exception {
        String token = TestServer.logIn(BOY);
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/order/createOrder?id=1")
                .header("token", token).build()).execute().close();
        synchronized (server.store) {
            server.store.orders.stream().filter(o -> o.user_id == 1 && o.status == 0).forEach(o -> o.status = 1);
        }
        // No mobile is passed, so the login made above is reused.
        ActivityController<ActivityHomeMain> controller = openHome(null);
        ActivityHomeMain home = controller.get();
        until(() -> UserPreferences.getInstance().getUserInfo().getVip_level() > 0);
        home.findViewById(R.id.address_name_layout).performClick();
        Intent pick = started(ActivityMapChoiceCity.class);

        ActivityMapChoiceCity picker = Robolectric.buildActivity(ActivityMapChoiceCity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.list_view);
        // Waits for the full city list (more than 300 rows) to load; only then does filtering act
        // on the whole list.
        until(() -> list.getCount() > 300);
        ((EditText) picker.findViewById(R.id.clear_et)).setText("杭州");
        TestServer.idleFor(100);
        // The filter leaves two rows, and the test picks the one at position 1.
        assertEquals(2, list.getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        // Robolectric does not pass a result between separately built activities, so the picker's
        // result is handed to home with the same request intent.
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());

        assertEquals("杭州市", text(home.getWindow().getDecorView(), R.id.addressName));
        RecyclerView grid = list(home, FragmentHotUser.class);
        // After the city change, the reloaded recommended grid shows a single card.
        until(() -> names(grid).equals(List.of("一一")));
    }

    @Test
    public void notVipGetsThePromptThatLeadsToTheVipPageByGender() {
        for (String mobile : new String[]{BOY, GIRL}) {
            ActivityHomeMain home = openHome(mobile).get();
            // The preferences still hold the previous loop's user, so the test waits until the
            // stored id matches this login.
            until(() -> UserPreferences.getInstance().getUserInfo().getId().equals(BOY.equals(mobile) ? "1" : "2"));
            home.findViewById(R.id.address_name_layout).performClick();
            // startedNames clears the started-activity queue, so this proves the tap did not open
            // the picker.
            assertFalse(startedNames().contains(ActivityMapChoiceCity.class.getName()));
            View prompt = prompt(home.getSupportFragmentManager());
            assertEquals("暂未开通会员，无法切换地址！", text(prompt, R.id.aff_prompt_content));
            prompt.findViewById(R.id.aff_prompt_ok).performClick();
            // A BOY login leads to the boy VIP page and a GIRL login to the girl VIP page.
            started(BOY.equals(mobile) ? ActivityBoyVipMain.class : ActivityVipGirlMain.class);
        }
    }

    @Test
    public void recommendedGridPagesToTheEndRefreshesAndOpensAProfile() throws Exception {
        ActivityHomeMain home = openHome(BOY).get();
        RecyclerView grid = list(home, FragmentHotUser.class);
        // Eleven items: the first page of ten cards plus the footer.
        until(() -> grid.getAdapter().getItemCount() == 11);
        // The first scroll to the end brings the count to 13; the second must leave it at 13, and
        // the idle below confirms no further page arrives.
        for (int i = 0; i < 2; i++) {
            grid.scrollBy(0, 100000);
            until(() -> grid.getAdapter().getItemCount() == 13);
        }
        TestServer.idleFor(1000);
        assertEquals(13, grid.getAdapter().getItemCount());

        // Returns to the top, because SwipeRefreshLayout only starts a pull when its child cannot
        // scroll further up.
        grid.scrollToPosition(0);
        TestServer.idleFor(100);
        pullToRefresh((SwipeRefreshLayout) grid.getParent());
        // A refresh goes back to the first page of 11 items, with rows laid out.
        until(() -> grid.getAdapter().getItemCount() == 11 && grid.getChildCount() > 1);

        TextView name = grid.getChildAt(0).findViewById(R.id.hot_user_name);
        grid.getChildAt(0).findViewById(R.id.layout_user_hot).performClick();
        // The profile intent carries the user id in "final_value"; the card's name must equal that
        // user's nickname in the store.
        String id = started(ActivityUserHotDetail.class).getStringExtra("final_value");
        synchronized (server.store) {
            assertEquals(server.store.user(Integer.parseInt(id)).nickname, name.getText().toString());
        }
    }

    @Test
    public void nearActiveAndNewTabsLoadPageAndOpenProfiles() throws Exception {
        ActivityHomeMain home = openHome(BOY).get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        Class<?>[] pages = {FragmentUserNear.class, FragmentUserActive.class, FragmentUserNew.class};
        // The item count each tab's list reaches after scrolling to the end, in the order of
        // pages.
        int[] totals = {13, 13, 10};
        // The near page already exists off screen before its tab is chosen.
        RecyclerView offscreen = list(home, FragmentUserNear.class);
        // page 1 is requested only when its tab shows, so the offscreen list holds just its footer
        TestServer.idleFor(500);
        assertEquals(1, offscreen.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // Tabs 1 to 3 open the pages in the order of the pages array.
            tabs.getTabAt(i + 1).view.performClick();
            RecyclerView list = list(home, pages[i]);
            until(() -> firstPageShown(list));
            // a failed load-more hides its footer again
            server.down = true;
            list.scrollBy(0, 100000);
            // The footer is the list's last child, and its first child is the view whose
            // visibility is checked.
            View footer = ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0);
            assertEquals(View.VISIBLE, footer.getVisibility());
            until(() -> footer.getVisibility() == View.GONE);
            server.down = false;
            list.scrollToPosition(0);
            TestServer.idleFor(100);
            // After the server is back, a pull restores the first page, and scrolling to the end
            // then loads up to the tab's total.
            pullToRefresh((SwipeRefreshLayout) list.getParent());
            until(() -> firstPageShown(list));
            list.scrollBy(0, 100000);
            int total = totals[i];
            until(() -> list.getAdapter().getItemCount() == total);
            list.scrollToPosition(0);
            TestServer.idleFor(100);
            // Read the first row's name before the click, then compare it with the opened
            // profile's nickname.
            TextView name = list.getChildAt(0).findViewById(R.id.name);
            list.getChildAt(0).findViewById(R.id.device_layout).performClick();
            String id = started(ActivityUserHotDetail.class).getStringExtra("final_value");
            synchronized (server.store) {
                assertEquals(server.store.user(Integer.parseInt(id)).nickname, name.getText().toString());
            }
        }
    }

    /** Each tab's name lies wholly inside its tab, selected (larger) or not, on home and on dynamics. */
    @Test
    @Config(shadows = GlyphWidthPaint.class)
    public void tabNamesShowWholeOnHomeAndDynamics() {
        // The Config above swaps in GlyphWidthPaint as the text paint shadow for this test only.
        ActivityHomeMain home = openHome(BOY).get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Selecting tab 3 checks a selected tab other than the first.
        tabs.getTabAt(3).view.performClick();
        TestServer.idleFor(100);
        assertNamesInsideTabs(tabs);
        home.findViewById(R.id.navigation_business).performClick();
        // The dynamics fragment appears only after its navigation item is clicked, so the test
        // polls for it.
        until(() -> find(home.getSupportFragmentManager(), FragmentDynamics.class) != null);
        assertNamesInsideTabs(find(home.getSupportFragmentManager(), FragmentDynamics.class).getView().findViewById(R.id.tab_layout));
    }

    @Test
    public void girlWithoutRealPersonAuthGetsThePromptNotTheProfile() {
        synchronized (server.store) {
            // With user 2's real-person flag cleared, tapping a profile must show the prompt
            // instead of the profile.
            server.store.user(2).real_person_auth = 0;
        }
        ActivityHomeMain home = openHome(GIRL).get();
        RecyclerView grid = list(home, FragmentHotUser.class);
        // Waits for cards in the grid and for the stored user to be user 2, so the gate is applied
        // to this login.
        until(() -> grid.getChildCount() > 1 && UserPreferences.getInstance().getUserInfo().getId().equals("2"));
        grid.getChildAt(0).findViewById(R.id.layout_user_hot).performClick();
        View prompt = prompt(home.getSupportFragmentManager());
        assertEquals("未进行真人认证！无法查看", text(prompt, R.id.aff_prompt_content));
        assertFalse(startedNames().contains(ActivityUserHotDetail.class.getName()));
        prompt.findViewById(R.id.aff_prompt_ok).performClick();
        // The prompt's OK opens the auth setup screen with "auth" 0; the default of -1 would show
        // that the extra is missing.
        assertEquals(0, started(ActivityAuthSet.class).getIntExtra("auth", -1));

        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        RecyclerView near = list(home, FragmentUserNear.class);
        until(() -> firstPageShown(near));
        near.getChildAt(0).findViewById(R.id.device_layout).performClick();
        // The near tab applies the same gate.
        assertNotNull(prompt(home.getSupportFragmentManager()));
        assertFalse(startedNames().contains(ActivityUserHotDetail.class.getName()));
    }

    @Test
    public void unverifiedGirlSeesTheBannerOnDynamicsThatLeadsToAuth() {
        synchronized (server.store) {
            // With the flag cleared, the dynamics page shows its banner to this user.
            server.store.user(2).real_person_auth = 0;
        }
        ActivityHomeMain home = openHome(GIRL).get();
        until(() -> UserPreferences.getInstance().getUserInfo().getId().equals("2"));
        home.findViewById(R.id.navigation_business).performClick();
        TestServer.idleFor(100);
        View banner = home.findViewById(R.id.layoutPop);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.findViewById(R.id.ok).performClick();
        assertEquals(0, started(ActivityAuthSet.class).getIntExtra("auth", -1));
    }

    @Test
    public void expiredTokenOnHomeSendsToLogin() {
        String token = TestServer.logIn(BOY);
        synchronized (server.store) {
            // Removing the token in the store makes the server reject the stored login.
            server.store.tokens.remove(token);
        }
        openHome(null);
        started(ActivityAliLogin.class);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // After the rejection the app clears its stored API token and opens the login screen.
        assertTrue(UserPreferences.getInstance().getApitoken().isEmpty());
    }

    /** Logs in (unless null), starts the launcher with the stored token and opens the home it starts. */
    private static ActivityController<ActivityHomeMain> openHome(String mobile) {
        // A null mobile keeps the existing login, as the VIP and expired-token tests need.
        if (mobile != null) {
            TestServer.logIn(mobile);
        }
        return Robolectric.buildActivity(ActivityHomeMain.class, launch()).setup();
    }

    /** Starts the launcher activity with the launcher intent; returns the intent of the home it opens. */
    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent, the same one the system uses to start the app.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        return started(ActivityHomeMain.class);
    }

    /** Waits for the condition while the app's clock runs (frames, timers). */
    private static void until(BooleanSupplier condition) {
        // Each poll first advances the app clock by 100 ms, so timers and frames run between
        // checks.
        TestServer.waitFor(() -> {
            TestServer.idleFor(100);
            return condition.getAsBoolean();
        });
    }

    /** The next started activity of this class, skipping others (system permission screens). */
    private static Intent started(Class<?> cls) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        until(() -> {
            // Drains queued intents until one for cls is found. Intents for other classes are
            // dropped, and intents after the match stay queued.
            for (Intent i = app.getNextStartedActivity(); i != null && found[0] == null; i = app.getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<String> startedNames() {
        // Lets pending starts happen first; then every queued intent is drained and its class name
        // recorded, with "" when it has no component.
        TestServer.idleFor(500);
        List<String> names = new ArrayList<>();
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? "" : i.getComponent().getClassName());
        }
        return names;
    }

    /** The list view of the shown page of this class inside the home tab. */
    private static RecyclerView list(ActivityHomeMain home, Class<?> page) {
        Fragment[] found = new Fragment[1];
        // Polls until the fragment exists and has a view, because pages are created and inflated
        // later.
        until(() -> (found[0] = find(home.getSupportFragmentManager(), page)) != null && found[0].getView() != null);
        return found[0].getView().findViewById(R.id.recycler_talk_main);
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            // Depth-first search through child fragment managers; the first match in list order
            // wins, or null if there is none.
            Fragment inner = cls.isInstance(f) ? f : find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static View prompt(FragmentManager fm) {
        // Gives the dialog time to attach; returns null when no prompt fragment is present.
        TestServer.idleFor(100);
        DialogFragment dialog = (DialogFragment) find(fm, FragmentDialogAffPrompt.class);
        return dialog == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The tab's name view lies wholly inside its tab. */
    private static void assertNamesInsideTabs(TabLayout tabs) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.TabView tab = tabs.getTabAt(i).view;
            View name = tab.findViewById(R.id.tab_text);
            Rect r = new Rect(0, 0, name.getWidth(), name.getHeight());
            // Moves the name's bounds into the tab's coordinates. For example, a name 50 wide
            // placed 10 in from the left gives 10..60, which fits a tab 80 wide.
            tab.offsetDescendantRectToMyCoords(name, r);
            // A zero-height name fails too, so an empty or collapsed label cannot pass.
            assertTrue(i + ": " + r.toShortString(), name.getHeight() > 0 && new Rect(0, 0, tab.getWidth(), tab.getHeight()).contains(r));
        }
    }

    /** A user row list shows its first page (10 rows and the footer) from its top row. */
    private static boolean firstPageShown(RecyclerView list) {
        // The first child must hold a user row (it has R.id.name), not just the footer.
        return list.getAdapter().getItemCount() == 11 && list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.name) != null;
    }

    /** The names on the cards the list shows. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached children are read, so this covers the cards on screen, not the whole
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.hot_user_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * A finger dragging the list down from its top. Robolectric does not run the spinner's view
     * animation, at whose end the layout calls its refresh listener: that call is made here.
     */
    private static void pullToRefresh(SwipeRefreshLayout view) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        // The drag runs down the middle of the layout.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Thirty move events from y=20 to y=600 in steps of 20, with event times rising with y,
        // followed by an up event at y=600.
        for (int y = 20; y <= 600; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        // The gesture must itself start the spinner before the listener is called directly.
        assertTrue(view.isRefreshing());
        // mListener is a private field of SwipeRefreshLayout, so reflection is used to reach the
        // refresh listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }
}
