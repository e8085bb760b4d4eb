// Stand-in for ZXingLite (com.github.jenly1314:zxing-lite): how camera frames are decoded (formats, scan area).
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {
    private Map<DecodeHintType, Object> hints = DecodeFormatManager.DEFAULT_HINTS;
    /**
     * Nothing in these stubs reads the scan-area settings, while the library's analyzer uses them
     * to pick the part of each frame it decodes.
     */
    private boolean fullAreaScan;
    private float areaRectRatio = 0.8f;
    private int areaRectVerticalOffset;
    private int areaRectHorizontalOffset;

    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    public DecodeConfig setFullAreaScan(boolean fullAreaScan) {
        this.fullAreaScan = fullAreaScan;
        return this;
    }

    public DecodeConfig setAreaRectRatio(float areaRectRatio) {
        this.areaRectRatio = areaRectRatio;
        return this;
    }

    public DecodeConfig setAreaRectVerticalOffset(int offset) {
        this.areaRectVerticalOffset = offset;
        return this;
    }

    public DecodeConfig setAreaRectHorizontalOffset(int offset) {
        this.areaRectHorizontalOffset = offset;
        return this;
    }
}
