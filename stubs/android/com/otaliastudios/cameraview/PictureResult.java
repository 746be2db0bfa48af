// Stand-in for CameraView's PictureResult (com.otaliastudios.cameraview.PictureResult).
package com.otaliastudios.cameraview;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A taken picture: its JPEG bytes. */
public class PictureResult {
    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    /** Writes the JPEG to file; the callback gets the file on the main thread, or null if writing failed. */
    public void toFile(File file, FileCallback callback) {
        File result = file;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            result = null;
        }
        File written = result;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFileReady(written));
    }
}
