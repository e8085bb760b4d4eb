package com.evnedor.xsn;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's camcorder. Robolectric's MediaRecorder keeps its settings and states but writes nothing; a phone's writes what
 * its camera films into the output file when it stops: here the video that {@link #scene} names (its bytes, where the file is
 * there; -Drun.video in the runner), as long as the time recorded (a pause to a resume not counted), which the platform's
 * retriever and player then read from the file.
 */
@Implements(MediaRecorder.class)
public class ShadowCamcorder extends ShadowMediaRecorder {
    /** The video that the camera films. */
    static String scene;

    private long recordedMs;
    private long since = -1;

    @Implementation
    @Override
    protected void start() {
        super.start();
        since = SystemClock.elapsedRealtime();
    }

    @Implementation
    protected void pause() {
        recordedMs += SystemClock.elapsedRealtime() - since;
        since = -1;
    }

    @Implementation
    protected void resume() {
        since = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (since >= 0) recordedMs += SystemClock.elapsedRealtime() - since;
        try {
            File out = new File(getOutputPath());
            if (scene != null && new File(scene).isFile()) Files.copy(new File(scene).toPath(), out.toPath());
            else out.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        video(getOutputPath(), recordedMs);
    }

    /** A video at [path], [ms] long: the platform's metadata retriever and media player report its length and its first frame (a solid picture). */
    static void video(String path, long ms) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        Bitmap frame = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        ShadowMediaMetadataRetriever.addFrame(path, 1, frame);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) ms, 0));
    }
}
