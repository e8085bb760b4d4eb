package com.google.common.hash;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Each method passes one value to the hasher unchanged and returns its result, so calls can be
 * chained.
 */
public final class a_2 {
    @CanIgnoreReturnValue
    public static PrimitiveSink a(Hasher hasher, boolean value) {
        return hasher.f_4(value);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink b(Hasher hasher, byte b) {
        return hasher.d_4(b);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink c(Hasher hasher, ByteBuffer byteBuffer) {
        return hasher.l_3(byteBuffer);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink d(Hasher hasher, byte[] bytes) {
        return hasher.a_6(bytes);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink e(Hasher hasher, byte[] bytes, int off, int len) {
        return hasher.k_3(bytes, off, len);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink f(Hasher hasher, char c) {
        return hasher.i_4(c);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink g(Hasher hasher, double d) {
        return hasher.b_4(d);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink h(Hasher hasher, float f) {
        return hasher.c_4(f);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink i(Hasher hasher, int i) {
        return hasher.g_3(i);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink j(Hasher hasher, long value) {
        return hasher.h_3(value);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink k(Hasher hasher, short s) {
        return hasher.e_4(s);
    }

    /**
     * The charset given here is passed on unchanged.
     */
    @CanIgnoreReturnValue
    public static PrimitiveSink l(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.m_3(charSequence, charset);
    }

    @CanIgnoreReturnValue
    public static PrimitiveSink m(Hasher hasher, CharSequence charSequence) {
        return hasher.j_3(charSequence);
    }
}
