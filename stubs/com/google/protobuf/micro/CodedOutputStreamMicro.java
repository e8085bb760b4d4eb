// Stand-in for protobuf-micro (com.google.protobuf.micro): the encoded size of a value.
package com.google.protobuf.micro;

public final class CodedOutputStreamMicro {
    private CodedOutputStreamMicro() {
    }

    /** Size of a sint32 (ZigZag, then varint) without its tag. */
    public static int computeSInt32SizeNoTag(int value) {
        return computeRawVarint32Size((value << 1) ^ (value >> 31));
    }

    public static int computeRawVarint32Size(int value) {
        if ((value & (0xffffffff << 7)) == 0) return 1;
        if ((value & (0xffffffff << 14)) == 0) return 2;
        if ((value & (0xffffffff << 21)) == 0) return 3;
        if ((value & (0xffffffff << 28)) == 0) return 4;
        return 5;
    }
}
