/*
 * Records one video file in sections with Camera2 and MediaRecorder. After camera and audio
 * permission are granted, openCamera opens the camera facing lensFacing, and its open callback
 * runs startSession. startSession prepares a recorder and a capture session that sends frames to
 * the recorder and, when valid, to the preview. toggleRecording starts, pauses and resumes that
 * one recorder while the chronometer tracks total time, feeding the section bar and forcing
 * finishRecording at MAX_DURATION_MS. Camera and session callbacks run on the main handler, so
 * camera, session and recorder are read and replaced on one thread; closeCamera releases and
 * clears them.
 */
package cn.com.elrotor.mobile.videorecord.record.camera2;

import android.Manifest;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager;
import cn.com.elrotor.mobile.video.databinding.SimpleVideoActivityV2Binding;
import cn.com.elrotor.mobile.videorecord.record.camera2.utils.WindowInsetsApplyListener;
import cn.com.elrotor.mobile.videorecord.upload.PlaybackActivity;
import videorecord.RecordInsetsFunction;

/**
 * Records a short video with the camera (preview in cameraPreview) in sections: the record button starts and pauses a
 * section, the timer and the section progress follow, finish hands the file to the preview and upload (PlaybackActivity,
 * with the upload_scene extra this screen was opened with); the back button closes it.
 */
public class SimpleVideoRecordActivity extends AppCompatActivity {
    /**
     * Cap on total recorded time, 60,000 ms or one minute, used both as the bar's max and by the
     * tick check that ends recording.
     */
    public static final long MAX_DURATION_MS = 60_000;
    public SimpleVideoActivityV2Binding binding;
    /** The camera's callbacks come on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created in code and added to cameraPreview; its surface joins the session and the requests
     * only while it is valid.
     */
    public SurfaceView preview;
    public CameraDevice camera;
    public CameraCaptureSession session;
    public MediaRecorder recorder;
    /**
     * File of the current recorder; each startSession replaces it with a new timestamped path, and
     * finishRecording passes it on.
     */
    public String videoPath;
    /**
     * Which lens to open; the switch button flips it only before the first section starts.
     */
    public int lensFacing = CameraCharacteristics.LENS_FACING_BACK;
    /** The open camera's sensor orientation, which the recorder writes into the video. */
    public int recorderHint;
    public boolean flashOn;
    /**
     * started means the recorder was started once, so later sections resume it and switching is
     * blocked; recording means a section is running now.
     */
    public boolean started;
    public boolean recording;
    /** The length of the sections recorded before the current one. */
    public long recordedMs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SimpleVideoActivityV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new WindowInsetsApplyListener(new RecordInsetsFunction()));
        binding.backButton.setOnClickListener(v -> finish());
        binding.recordButton.setOnClickListener(v -> toggleRecording());
        binding.finishButton.setOnClickListener(v -> finishRecording());
        binding.switchCameraButton.setOnClickListener(v -> {
            // the recorder keeps the camera it began with
            if (started) return;
            lensFacing = lensFacing == CameraCharacteristics.LENS_FACING_BACK ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            closeCamera();
            openCamera();
        });
        binding.flashButton.setOnClickListener(v -> {
            flashOn = !flashOn;
            binding.flashButton.setSelected(flashOn);
            // Rebuilds the repeating request so the torch change applies at once; without a
            // session it does nothing.
            repeat();
        });
        binding.recordingGroup.setVisibility(View.GONE);
        binding.sectionProgress.setMax(MAX_DURATION_MS);
        // Total time is measured from the base, which toggleRecording sets back by recordedMs, so
        // earlier sections count. Example: 12,000 ms recorded plus 3,000 ms into this section
        // gives 15,000.
        binding.elapsedTimer.setOnChronometerTickListener(c -> {
            long total = SystemClock.elapsedRealtime() - c.getBase();
            binding.sectionProgress.setProgress(total);
            // At 60,000 ms the recording is stopped and handed off; the isFinishing check in
            // finishRecording keeps later ticks from stopping it twice.
            if (total >= MAX_DURATION_MS) finishRecording();
        });
        preview = new SurfaceView(this);
        binding.cameraPreview.addView(preview);
        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // The surface may arrive after the camera opened; before any section starts, the
                // session is rebuilt so the preview is included, while a started recording keeps
                // its session because a rebuild would make a new recorder and file.
                if (camera != null && !started) startSession();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            }
        });
        // The camera is opened only from the granted callback, so nothing touches it before both
        // permissions are granted.
        DeclarationPermissionManager.requestPermission("video_record", DeclarationPermissionManager.getPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), new DeclarationPermissionManager.PermissionClickCallBack() {
            @Override
            public void onGranted() {
                openCamera();
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        // Releases camera, session and recorder even while a section is running.
        closeCamera();
        super.onDestroy();
    }

    /** Opens the camera facing lensFacing; once open, its frames go to the preview and the recorder. */
    public void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            // Uses the first camera id whose lens matches and returns right after requesting it;
            // if none matches, nothing opens and camera stays null.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) != lensFacing) continue;
                Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                manager.openCamera(id, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(@NonNull CameraDevice device) {
                        camera = device;
                        // A missing sensor orientation falls back to 0, so no rotation is written.
                        recorderHint = orientation == null ? 0 : orientation;
                        startSession();
                    }

                    @Override
                    public void onDisconnected(@NonNull CameraDevice device) {
                        // Fields are cleared only for the current device, so a late callback from
                        // a camera replaced by a switch leaves the new one's state alone.
                        if (camera == device) {
                            camera = null;
                            session = null;
                        }
                        device.close();
                    }

                    @Override
                    public void onError(@NonNull CameraDevice device, int error) {
                        if (camera == device) {
                            camera = null;
                            session = null;
                        }
                        device.close();
                    }
                }, handler);
                return;
            }
        } catch (CameraAccessException | SecurityException e) {
            // SecurityException covers opening without permission; either failure is only logged
            // and the screen stays without preview.
            e.printStackTrace();
        }
    }

    /** A new recorder (prepared, writing to a new file) and a capture session sending the camera's frames to it and to the preview. */
    public void startSession() {
        // A session rebuilt before recording discards the earlier recorder along with its unused
        // file path.
        if (recorder != null) recorder.release();
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Files go in the app's external Movies directory, named record_ plus the creation time in
        // milliseconds.
        videoPath = new File(dir, "record_" + System.currentTimeMillis() + ".mp4").getPath();
        recorder = new MediaRecorder();
        // MediaRecorder needs sources before the output format, the format before file, size and
        // encoders, and prepare last, so this order must be kept.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(videoPath);
        // 4,000,000 bit/s, 30 fps, 1280x720 H.264 video with AAC audio.
        recorder.setVideoEncodingBitRate(4_000_000);
        recorder.setVideoFrameRate(30);
        recorder.setVideoSize(1280, 720);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The sensor orientation read in onOpened is stored as the file's rotation tag.
        recorder.setOrientationHint(recorderHint);
        try {
            // The recorder surface exists only after prepare, so surfaces are collected after it;
            // without a valid preview surface the session records with no preview.
            recorder.prepare();
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(recorder.getSurface());
            Surface previewSurface = preview.getHolder().getSurface();
            if (previewSurface != null && previewSurface.isValid()) surfaces.add(previewSurface);
            // onConfigured stores the session and starts frames; a failed configuration leaves
            // session null, so record and flash do nothing.
            camera.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession s) {
                    session = s;
                    repeat();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession s) {
                }
            }, handler);
        } catch (IOException | CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** Sends the camera's frames to the session's surfaces, with the flash as a torch when it is on. */
    public void repeat() {
        if (session == null) return;
        try {
            // Targets must be surfaces the session was built with, hence the same validity check
            // on the preview as in startSession.
            CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            request.addTarget(recorder.getSurface());
            Surface previewSurface = preview.getHolder().getSurface();
            if (previewSurface != null && previewSurface.isValid()) request.addTarget(previewSurface);
            request.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            session.setRepeatingRequest(request.build(), null, handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** Starts a section (the first starts the recorder, the next resume it) or ends the current one (the recorder pauses). */
    public void toggleRecording() {
        // Without a configured session there is no prepared recorder, so taps are ignored.
        if (session == null) return;
        if (!recording) {
            // start may run once per prepared recorder; later sections resume it, and pause below
            // keeps all sections in one file.
            if (started) recorder.resume();
            else recorder.start();
            started = recording = true;
            // Setting the base back by recordedMs makes the chronometer show total time; after a
            // 5,000 ms section the next one starts showing 0:05.
            binding.elapsedTimer.setBase(SystemClock.elapsedRealtime() - recordedMs);
            binding.elapsedTimer.start();
            binding.recordingGroup.setVisibility(View.VISIBLE);
        } else {
            recorder.pause();
            recording = false;
            binding.elapsedTimer.stop();
            // Stores the total so far, not the section length: sections of 5,000 and 3,000 ms
            // leave 8,000, where the bar's new mark goes.
            recordedMs = SystemClock.elapsedRealtime() - binding.elapsedTimer.getBase();
            binding.sectionProgress.addSection(recordedMs);
        }
        binding.recordButton.setSelected(recording);
    }

    /** Ends the recording and hands its file to the preview and upload. */
    public void finishRecording() {
        // There is nothing to save before the first start, and isFinishing blocks a second call
        // from the timer or button after hand-off.
        if (!started || isFinishing()) return;
        // Called whether the recorder is paused or running; closeCamera then releases it.
        recorder.stop();
        closeCamera();
        // The upload_scene extra is passed on unchanged, null if this screen got none.
        PlaybackActivity.launch(this, videoPath, getIntent().getStringExtra(PlaybackActivity.EXTRA_UPLOAD_SCENE));
        finish();
    }

    /**
     * Each null check lets this run again, as onDestroy does after finishRecording; nulling the
     * fields makes later clicks and callbacks see no camera.
     */
    public void closeCamera() {
        if (session != null) session.close();
        if (camera != null) camera.close();
        if (recorder != null) recorder.release();
        session = null;
        camera = null;
        recorder = null;
    }

    /** Keeps the controls clear of the status and navigation bars. */
    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        // Pads the view by the system bars' insets and returns the insets unconsumed for other
        // listeners.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
