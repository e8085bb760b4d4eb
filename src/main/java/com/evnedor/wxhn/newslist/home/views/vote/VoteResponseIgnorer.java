/*
 * Takes a VocBaseResponse, does nothing with it and returns Unit, acting as a no-op response
 * callback; the int constructor ignores its argument.
 */
package com.evnedor.wxhn.newslist.home.views.vote;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoteResponseIgnorer implements Function1<VocBaseResponse, Unit> {
    public VoteResponseIgnorer() {
    }

    @Override
    public final Unit invoke(VocBaseResponse vocBaseResponse) {
        return Unit.INSTANCE;
    }

    public VoteResponseIgnorer(int i) {
    }
}
