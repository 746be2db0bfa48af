// Stand-in for CameraView's FileCallback (com.otaliastudios.cameraview.FileCallback).
package com.otaliastudios.cameraview;

import java.io.File;

public interface FileCallback {
    /** The written file, or null when it could not be written. */
    void onFileReady(File file);
}
