package app.asn1.util;

import org.bouncycastle.asn1.ASN1Sequence;

/**
 * 序列尺寸格式化输出
 */
public final class SequenceFormatter {

    /**
     * 将序列尺寸附加到字符串构建器
     * @param sequence ASN.1 序列对象
     * @param builder 字符串构建器
     * @return 包含序列尺寸的字符串
     */
    public static String sizeToString(ASN1Sequence sequence, StringBuilder builder) {
        // Earlier contents of the builder are kept, so the returned string has them before the
        // size.
        builder.append(sequence.size());
        return builder.toString();
    }
}
