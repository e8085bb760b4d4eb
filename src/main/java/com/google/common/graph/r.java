package com.google.common.graph;

import com.google.common.base.Function;

public final class r implements Function {
    public final Object a;

    public r(Object a) {
        this.a = a;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object node) {
        return EndpointPair.ordered(node, this.a);
    }
}
