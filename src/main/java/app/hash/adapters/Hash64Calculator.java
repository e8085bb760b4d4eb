/*
 * Hashes o with the given Hash64 strategy; the long result is boxed into a Number for callers.
 */
package app.hash.adapters;

import cn.hutool.core.lang.hash.Hash64;

/** 64-bit hash tool. */
public final class Hash64Calculator {
    public static Number computeHash(Hash64 hash64Algorithm, Object o) {
        return hash64Algorithm.hash64(o);
    }
}
