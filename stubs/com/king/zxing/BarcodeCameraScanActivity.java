// Stand-in for ZXingLite (com.github.jenly1314:zxing-lite): a camera screen that scans bar and QR codes.
package com.king.zxing;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.analyze.MultiFormatAnalyzer;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<Result> {
    @Override
    public Analyzer<Result> createAnalyzer() {
        return new MultiFormatAnalyzer(new DecodeConfig());
    }
}
