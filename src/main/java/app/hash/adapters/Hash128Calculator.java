/*
 * Hashes o with the given Hutool Hash128 strategy and returns the 128-bit result as a Number.
 */
package app.hash.adapters;

import cn.hutool.core.lang.hash.Hash128;

/** 128-bit hash tool. */
public final class Hash128Calculator {
    public static Number computeHash(Hash128 hashResult, Object o) {
        return hashResult.hash128(o);
    }
}
