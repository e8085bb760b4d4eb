package cn.com.elrotor.mobile.videorecord.record.camera2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

import cn.com.elrotor.mobile.video.databinding.SimpleVideoActivityV2Binding;
import cn.com.elrotor.mobile.videorecord.record.camera2.utils.WindowInsetsApplyListener;
import videorecord.RecordInsetsFunction;

/**
 * Records a short video with the camera (preview in cameraPreview); the back button closes it.
 */
public class SimpleVideoRecordActivity extends AppCompatActivity {
    public SimpleVideoActivityV2Binding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SimpleVideoActivityV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new WindowInsetsApplyListener(new RecordInsetsFunction()));
        binding.backButton.setOnClickListener(v -> finish());
    }

    /** Keeps the controls clear of the status and navigation bars. */
    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
