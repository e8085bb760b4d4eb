/*
 * Builds the marquee row views for live notices. Each item gets one horizontal LinearLayout that
 * shows the time, then the title.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.notice

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import com.gongwen.marqueen.MarqueeFactory

/** 直播预告滚动条的一行：开播时间与标题 */
class LiveNoticeMF(context: Context) : MarqueeFactory<LinearLayout, LiveListViewModel>(context) {
    /**
     * A new row is built for each item; no view is reused.
     */
    override fun generateMarqueeItemView(data: LiveListViewModel): LinearLayout =
        LinearLayout(mContext).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(TextView(mContext).apply {
                text = data.startTime
                setTextColor(Color.parseColor("#E72218"))
                textSize = 12f
            })
            addView(TextView(mContext).apply {
                text = data.title
                setTextColor(Color.parseColor("#2E2E2E"))
                textSize = 14f
                // One line with an end ellipsis keeps a long title from making the row taller.
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // setPadding takes raw pixels, so the 16px gap changes with screen density.
                setPadding(16, 0, 0, 0)
            })
        }
}
