// Stand-in for CameraScan (com.github.jenly1314:camera-scan): a screen that scans with the camera.
// The camera (CameraX, not served) is a device that can't be had here: startCamera opens nothing,
// so results come only from what the screen itself decodes (e.g. a picture from the album).
package com.king.camera.scan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.king.camera.scan.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
    private CameraScan<T> cameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        cameraScan = new CameraScan<>();
        initCameraScan(cameraScan);
        startCamera();
    }

    public void initCameraScan(CameraScan<T> cameraScan) {
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    /** No camera here: nothing is opened and no frame is analysed. */
    public void startCamera() {
    }

    public CameraScan<T> getCameraScan() {
        return cameraScan;
    }

    public abstract int getLayoutId();

    public abstract Analyzer<T> createAnalyzer();
}
