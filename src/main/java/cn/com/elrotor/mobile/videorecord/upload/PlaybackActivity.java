/*
 * Plays a recorded local MP4 in a loop on a SurfaceView and lets the user go back or upload it.
 * onCreate wires the buttons, reads the path, duration, byte size and a first-frame PNG cover from
 * the file, then builds a MediaPlayer whose loading is driven by the surface callbacks.
 * seekPosition carries the position across surface loss. The activity itself is the
 * MediaController's player, so controls pass through null-checked wrappers. Upload results, or the
 * local file details when the isBenShiPin flag is set, leave as a ShortVideoCallbackEvent on
 * RxBus, and the activity then finishes.
 */
package cn.com.elrotor.mobile.videorecord.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.qiniuupload.MultiFileUploadWithPopupView;
import cn.com.elrotor.composebase.qiniuupload.UploadCallback;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.ShortVideoCallbackEvent;
import cn.com.elrotor.mobile.video.R;
import cn.com.elrotor.mobile.videorecord.common.Config;
import cn.com.elrotor.mobile.videorecord.common.VideoEditUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class PlaybackActivity extends BaseSlideBackActivity implements
        MediaController.MediaPlayerControl, View.OnClickListener {

    public static final String TAG = "PlaybackActivity";
    /**
     * Intent extra keys read back in extractVideoMetadata and onClick. EXTRA_IS_PREVIEW is checked
     * with hasExtra first, so a launch that omits it leaves the upload button visible.
     */
    public static final String EXTRA_MP4_PATH = "MP4_PATH";
    public static final String EXTRA_IS_PREVIEW = "IS_PREVIEW";
    public static final String EXTRA_UPLOAD_SCENE = "upload_scene";
    /**
     * Local file path from EXTRA_MP4_PATH. It is the MediaPlayer source and the file whose size is
     * read, and it is sent in each posted event.
     */
    public String videoPath;
    /**
     * Duration in seconds as decimal text, so a 12345 ms clip gives "12.345". It stays null when
     * the metadata is missing or not numeric.
     */
    public String duration;
    /**
     * File length in bytes as text. File.length gives 0 for a missing file, so the text is "0"
     * then.
     */
    public String fileSize;
    /**
     * Path of the temporary PNG written from the first frame. It is set even when no frame could
     * be read, and the file is then empty.
     */
    public String coverPath;
    /**
     * Assigned only in the upload callback, just before the event is built.
     */
    public String videoKey;
    public boolean isPreview;
    /**
     * Playback position in milliseconds. It is saved in surfaceDestroyed and sought to after the
     * next reload in surfaceCreated, starting at 0 for the first load.
     */
    public int seekPosition = 0;
    public SurfaceHolder surfaceHolder;
    public MediaPlayer mediaPlayer;
    public MediaController mediaController;
    public TextView uploadButton;

    /**
     * Starts the screen without EXTRA_IS_PREVIEW. uploadScene is handed to the uploader in
     * onClick.
     */
    public static void launch(Activity context, String mp4Path,String uploadScene) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra(EXTRA_MP4_PATH, mp4Path);
        intent.putExtra(EXTRA_UPLOAD_SCENE, uploadScene);
        context.startActivity(intent);
    }

    /**
     * An isPreview of true hides the upload button, while false behaves like launch.
     */
    public static void launchWithPreview(Activity context, String mp4Path, boolean isPreview,String uploadScene) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra(EXTRA_MP4_PATH, mp4Path);
        intent.putExtra(EXTRA_IS_PREVIEW, isPreview);
        intent.putExtra(EXTRA_UPLOAD_SCENE, uploadScene);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_playback);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.contentLl));
        // initView has to run first because extractVideoMetadata may hide uploadButton, which
        // initView assigns.
        initView();
        extractVideoMetadata();
        // This still runs if extractVideoMetadata called finish, since finish does not end
        // onCreate. That keeps mediaPlayer set for onDestroy.
        initPlayer();
    }

    @Override
    public void onStop() {
        // Nothing is added here, because stopping playback is left to surfaceDestroyed.
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player made in initPlayer before the activity is torn down.
        mediaPlayer.stop();
        mediaPlayer.release();
        super.onDestroy();
    }

    private void initView() {
        ImageView backView = (ImageView) findViewById(R.id.btnBack);
        uploadButton = (TextView) findViewById(R.id.btnUpload);
        backView.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
    }

    public final void extractVideoMetadata() {
        try {
            videoPath = getIntent().getStringExtra(EXTRA_MP4_PATH);
            // Only an explicit true preview flag hides the upload button.
            if (getIntent().hasExtra(EXTRA_IS_PREVIEW)) {
                isPreview = getIntent().getBooleanExtra(EXTRA_IS_PREVIEW, false);
                if (isPreview) {
                    uploadButton.setVisibility(View.GONE);
                }
            }
            // Reads the first frame for the cover and the duration text, then releases the
            // retriever before any file work starts.
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            final Bitmap bitmap = media.getFrameAtTime();
            String t = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            media.release();
            // The duration arrives as milliseconds text, so "12345" becomes 12.345 and then
            // "12.345". A null value makes parseDouble throw NullPointerException, which is caught
            // along with bad numbers, leaving duration null while the rest continues.
            try {
                double mill = Double.parseDouble(t);
                duration = mill / 1000 + "";
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            File mp4File = new File(videoPath);
            fileSize = mp4File.length() + "";

            // createTempFile makes a uniquely named cover_cache_ .png file in the default temp
            // directory. Its path is kept even if no bitmap is written to it.
            File coverFile = File.createTempFile("cover_cache_", ".png");
            coverPath = coverFile.getPath();
            FileOutputStream os = new FileOutputStream(coverFile);
            // With no frame the stream is still flushed and closed, which leaves an empty cover
            // file.
            if (bitmap != null) {
                // PNG is lossless, so the quality value of 90 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            }
            os.flush();
            os.close();

        } catch (IOException e) {
            // IOException here comes from creating, writing or closing the cover file. The user
            // gets a toast and the screen closes.
            e.printStackTrace();
            MyToast.INSTANCE.show(this, "获取配置失败,请稍后重试");
            finish();
        }
    }

    public final void initPlayer() {

        mediaPlayer = new MediaPlayer();
        // The error and completion listeners close the screen, while the info, buffering and size
        // listeners do nothing.
        mediaPlayer.setOnInfoListener(onInfoListener);
        mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
        mediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        mediaPlayer.setOnErrorListener(onErrorListener);

        SurfaceView video = (SurfaceView) findViewById(R.id.video);
        // Tapping the video shows or hides the controller.
        video.setOnClickListener(this::toggleController);

        surfaceHolder = video.getHolder();
        // Loading waits for surfaceCreated because the player needs a display. The callback runs
        // again whenever the surface is recreated.
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayer.setDisplay(surfaceHolder);
                // The player is reset and reloaded unless the path is empty or it is already
                // playing. reset returns it to idle, which a player stopped in surfaceDestroyed
                // needs before it can be prepared and started again.
                if (!("").equals(videoPath) && !mediaPlayer.isPlaying()) {
                    try {
                        mediaPlayer.reset();
                        // Looping is on, so playback restarts from the beginning at the end.
                        mediaPlayer.setLooping(true);
                        mediaPlayer.setDataSource(videoPath);
                        // prepare is synchronous, so this surface callback waits on the main
                        // thread until the file is ready.
                        mediaPlayer.prepare();
                        // Resumes at the saved position, which is 0 on the first load.
                        mediaPlayer.seekTo(seekPosition);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Sizing needs the video dimensions, which are known only after prepare.
                fitSurfaceToVideo();
                mediaPlayer.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The position is saved whether playing or paused; only a playing player is
                // stopped.
                seekPosition = mediaPlayer.getCurrentPosition();
                // After stop the player must be reset and prepared again, and surfaceCreated does
                // that because isPlaying then returns false.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        });

        mediaController = new MediaController(this);
        // The controller buttons call this activity's start, pause and seekTo and its query
        // methods, and the controller is anchored to the video view.
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(video);

    }

    /**
     * show(0) keeps the controller up until hide is called. Both paths are skipped once the
     * activity is destroyed, and a failure while showing is only logged.
     */
    public final void toggleController(View view) {
        if (!mediaController.isShowing()) {
            try {
                if (!isDestroyed()) {
                    mediaController.show(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!isDestroyed()) {
                mediaController.hide();
            }
        }
    }

    public final void showToast(String msg) {
        MyToast.INSTANCE.show(this, msg);
    }

    /**
     * The switch reads the extra code, not the error type. MEDIA_ERROR_IO returns false, so
     * MediaPlayer goes on to call the completion listener. Every other code shows a message,
     * finishes, and returns true to mark the error handled.
     */
    public MediaPlayer.OnErrorListener onErrorListener = (mediaPlayer, type, code) -> {
        String msg;
        switch (code) {
            case MediaPlayer.MEDIA_ERROR_IO:
                return false;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                msg = "Timeout!";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                msg = "Malformed bitstream!";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                msg = "Unsupported bitstream!";
                break;
            default:
                msg = "unknown error !";
                break;
        }
        final String finalMsg = msg;
        runOnUiThread(() -> {
            showToast(finalMsg);
        });
        // finish is called at once, while the toast is posted to the UI thread.
        finish();
        return true;
    };

    public final void showPlayCompleted() {
        MyToast.INSTANCE.show(this, "Play Completed !");
    }

    /**
     * Reached at the end of playback and also after a MEDIA_ERROR_IO. It shows the completion
     * toast and closes the screen.
     */
    public MediaPlayer.OnCompletionListener onCompletionListener = mediaPlayer -> {
        runOnUiThread(() -> {
            showPlayCompleted();
        });
        finish();
    };

    /**
     * The info, buffering and size events go to small listener classes that only call the static
     * methods below.
     */
    public MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new PlaybackBufferingListener(0);

    public MediaPlayer.OnInfoListener onInfoListener = new PlaybackInfoListener(0);

    public MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = new PlaybackVideoSizeListener(0);

    /**
     * Returns true without reading its arguments. PlaybackInfoListener ignores this result and
     * returns true itself.
     */
    public static boolean onInfoNoOp(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }

    public static void onBufferingUpdateNoOp(MediaPlayer mediaPlayer, int percent) {
    }

    public static void onVideoSizeChangedNoOp(MediaPlayer mediaPlayer, int width, int height) {
    }

    /**
     * Same behaviour as the NoOp methods above: each returns true or does nothing, without reading
     * its arguments.
     */
    public static boolean onInfoIgnored(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }

    public static void onBufferingUpdateIgnored(MediaPlayer mediaPlayer, int percent) {
    }

    public static void onVideoSizeChangedIgnored(MediaPlayer mediaPlayer, int width, int height) {
    }

    /**
     * Scales the video to fill one screen dimension while keeping its aspect ratio. If the screen
     * is relatively taller than the video, the width fills the screen and the height follows;
     * otherwise the height fills it. A 1080x2340 screen with a 1920x1080 video gives 2.1667 >
     * 0.5625, so the size is 1080x607, with 607.5 truncated. A 1080x2400 video gives 2.1667 <
     * 2.2222, so the width is 2340/2400*1080 = 1053 and the height is 2340.
     */
    public final void fitSurfaceToVideo() {
        WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int height;
        int width;
        // Float division keeps a 0x0 video size from throwing. The ratio is NaN and the test is
        // false, so the else branch gives width 0, since NaN casts to 0, and full screen height.
        if ((float) screenHeight / (float) screenWidth > (float) videoHeight / (float) videoWidth) {
            height = (int) (((float) screenWidth / (float) videoWidth) * videoHeight);
            width = screenWidth;
        } else {
            width = (int) (((float) screenHeight / (float) videoHeight) * videoWidth);
            height = screenHeight;
        }
        surfaceHolder.setFixedSize(width, height);
    }


    /**
     * This and the control methods below wrap the player in a null check and a catch. A controller
     * call on a missing player or one in the wrong state is logged, not thrown.
     */
    @Override
    public void start() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getDuration() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 means there is no player or the query failed.
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void seekTo(int i) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getBufferPercentage() {
        // No buffering level is reported, because the source is a local file.
        return 0;
    }

    @Override
    public boolean canPause() {
        // All three capabilities report true, so the controller shows pause and both seek buttons.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // 0 is returned as the session id, and the player's own session id is not passed on.
        return 0;
    }

    /**
     * The upload button checks the isBenShiPin boolean resource. When it is true, the local file
     * details are posted without uploading. When it is false, the video is uploaded with the scene
     * from the intent. The back button just finishes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnUpload) {
            if (ComposeBaseApplication.instance.getResources().getBoolean(R.bool.isBenShiPin)) {
                sendShortVideoCallback(coverPath);
            } else {
                // Only the video is uploaded, and the cover stays local and is sent in the event
                // by its path.
                List<String> videoList = Arrays.asList(videoPath);

                MultiFileUploadWithPopupView.INSTANCE.upload(this, null, videoList, null,
                        getIntent().getStringExtra(EXTRA_UPLOAD_SCENE),
                        new UploadCallback() {
                            @Override
                            public void onError(@Nullable String eMessage) {
                                // The toast is the only response, so the screen stays open for
                                // another try.
                                VideoEditUtil.showToast(PlaybackActivity.this, "获取配置失败,请稍后重试");
                            }

                            @Override
                            public void onComplete(@NonNull List<String> compressedFileList, @NonNull List<String> successList, @NonNull List<String> errorlist) {
                                // A stored prefix overrides Config.shortVideoPrefix. With the
                                // prefix "abc" the key is "abc_android_" plus a random UUID, and
                                // with no prefix it is "short_video_android_" plus one.
                                if (!TextUtils.isEmpty(SharedPreferencesTools.getShortVideoPrefix())) {
                                    Config.shortVideoPrefix = SharedPreferencesTools.getShortVideoPrefix();
                                }
                                if (!TextUtils.isEmpty(Config.shortVideoPrefix)) {
                                    videoKey = Config.shortVideoPrefix + "_android_" + UUID.randomUUID();
                                } else {
                                    videoKey = "short_video_android_" + UUID.randomUUID();
                                }
                                // The event carries only the first uploaded URL. If nothing
                                // succeeded, nothing is posted and the screen stays open, although
                                // videoKey has already been set.
                                if (successList.size() > 0) {
                                    RxBus.getDefault().post(new ShortVideoCallbackEvent(
                                            1,
                                            videoKey,
                                            successList.get(0),         //上传成功的视频网络视频路径
                                            coverPath,
                                            duration,
                                            fileSize,
                                            videoPath)
                                    );
                                    finish();
                                }
                            }
                        });
            }
        } else if (id == R.id.btnBack) {
            finish();
        }
    }

    //通过 RxBus 回传本地短视频信息
    public final void sendShortVideoCallback(String result) {
        // The resource flag is checked again, so a call while it is false does nothing. The event
        // has an empty key and URL, the given path in the image slot, and coverPath again as its
        // last value.
        if(ComposeBaseApplication.instance.getResources().getBoolean(R.bool.isBenShiPin)){
            RxBus.getDefault().post(new ShortVideoCallbackEvent(
                    1,
                    "",
                    "",
                    result,  //图片路径
                    duration,
                    fileSize,
                    videoPath,
                    coverPath));
            finish();
        }
    }
}
