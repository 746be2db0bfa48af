// Stand-in for CameraView's CameraListener (com.otaliastudios.cameraview.CameraListener).
package com.otaliastudios.cameraview;

/** Callbacks of a CameraView, all on the main thread; override the ones needed. */
public abstract class CameraListener {
    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }

    public void onVideoTaken(VideoResult result) {
    }

    public void onVideoRecordingStart() {
    }
}
