// Stand-in for the Baidu map SDK, which no registry serves: result of a forward geocode (the app
// requests none, so none is ever made).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    public GeoCodeResult(ERRORNO error) {
        super(error);
    }
}
