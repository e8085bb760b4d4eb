/*
 * Static helpers that call a_6 or b_4 on the BaseGraph for a node and return the Iterable.
 */
package com.google.common.graph;

public final class q {
    public static Iterable a(BaseGraph baseGraph, Object node) {
        return baseGraph.a_6(node);
    }

    public static Iterable b(BaseGraph baseGraph, Object node) {
        return baseGraph.b_4(node);
    }
}
