// Stand-in for CameraView's CameraOptions (com.otaliastudios.cameraview.CameraOptions).
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;

import java.util.Arrays;
import java.util.Collection;

/** What the opened camera supports. */
public class CameraOptions {
    public Collection<Facing> getSupportedFacing() {
        return Arrays.asList(Facing.values());
    }
}
