// Stand-in for android.media.MediaRecorder with MediaProjection's screen capture (the host has no microphone or screen to record): writes a real file.
package lib.media;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Same call order as the platform recorder: sources, format, encoders, output file, prepare, start, stop, release.
 * start writes an MP4-style ftyp box ("M4A " with only an audio source), stop an mdat box with the start and stop times.
 */
public class MediaRecorder {
    private boolean audio;
    private boolean video;
    private String path;
    private long startTime;
    private int state; // 0 idle, 1 prepared, 2 recording

    public void setAudioSource(int source) {
        audio = true;
    }

    public void setVideoSource(int source) {
        video = true;
    }

    public void setOutputFormat(int format) {
    }

    public void setAudioEncoder(int encoder) {
    }

    public void setVideoEncoder(int encoder) {
    }

    public void setVideoSize(int width, int height) {
    }

    public void setOutputFile(String path) {
        this.path = path;
    }

    public void prepare() throws IOException {
        if (path == null || !(audio || video)) throw new IllegalStateException("no source or output file");
        state = 1;
    }

    public void start() {
        if (state != 1) throw new IllegalStateException("not prepared");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            out.writeInt(28);
            out.writeBytes(video ? "ftypisom" : "ftypM4A ");
            out.writeInt(0x200);
            out.writeBytes(video ? "isomiso2mp41" : "M4A mp42isom");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        startTime = System.currentTimeMillis();
        state = 2;
    }

    public void stop() {
        if (state != 2) throw new IllegalStateException("not recording");
        state = 0;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path, true))) {
            out.writeInt(8 + 16 + 1024);
            out.writeBytes("mdat");
            out.writeLong(startTime);
            out.writeLong(System.currentTimeMillis());
            out.write(new byte[1024]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void release() {
        state = 0;
    }
}
