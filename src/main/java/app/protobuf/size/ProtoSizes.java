/*
 * Adds an offset to the byte size of a value encoded as an untagged sint32.
 */
package app.protobuf.size;

import com.google.protobuf.micro.CodedOutputStreamMicro;

public final class ProtoSizes {
    public static int sizeWithOffset(Integer num, int i) {
        // Zigzag encoding keeps small negatives short, so with -1 and offset 3 the result is 1 + 3
        // = 4; a null Integer throws on unboxing.
        return i + CodedOutputStreamMicro.computeSInt32SizeNoTag(num);
    }
}
