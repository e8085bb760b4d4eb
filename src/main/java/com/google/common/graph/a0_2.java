/*
 * Static helpers that pass a node to the Network's a_6 or b_4 and return the resulting Iterable
 * unchanged.
 */
package com.google.common.graph;

public final class a0_2 {
    public static Iterable a(Network network, Object node) {
        return network.a_6(node);
    }

    public static Iterable b(Network network, Object node) {
        return network.b_4(node);
    }
}
