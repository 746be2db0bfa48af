// Stand-in for CameraView (com.otaliastudios.cameraview.CameraView): a camera with no device; pictures are real JPEGs of a plain frame, videos real files.
package com.otaliastudios.cameraview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Opens only with the CAMERA permission. takePicture hands listeners a 640x480 JPEG; takeVideo writes an MP4-style file
 * (ftyp box, then on stopVideo an mdat box) and reports it on stop. Callbacks run on the main thread.
 */
public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Facing facing = Facing.BACK;
    private boolean opened;
    private boolean takingPicture;
    private File videoFile;
    private long videoStart;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Opens on resume, closes on pause, destroys on destroy of the owner. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                open();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                close();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                destroy();
            }
        });
    }

    public void open() {
        // Without CAMERA, this stub just stays closed. CameraView itself asks the hosting activity
        // for the missing permission.
        if (opened || getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        opened = true;
    }

    public void close() {
        if (!opened) {
            return;
        }
        stopVideo();
        opened = false;
    }

    public void destroy() {
        close();
        listeners.clear();
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public void takePicture() {
        if (!opened) {
            fail(CameraException.REASON_PICTURE_FAILED, new IllegalStateException("camera is not open"));
            return;
        }
        if (takingPicture) {
            return;
        }
        takingPicture = true;
        handler.post(() -> {
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            frame.recycle();
            takingPicture = false;
            PictureResult result = new PictureResult(jpeg.toByteArray());
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(result);
            }
        });
    }

    public void takeVideo(File file) {
        if (!opened || videoFile != null) {
            fail(CameraException.REASON_VIDEO_FAILED, new IllegalStateException(opened ? "already taking a video" : "camera is not open"));
            return;
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(28);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isomiso2mp41");
        } catch (IOException e) {
            fail(CameraException.REASON_VIDEO_FAILED, e);
            return;
        }
        videoFile = file;
        videoStart = System.currentTimeMillis();
        dispatch(CameraListener::onVideoRecordingStart);
    }

    public void stopVideo() {
        if (videoFile == null) {
            return;
        }
        File file = videoFile;
        videoFile = null;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file, true))) {
            out.writeInt(8 + 16 + 1024);
            out.writeBytes("mdat");
            out.writeLong(videoStart);
            out.writeLong(System.currentTimeMillis());
            out.write(new byte[1024]);
        } catch (IOException e) {
            fail(CameraException.REASON_VIDEO_FAILED, e);
            return;
        }
        VideoResult result = new VideoResult(file);
        dispatch(listener -> listener.onVideoTaken(result));
    }

    private void fail(int reason, Throwable cause) {
        CameraException exception = new CameraException(cause, reason);
        dispatch(listener -> listener.onCameraError(exception));
    }

    private void dispatch(Consumer<CameraListener> action) {
        handler.post(() -> {
            for (CameraListener listener : listeners) {
                action.accept(listener);
            }
        });
    }
}
