// Stand-in for AMap's AMapLocation (com.amap.api.location.AMapLocation).
package com.amap.api.location;

import android.location.Location;

/** A fix with its address; errorCode 0 on success, otherwise no position. */
public class AMapLocation extends Location {
    private int errorCode;
    private String address = "";
    private String adCode = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }

    /** The administrative area code; the framework's geocoder has none, so it stays empty. */
    public String getAdCode() {
        return adCode;
    }
}
