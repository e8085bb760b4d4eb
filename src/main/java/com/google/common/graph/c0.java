/*
 * Static helpers forwarding a node to the ValueGraph's a_6 or b_4, returning that Iterable
 * directly with no copying here.
 */
package com.google.common.graph;

public final class c0 {
    public static Iterable a(ValueGraph valueGraph, Object node) {
        return valueGraph.a_6(node);
    }

    public static Iterable b(ValueGraph valueGraph, Object node) {
        return valueGraph.b_4(node);
    }
}
