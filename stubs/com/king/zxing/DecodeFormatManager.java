// Stand-in for ZXingLite (com.github.jenly1314:zxing-lite): the decode hints for sets of code formats.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class DecodeFormatManager {
    /** Every format ZXing reads. */
    public static final Map<DecodeHintType, Object> ALL_HINTS = createDecodeHints(BarcodeFormat.values());
    /** QR codes only. */
    public static final Map<DecodeHintType, Object> QR_CODE_HINTS = createDecodeHints(BarcodeFormat.QR_CODE);
    /** The common ones: QR code, the 1D product and industrial codes, Data Matrix, PDF417, Aztec. */
    public static final Map<DecodeHintType, Object> DEFAULT_HINTS = createDecodeHints(BarcodeFormat.QR_CODE,
            BarcodeFormat.UPC_A, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC);

    private DecodeFormatManager() {
    }

    public static Map<DecodeHintType, Object> createDecodeHints(BarcodeFormat... formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> list = new ArrayList<>(Arrays.asList(formats));
        hints.put(DecodeHintType.POSSIBLE_FORMATS, list);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return hints;
    }
}
