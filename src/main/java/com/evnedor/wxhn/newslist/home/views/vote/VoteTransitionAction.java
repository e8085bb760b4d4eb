/*
 * Bundles the vote UI's Compose state into a raw no-argument callback: an expanded flag, the vote
 * model, two MutableTransitionState objects and a row-visibility flag. Invoking it passes all
 * five, in constructor order, to VoteComposableKt.applyVoteTransition. It returns whatever that
 * call returns, so the result type is not fixed to Unit.
 */
package com.evnedor.wxhn.newslist.home.views.vote;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class VoteTransitionAction implements Function0 {
    /**
     * These fields hold references to the state holders, not snapshots of their values, so invoke
     * works with whatever the holders contain at call time.
     */
    public final MutableState expandedState;
    public final VoteComposableModel voteComposableModel;
    public final MutableTransitionState revealTransition;
    public final MutableTransitionState exitTransition;
    public final MutableState rowVisibleState;

    public VoteTransitionAction(MutableState expandedState, VoteComposableModel voteComposableModel, MutableTransitionState revealTransition, MutableTransitionState exitTransition, MutableState rowVisibleState) {
        this.expandedState = expandedState;
        this.voteComposableModel = voteComposableModel;
        this.revealTransition = revealTransition;
        this.exitTransition = exitTransition;
        this.rowVisibleState = rowVisibleState;
    }

    @Override
    public final Object invoke() {
        return VoteComposableKt.applyVoteTransition(this.expandedState, this.voteComposableModel, this.revealTransition, this.exitTransition, this.rowVisibleState);
    }
}
