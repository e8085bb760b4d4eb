package app.asn1.util;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.Arrays;

/**
 * 序列八位组获取工具类
 */
public final class SequenceOctets {

    /**
     * 获取 ASN.1 序列中指定元素的八位组数组
     * @param sequence ASN.1 序列对象
     * @param index 元素索引
     * @return 元素的八位组数组
     */
    public static byte[] getOctets(ASN1Sequence sequence, int index) {
        // 获取指定索引的 ASN.1 八位组字符串并转换为字节数组
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }
}
