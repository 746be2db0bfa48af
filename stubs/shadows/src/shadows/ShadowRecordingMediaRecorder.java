// Stand-in for the microphone and the screen that android.media.MediaRecorder records (the host has neither): Robolectric's recorder, which writes nothing, here writes a real file at its output path.
package shadows;

import android.media.MediaRecorder;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/** start writes an MP4-style ftyp box ("M4A " with no video source), stop an mdat box with the start and stop times. */
@Implements(MediaRecorder.class)
public class ShadowRecordingMediaRecorder extends ShadowMediaRecorder {
    private long startTime;

    @Implementation
    @Override
    protected void start() {
        super.start();
        boolean video = getVideoSource() != MediaRecorder.VideoSource.DEFAULT;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(getOutputPath()))) {
            out.writeInt(28);
            out.writeBytes(video ? "ftypisom" : "ftypM4A ");
            out.writeInt(0x200);
            out.writeBytes(video ? "isomiso2mp41" : "M4A mp42isom");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        startTime = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(getOutputPath(), true))) {
            out.writeInt(8 + 16 + 1024);
            out.writeBytes("mdat");
            out.writeLong(startTime);
            out.writeLong(System.currentTimeMillis());
            out.write(new byte[1024]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
