/*
 * Static helpers returning the Graph's a_6 or b_4 Iterable for the given node, without changes.
 */
package com.google.common.graph;

public final class u_2 {
    public static Iterable a(Graph graph, Object node) {
        return graph.a_6(node);
    }

    public static Iterable b(Graph graph, Object node) {
        return graph.b_4(node);
    }
}
