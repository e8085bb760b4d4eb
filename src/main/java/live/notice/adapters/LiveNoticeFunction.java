package live.notice.adapters;

import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeListView;

import kotlin.jvm.functions.Function0;

public final class LiveNoticeFunction implements Function0 {
    public LiveNoticeFunction() {}

    @Override
    public final Object invoke() {
        LiveNoticeListView.getEmptyLiveData();
        return null;
    }

    /**
     * The int argument is ignored. This behaves like the no-arg constructor.
     */
    public LiveNoticeFunction(int i) {}
}
