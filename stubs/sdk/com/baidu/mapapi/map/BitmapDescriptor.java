// Stand-in for the Baidu map SDK, which no registry serves: a marker icon (its drawable resource).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
