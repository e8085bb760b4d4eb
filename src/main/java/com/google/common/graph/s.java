/*
 * A Guava Function that pairs its fixed node a, as source, with each applied node, as target, in
 * an ordered EndpointPair.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class s implements Function {
    public final Object a;

    public s(Object a) {
        this.a = a;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object node) {
        return EndpointPair.ordered(this.a, node);
    }
}
