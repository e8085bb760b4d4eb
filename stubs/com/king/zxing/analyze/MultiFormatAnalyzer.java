// Stand-in for ZXingLite (com.github.jenly1314:zxing-lite): decodes camera frames in the formats of its config.
// No camera frames come here (see BaseCameraScanActivity), so it is never asked.
package com.king.zxing.analyze;

import com.google.zxing.Result;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer implements Analyzer<Result> {
    private final DecodeConfig config;

    public MultiFormatAnalyzer(DecodeConfig config) {
        this.config = config;
    }
}
