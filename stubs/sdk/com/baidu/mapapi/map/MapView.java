// Stand-in for the Baidu map SDK, which no registry serves: the map view. It draws no tiles and
// no zoom controls; it holds the BaiduMap and shows the map's info window view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No effect: no zoom controls are drawn. */
    public void showZoomControls(boolean show) {
    }

    /** No effect: nothing is rendered, so there is nothing to resume. */
    public void onResume() {
    }

    /** No effect: nothing is rendered, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }
}
