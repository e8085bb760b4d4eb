/*
 * Marquee item click listener whose callback a forwards the view, item object and position
 * unchanged to LiveNoticeView.onMarqueeItemClick; the int constructor ignores its argument.
 */
package live.notice.adapters;

import android.view.View;

import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeView;

import com.gongwen.marqueen.util.OnItemClickListener;

public final class LiveNoticeItemClickListener implements OnItemClickListener {
    public LiveNoticeItemClickListener() {}

    @Override
    public final void a(View view, Object obj, int i) {
        LiveNoticeView.onMarqueeItemClick(view, obj, i);
    }

    public LiveNoticeItemClickListener(int i) {}
}
