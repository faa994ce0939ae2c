/*
 * Robolectric tests that drive the city picker opened with the fallback city "成都". They check its
 * rows against the bundled city.json asset and narrow them by typed text. They then confirm that
 * each way out (a city row, a recent-city button, the whole-country option, back) writes the
 * expected values to UserPreferences and sets RESULT_OK. open() builds the activity and waits for
 * its rows to appear, and cities() reads the adapter items below the header. Picks persist in the
 * UserPreferences singleton across later open() calls, so the second test's steps must run in this
 * order.
 */
package com.eltalor.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalor.db.UserPreferences;
import com.eltalor.testing.TestServer;
import com.elridex.mm.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The city picker that the home tab opens for a VIP user. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerJobsTest {

    @Test
    public void listsAllCitiesFiltersAndPicksOne() throws Exception {
        // Expected names: each of the four listed municipalities is its own city, and every other
        // province contributes each entry of its "cities" array.
        List<String> cities = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("city.json"),
                StandardCharsets.UTF_8)) {
            for (JsonElement p : JsonParser.parseReader(in).getAsJsonArray()) {
                String name = p.getAsJsonObject().get("name").getAsString();
                // String.matches needs the whole name to match, so only these exact four names are
                // taken as-is.
                if (name.matches("北京|上海|天津|重庆")) {
                    cities.add(name);
                } else {
                    p.getAsJsonObject().getAsJsonArray("cities").forEach(c -> cities.add(c.getAsString()));
                }
            }
        }
        ActivityMapChoiceCity picker = open();
        ListView list = picker.findViewById(R.id.list_view);
        assertEquals("成都", ((TextView) picker.findViewById(R.id.location_title_cur)).getText().toString());
        assertEquals("成都市", ((TextView) list.findViewById(R.id.city_one)).getText().toString());
        assertEquals("北京", ((TextView) list.findViewById(R.id.city_two)).getText().toString());
        assertEquals("上海", ((TextView) list.findViewById(R.id.city_three)).getText().toString());
        List<String> shown = cities(list);
        // Equal size plus containsAll means every expected name is shown and no extra row is
        // added.
        assertEquals(cities.size(), shown.size());
        assertTrue(shown.containsAll(cities));

        ((EditText) picker.findViewById(R.id.clear_et)).setText("州");
        // The list is read only after this idle period, so the filter from the text set above has
        // had time to apply.
        TestServer.idleFor(100);
        shown = cities(list);
        assertEquals(cities.stream().filter(c -> c.contains("州")).count(), shown.size());
        // Child 0 is the header, so child 1 is the first city row, the same as shown.get(0).
        String picked = ((TextView) list.getChildAt(1).findViewById(R.id.city_name)).getText().toString();
        assertEquals(shown.get(0), picked);
        list.performItemClick(list.getChildAt(1), 1, 1);

        assertEquals(picked, UserPreferences.getInstance().getSelCity());
        // The picked city goes to the front and the list keeps three entries: 成都市 and 北京 move down
        // one place and 上海 drops off.
        assertEquals(picked + ",成都市,北京", UserPreferences.getInstance().getNormalCityList());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void recentCitiesStayDifferentAndRecentWholeCountryAndBackReturnOk() {
        ActivityMapChoiceCity picker = open();
        ListView list = picker.findViewById(R.id.list_view);
        ((EditText) picker.findViewById(R.id.clear_et)).setText("北京");
        TestServer.idleFor(100);
        assertEquals(List.of("北京"), cities(list));
        list.performItemClick(list.getChildAt(1), 1, 1);
        // 北京 was already second, so picking it moves it to the front without a duplicate:
        // "成都市,北京,上海" becomes "北京,成都市,上海".
        assertEquals("北京,成都市,上海", UserPreferences.getInstance().getNormalCityList());

        picker = open();
        list = picker.findViewById(R.id.list_view);
        // The saved list from the first pick is shown, so its second entry, 成都市, is now in the
        // city_two slot.
        assertEquals("成都市", ((TextView) list.findViewById(R.id.city_two)).getText().toString());
        list.findViewById(R.id.city_two).performClick();
        assertEquals("成都市", UserPreferences.getInstance().getSelCity());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());

        picker = open();
        // Once 成都市 has been selected, the title shows it rather than the "成都" extra.
        assertEquals("成都市", ((TextView) picker.findViewById(R.id.location_title_cur)).getText().toString());
        picker.findViewById(R.id.scan_qg).performClick();
        assertEquals("全国", UserPreferences.getInstance().getSelCity());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());

        picker = open();
        picker.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals("全国", UserPreferences.getInstance().getSelCity());
        // Choosing 全国 sets the selection but does not add it to the recent list, and back leaves
        // the selection unchanged.
        assertFalse(UserPreferences.getInstance().getNormalCityList().contains("全国"));
    }

    /** Opens the picker with the intent FragmentHomePage's launch builds (its fallback city "成都"). */
    private static ActivityMapChoiceCity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMapChoiceCity.class)
                .putExtra("final_value", "成都");
        ActivityMapChoiceCity picker = Robolectric.buildActivity(ActivityMapChoiceCity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.list_view);
        // Returns only once the single recent-cities header and at least one city row are laid
        // out.
        TestServer.waitFor(() -> list.getHeaderViewsCount() == 1 && list.getChildCount() > 1);
        return picker;
    }

    /** The city rows the list shows, below its recent-cities header. */
    private static List<String> cities(ListView list) {
        List<String> rows = new ArrayList<>();
        // Adapter positions count the header, so starting at getHeaderViewsCount() skips it and
        // only city names are read.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            rows.add((String) list.getItemAtPosition(i));
        }
        return rows;
    }
}
