/*
 * Function0 that, at each invoke, returns the scrollRequestState field of the captured content
 * state's page state. It returns that field as is, not a value read from it.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import kotlin.jvm.functions.Function0;

public final class BenVideoDetailContentAccessor implements Function0 {
    public final BenVideoDetailPageContentState contentState;

    public BenVideoDetailContentAccessor(BenVideoDetailPageContentState contentState) {
        this.contentState = contentState;
    }

    @Override
    public final Object invoke() {
        return contentState.pageState.scrollRequestState;
    }
}
