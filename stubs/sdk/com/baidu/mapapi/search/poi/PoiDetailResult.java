// Stand-in for the Baidu map SDK, which no registry serves: a POI search result type the app's
// listener must accept (the app requests no such search, so none is ever made).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    public PoiDetailResult(ERRORNO error) {
        super(error);
    }
}
