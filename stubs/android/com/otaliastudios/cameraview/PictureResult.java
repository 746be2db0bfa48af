// Stand-in for CameraView's PictureResult (com.otaliastudios.cameraview.PictureResult).
package com.otaliastudios.cameraview;

import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.controls.Facing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A taken picture: its JPEG bytes. */
public class PictureResult {
    private final byte[] data;
    private final Facing facing;

    PictureResult(byte[] data, Facing facing) {
        this.data = data;
        this.facing = facing;
    }

    public byte[] getData() {
        return data;
    }

    public Facing getFacing() {
        return facing;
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
