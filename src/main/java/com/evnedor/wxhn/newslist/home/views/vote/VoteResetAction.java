/*
 * Captures a VoteComposableModel and an Android Context so that a later no-argument invoke can
 * pass both to VoteComposableKt.resetVote. It returns Unit and keeps no other state.
 */
package com.evnedor.wxhn.newslist.home.views.vote;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoteResetAction implements Function0<Unit> {
    public final VoteComposableModel voteComposableModel;
    public final Context context;

    public VoteResetAction(VoteComposableModel voteComposableModel, Context context) {
        this.voteComposableModel = voteComposableModel;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        VoteComposableKt.resetVote(this.voteComposableModel, this.context);
        return Unit.INSTANCE;
    }
}
