/*
 * A response callback bound to one key string. When invoked with any VocBaseResponse, it ignores
 * the response, records the key through SharedPreferencesTools.markVoted and returns Unit.
 */
package com.evnedor.wxhn.newslist.home.views.vote;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoteSaveAction implements Function1<VocBaseResponse, Unit> {
    public final String key;

    public VoteSaveAction(String str) {
        this.key = str;
    }

    @Override
    public final Unit invoke(VocBaseResponse vocBaseResponse) {
        SharedPreferencesTools.markVoted(this.key);
        return Unit.INSTANCE;
    }
}
