// Stand-in for CameraView's Facing (com.otaliastudios.cameraview.controls.Facing).
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK,
    FRONT
}
