// Stand-in for the Baidu map SDK, which no registry serves: reverse geocoding from the place list
// (com.baidu.mapapi.search.core.Places). The answer is the nearest listed place, with the listed
// places within the request's radius (at least that nearest one); a point farther than
// MAX_DISTANCE from every place gets RESULT_NOT_FOUND. Results come on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    /** Metres: a point this far from every listed place lies in no city the list knows. */
    private static final double MAX_DISTANCE = 50000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Returns false (nothing sent) when the option has no point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = answer(option.location, option.radius);
        main.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** Pending results are dropped and no further requests are answered. */
    public void destroy() {
        listener = null;
    }

    private static ReverseGeoCodeResult answer(LatLng point, int radius) {
        List<Places.Place> byDistance = new ArrayList<>(Places.all());
        byDistance.sort(Comparator.comparingDouble(p -> Places.distance(point, p.location())));
        Places.Place nearest = byDistance.get(0);
        if (Places.distance(point, nearest.location()) > MAX_DISTANCE) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null, null, null);
        }
        List<PoiInfo> around = new ArrayList<>();
        for (Places.Place place : byDistance) {
            if (place == nearest || Places.distance(point, place.location()) <= radius) {
                around.add(place.toPoiInfo());
            }
        }
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.countryName = "中国";
        detail.province = nearest.province;
        detail.city = nearest.city;
        detail.district = nearest.district;
        detail.town = "";
        detail.street = nearest.street;
        String address = (nearest.province.equals(nearest.city) ? "" : nearest.province) + nearest.city + nearest.address;
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address, point, detail, around);
    }
}
