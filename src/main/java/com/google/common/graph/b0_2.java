/*
 * A Guava Function holding one fixed node a and pairing each applied node with it as an unordered
 * EndpointPair of node and a.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class b0_2 implements Function {
    public final Object a;

    public b0_2(Object a) {
        this.a = a;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object node) {
        return EndpointPair.unordered(node, this.a);
    }
}
