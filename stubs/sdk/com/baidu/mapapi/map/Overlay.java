// Stand-in for the Baidu map SDK, which no registry serves: something shown on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
    private final BaiduMap map;
    boolean visible = true;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
