/*
 * Shows a bottom dialog of share actions: platform buttons that share plain text through the Umeng
 * ShareAction, plus optional favorite, poster and copy-link entries. The poster variants render a
 * view to a screen-wide bitmap, show it above the platform buttons and share the title and link as
 * text. Every panel is built by showPanel from an ordered list of label and action pairs; tapping
 * one closes the dialog and then runs its action.
 */
package com.elrotor.xhn.social_sdk_library

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.services.share.IShareService
import com.google.auto.service.AutoService
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享服务：底部分享面板，经友盟 ShareAction 分享到所选平台
 */
@AutoService(IShareService::class)
class ShareServiceImpl : IShareService {
    override fun share(
        context: Context,
        url: String?,
        title: String?,
        desc: String?,
        img: String?,
        listener: UMShareListener?,
        showFavorite: Boolean?,
        showReport: Boolean?,
        showPoster: Boolean?,
        showCopyLink: Boolean?,
        showMore: Boolean?,
        type: Int,
        newsId: String?,
        classId: String?,
        activityTask: (() -> Unit)?,
        accessor: (() -> LiveData<Boolean>?)?,
    ) {
        // A caller's listener replaces the default ShareCallback built from the article's url, id
        // and class.
        val callback = listener ?: ShareCallback(url.orEmpty(), newsId, classId, title)
        // Title, non-empty desc and url, each one that is present on its own line.
        val text = listOfNotNull(title, desc?.takeIf { it.isNotEmpty() }, url).joinToString("\n")
        val items = mutableListOf<Pair<String, () -> Unit>>()
        // Platform entries come first, with More only when showMore is true; the order in items is
        // the order on screen.
        platforms(showMore == true).forEach { (name, platform) ->
            items += name to { shareTo(context, platform, text, callback) }
        }
        // A null flag counts as shown here and for copy link, but as hidden for poster and More;
        // the favorite entry also needs activityTask as its action, and copy link needs a
        // non-empty url.
        if (showFavorite != false && activityTask != null) {
            // The label reads remove-favorite only when the LiveData currently holds true; a null
            // accessor or value counts as not collected.
            val collected = accessor?.invoke()?.value == true
            items += (if (collected) "取消收藏" else "收藏") to activityTask
        }
        if (showPoster == true) {
            // Poster creation is only requested over RxBus with the article id, which is an empty
            // string when newsId is null.
            items += "生成海报" to { RxBus.getDefault().post(SharePosterEvent(newsId.orEmpty())) }
        }
        if (showCopyLink != false && !url.isNullOrEmpty()) {
            items += "复制链接" to {
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("url", url))
                MyToast.show(context, "复制成功")
            }
        }
        showPanel(context, "分享到", null, items)
    }

    /** 海报：标题、来源、时间与链接排成一张图，再选平台分享 */
    override fun sharePoster(activity: Activity, news: News_detail) {
        // Only the title is shared as text; the url appears on the poster and in the callback.
        showPosterPanel(activity, posterView(activity, news), news.title.orEmpty(), ShareCallback(news.Url.orEmpty(), news.ID, news.ClassID, news.title))
    }

    /** 已填好的海报：图片在上、海报在下画成一张图，再选平台分享标题与链接 */
    override fun sharePoster(context: Context, poster: View, picture: Bitmap, url: String?, title: String?) {
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(android.widget.ImageView(context).apply { setImageBitmap(picture); adjustViewBounds = true },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // poster must not have a parent yet, since addView throws for a view that already has
            // one.
            addView(poster)
        }
        // The text is the title and url on separate lines; this callback gets no article id or
        // class.
        showPosterPanel(context, page, listOfNotNull(title, url).joinToString("\n"), ShareCallback(url.orEmpty(), title = title))
    }

    /** 海报画成屏宽的一张图，放进“分享海报”面板，各平台分享 text */
    private fun showPosterPanel(context: Context, page: View, text: String, callback: ShareCallback) {
        // Rendered before the dialog opens, at the full screen width in pixels.
        val bitmap = render(page, context.resources.displayMetrics.widthPixels)
        val items = platforms(false).map { (name, platform) ->
            name to { shareTo(context, platform, text, callback) }
        }
        showPanel(context, "分享海报", bitmap, items)
    }

    /**
     * listOfNotNull drops the More entry when withMore is false, leaving four platforms.
     */
    private fun platforms(withMore: Boolean) = listOfNotNull(
        "微信" to SHARE_MEDIA.WEIXIN,
        "朋友圈" to SHARE_MEDIA.WEIXIN_CIRCLE,
        "QQ" to SHARE_MEDIA.QQ,
        "微博" to SHARE_MEDIA.SINA,
        if (withMore) "更多" to SHARE_MEDIA.MORE else null,
    )

    private fun shareTo(context: Context, platform: SHARE_MEDIA, text: String, callback: UMShareListener) {
        // Sharing needs an Activity; any other context does nothing.
        val activity = context as? Activity ?: return
        ShareAction(activity).setPlatform(platform).withText(text).setCallback(callback).share()
    }

    private fun posterView(context: Context, news: News_detail): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(48, 48, 48, 48)
        // PublishTime is multiplied by 1000 because DateFormat.format takes milliseconds, so it is
        // treated as seconds; null title, source or url lines are skipped.
        listOfNotNull(news.title, news.Source, DateFormat.format("yyyy-MM-dd HH:mm", news.PublishTime * 1000).toString(), news.Url).forEach { line ->
            addView(TextView(context).apply {
                text = line
                setTextColor(Color.BLACK)
            })
        }
    }

    private fun render(view: View, width: Int): Bitmap {
        // An exact width and an unspecified height let the view take its natural height for that
        // width before layout and drawing.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The height is at least 1 because createBitmap rejects a zero size, as an empty layout
        // would give.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun showPanel(context: Context, title: String, image: Bitmap?, items: List<Pair<String, () -> Unit>>) {
        val dialog = Dialog(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(24, 24, 24, 24)
            addView(TextView(context).apply { text = title; setTextColor(Color.GRAY) })
            image?.let { bmp ->
                addView(android.widget.ImageView(context).apply { setImageBitmap(bmp); adjustViewBounds = true },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            items.forEach { (name, action) ->
                row.addView(TextView(context).apply {
                    text = name
                    setTextColor(Color.BLACK)
                    gravity = Gravity.CENTER
                    setPadding(16, 32, 16, 32)
                    // Each entry closes the dialog before running its action.
                    setOnClickListener {
                        dialog.dismiss()
                        action()
                    }
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            // The row scrolls sideways when the entries are wider than the dialog.
            addView(android.widget.HorizontalScrollView(context).apply { addView(row) })
            addView(TextView(context).apply {
                text = "取消"
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 8)
                setOnClickListener { dialog.dismiss() }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        dialog.setContentView(root)
        dialog.window?.apply {
            // Pinned to the bottom at full screen width.
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }
}
