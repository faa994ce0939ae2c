// Stand-in for the Baidu map SDK, which no registry serves: POI search result callbacks (only
// onGetPoiResult is ever called: the app requests no detail or indoor search).
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
