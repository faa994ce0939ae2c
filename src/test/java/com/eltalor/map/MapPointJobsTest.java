/*
 * Drives the map point viewer under Robolectric. Each test builds the viewer from the intent its
 * own launcher makes and waits on the test server for the city lookup to fill the screen. It then
 * taps the submit view and reads the finished activity's result. setUp starts the server before
 * any activity exists, and tearDown closes the process-wide progress dialog so the next test
 * starts without it.
 */
package com.eltalor.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** The map point viewer, against the Baidu map and search stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MapPointJobsTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        ViewTool.dismissProgressDialog();
    }

    // The viewer opens at the point, marks its city, and "ok" hands point and city back.
    @Test
    public void mapPointViewerReturnsThePointAndItsCity() {
        // The coordinates are checked below with a 1e-9 tolerance, so they must pass through the
        // launch intent and the result intent unchanged.
        BDMapActivity map = openAt(31.243671, 121.501076);
        // The city label exists only once the lookup has answered, so reading its text before this
        // wait could find no view at all.
        TestServer.waitFor(() -> map.findViewById(R.id.info_bus_stop_name) != null);
        assertEquals("上海", ((TextView) map.findViewById(R.id.info_bus_stop_name)).getText().toString());
        click(map.findViewById(R.id.sub));
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(map).getResultCode());
        Intent result = Shadows.shadowOf(map).getResultIntent();
        assertEquals(31.243671, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(121.501076, result.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals("上海", result.getStringExtra("address"));
    }

    // Branches: a point in no known city says so and "ok" stays; a location fix moves the map there.
    @Test
    public void pointWithoutCityKeepsOkInertUntilALocationFix() {
        BDMapActivity map = openAt(0, 0);
        // The toast is the only sign that the lookup at (0, 0) has failed; a tap made before it
        // would prove nothing about the inert button.
        TestServer.waitFor(() -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()));
        click(map.findViewById(R.id.sub));
        // No city means no result is set, so the submit tap leaves the viewer running.
        assertFalse(map.isFinishing());

        // The fix is pushed into the shadow LocationManager before the second viewer is built, and
        // the second viewer is opened at (0, 0) again. The test therefore expects it to take its
        // position and city from this fix.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.66);
        fix.setLongitude(104.08);
        fix.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        BDMapActivity located = openAt(0, 0);
        TestServer.waitFor(() -> located.findViewById(R.id.info_bus_stop_name) != null);
        click(located.findViewById(R.id.sub));
        assertTrue(located.isFinishing());
        assertEquals("成都", Shadows.shadowOf(located).getResultIntent().getStringExtra("address"));
        // A 0.01 tolerance accepts any latitude from 30.65 to 30.67, not just the fix's exact
        // value.
        assertEquals(30.66, Shadows.shadowOf(located).getResultIntent().getDoubleExtra("latitude", 0), 0.01);
    }

    /** Opens the viewer with the intent its own startToActivity builds. */
    private static BDMapActivity openAt(double lat, double lng) {
        // startToActivity needs a caller, and the host's shadow records the started intent instead
        // of launching it, so the intent can be replayed into a real viewer.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BDMapActivity.startToActivity(host, lat, lng);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(BDMapActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        // Lets 600 ms pass through TestServer.idleFor before every tap, so each tap lands after
        // the screen's queued work has run.
        TestServer.idleFor(600);
        view.performClick();
    }
}
