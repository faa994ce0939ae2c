// Stand-in for the Baidu location SDK, which no registry serves: location request options. Only
// the coordinate type changes anything here ("bd09ll": Baidu coordinates; otherwise the device's
// GPS coordinates as they are); the fix is always the device's last known location.
package com.baidu.location;

public class LocationClientOption {
    String coorType = "gcj02";

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** No effect: addresses are not looked up with the fix. */
    public void setAddrType(String addrType) {
    }

    /** No effect: the fix is always the device's last known location. */
    public void disableCache(boolean disable) {
    }

    /** No effect: addresses are not looked up with the fix. */
    public void setIsNeedAddress(boolean need) {
    }

    /** No effect: every location provider of the device is asked. */
    public void setOpenGps(boolean open) {
    }

    /** No effect: no altitude is reported. */
    public void setIsNeedAltitude(boolean need) {
    }
}
