/*
 * Initialises the map SDK with the application context: privacy consent first, then
 * initialisation, then bd09ll coordinates.
 */
package com.eltalor.map;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.eltalor.tools.$;

public class BDTools {


    public static void initBaiDuMap() {

        SDKInitializer.setAgreePrivacy($.sAppContext, true);

        SDKInitializer.initialize($.sAppContext);

        SDKInitializer.setCoordType(CoordType.BD09LL);
    }


}
