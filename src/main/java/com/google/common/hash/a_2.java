/*
 * Static helpers that each feed one value into a Hasher through the matching put method and return
 * what it returns, which by the Hasher contract is the same Hasher, so calls can be chained and
 * the result ignored.
 */
package com.google.common.hash;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class a_2 {
    @CanIgnoreReturnValue
    public static PrimitiveSink a(Hasher hasher, boolean value) {
        return hasher.putBoolean(value);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink b(Hasher hasher, byte b) {
        return hasher.putByte(b);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink c(Hasher hasher, ByteBuffer byteBuffer) {
        // putBytes consumes the buffer's remaining bytes, so the buffer's position is advanced to
        // its limit afterwards.
        return hasher.putBytes(byteBuffer);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink d(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink e(Hasher hasher, byte[] bytes, int off, int len) {
        // off and len must describe a range inside bytes; for a 10-byte array, off 8 with len 4
        // runs past the end and throws IndexOutOfBoundsException.
        return hasher.putBytes(bytes, off, len);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink f(Hasher hasher, char c) {
        return hasher.putChar(c);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink g(Hasher hasher, double d) {
        return hasher.putDouble(d);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink h(Hasher hasher, float f) {
        return hasher.putFloat(f);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink i(Hasher hasher, int i) {
        return hasher.putInt(i);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink j(Hasher hasher, long value) {
        return hasher.putLong(value);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink k(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink l(Hasher hasher, CharSequence charSequence, Charset charset) {
        // The charset turns the characters into bytes first, so the same text hashes differently
        // under UTF-8 and UTF-16.
        return hasher.putString(charSequence, charset);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink m(Hasher hasher, CharSequence charSequence) {
        // Unlike l, no charset is used: each char is fed as putChar would, independent of any
        // encoding.
        return hasher.putUnencodedChars(charSequence);
    }
}
