// Stand-in for the Baidu map SDK, which no registry serves: POI search in the place list
// (com.baidu.mapapi.search.core.Places). A place matches when the keyword is in its name or
// address and it lies in the city asked for ("全国": anywhere); results come 10 to a page, on the
// main thread; no match gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;
    private static final String WHOLE_COUNTRY = "全国";

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false (nothing sent) when the option has no keyword or city. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (option.keyword == null || option.keyword.isEmpty() || option.city == null) {
            return false;
        }
        String city = option.city.endsWith("市") ? option.city.substring(0, option.city.length() - 1) : option.city;
        List<PoiInfo> matches = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            boolean inCity = city.equals(WHOLE_COUNTRY) || place.city.startsWith(city);
            if (inCity && (place.name.contains(option.keyword) || place.address.contains(option.keyword))) {
                matches.add(place.toPoiInfo());
            }
        }
        int from = option.pageNum * PAGE_CAPACITY;
        PoiResult result = from >= matches.size()
                ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new PoiResult(SearchResult.ERRORNO.NO_ERROR,
                        new ArrayList<>(matches.subList(from, Math.min(from + PAGE_CAPACITY, matches.size()))));
        main.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    /** Pending results are dropped. */
    public void destroy() {
        listener = null;
    }
}
