// Stand-in for AMap's AMapLocationClientOption (com.amap.api.location.AMapLocationClientOption).
package com.amap.api.location;

/** The client reads gpsFirst, interval, httpTimeOut and mockEnable; the other settings are kept for their callers. */
public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private boolean gpsFirst;
    private long interval = 2000;
    private boolean mockEnable = true;
    private boolean sensorEnable;
    private boolean onceLocationLatest;
    private long httpTimeOut = 30000;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public AMapLocationPurpose getLocationPurpose() {
        return locationPurpose;
    }

    public void setLocationPurpose(AMapLocationPurpose locationPurpose) {
        this.locationPurpose = locationPurpose;
    }

    /** GPS is asked before the network provider. */
    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    /** Milliseconds between updates. */
    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isMockEnable() {
        return mockEnable;
    }

    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    public boolean isSensorEnable() {
        return sensorEnable;
    }

    public void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    /** Milliseconds to wait for a fix before an error is reported. */
    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }

    public enum AMapLocationMode {
        /**
         * AMap's mode enum also has battery-saving and device-sensor modes, which this stub leaves
         * out.
         */
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        /**
         * AMap's purpose enum also has Transport and Sport, which this stub leaves out.
         */
        SignIn
    }
}
