/*
 * Hashes o with the given Hash32 strategy; the int result is boxed into a Number.
 */
package app.hash.adapters;

import cn.hutool.core.lang.hash.Hash32;

/** 32-bit hash tool. */
public final class Hash32Calculator {
    public static Number computeHash(Hash32 hashAlgorithm, Object o) {
        return hashAlgorithm.hash32(o);
    }
}
