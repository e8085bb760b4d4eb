/*
 * A one-argument callback for a VocBaseResponse that ignores the response and returns Unit; the
 * int constructor also ignores its argument.
 */
package com.evnedor.wxhn.newslist.home.views.vote;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoteResponseDiscarder implements Function1<VocBaseResponse, Unit> {
    public VoteResponseDiscarder() {
    }

    @Override
    public final Unit invoke(VocBaseResponse vocBaseResponse) {
        return Unit.INSTANCE;
    }

    public VoteResponseDiscarder(int i) {
    }
}
