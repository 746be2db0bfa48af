// Stand-in for CameraView's VideoResult (com.otaliastudios.cameraview.VideoResult).
package com.otaliastudios.cameraview;

import java.io.File;

/**
 * Only the file is kept. The library's VideoResult also reports size, rotation, location and codec
 * settings.
 */
public class VideoResult {
    private final File file;

    VideoResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
