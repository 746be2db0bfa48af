// Stand-in for CameraView's CameraException (com.otaliastudios.cameraview.CameraException).
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
    /**
     * CameraView also defines reasons for failed connection, failed preview start, disconnection
     * and a missing camera, which this stub leaves out.
     */
    public static final int REASON_UNKNOWN = 0;
    public static final int REASON_PICTURE_FAILED = 4;
    public static final int REASON_VIDEO_FAILED = 5;

    private final int reason;

    public CameraException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
