// Stand-in for CameraScan (com.github.jenly1314:camera-scan): the scan settings of a camera screen.
// The camera (CameraX, not served) is a device that can't be had here: it delivers no frames, so
// no result ever comes from it.
package com.king.camera.scan;

import com.king.camera.scan.analyze.Analyzer;

public class CameraScan<T> {
    private boolean analyzeImage = true;
    private boolean vibrate;
    private boolean playBeep;
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;

    /** Whether frames are analysed (after a result, analysis pauses until this is set again). */
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }
}
