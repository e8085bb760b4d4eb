/*
 * Bottom popup that shows one push notification: the sender's avatar and name, a tag line, a close
 * icon and a card that opens the target URL. The constructor only stores the values it is given.
 * The views are looked up from the layout returned by getImplLayoutId, and onCreate binds the
 * stored values and the click handlers to them.
 */
package cn.com.elrotor.mobile.xhnmessage.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmessage.R

import com.lxj.xpopup.core.BottomPopupView

/**
 * 现发消息通知弹框
 */
@SuppressLint("ViewConstructor")
class MessageNotifyView : BottomPopupView {
    var head: String
    var name: String
    var url: String
    var replyToComplaint: Boolean
    var tagId: String

    /**
     * The lookups are lazy because popupContentView only holds the inflated layout once the popup
     * is created; the first access happens in onCreate.
     */
    private val ivHead: ImageView by lazy { popupContentView.findViewById<View>(R.id.ivHead) as ImageView }

    private val tvName: TextView by lazy { popupContentView.findViewById<View>(R.id.tvName) as TextView }

    private val tvTag: TextView by lazy { popupContentView.findViewById<View>(R.id.tvTag) as TextView }

    private val ivClose: ImageView by lazy { popupContentView.findViewById<View>(R.id.ivClose) as ImageView }

    private val contentView: CardView by lazy { popupContentView.findViewById<View>(R.id.contentView) as CardView }


    constructor(
        context: Context,
        head: String,
        name: String,
        url: String,
        tagId: String?,
        replyToComplaint: Boolean
    ) : super(context) {
        this.head = head
        this.name = name
        this.url = url
        this.replyToComplaint = replyToComplaint
        // A null tag id is stored as "".
        this.tagId = tagId ?: ""
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_popup_msg
    }

    override fun onCreate() {
        tvName.text = name
        // The same head icon serves as both placeholder and error image.
        CommonTools.loadImage(context, head, ivHead, R.drawable.icon_witness_head, R.drawable.icon_witness_head)
        //消息类型（1、媒体圈    2、回复我的 3、投诉 4、投稿）
        if (replyToComplaint) {
            tvTag.text = "回复了你的投诉"
        } else {
            tvTag.text = "评论了你"
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        contentView.setOnClickListener {
            // The URL is opened with the application instance as context, and the popup is then
            // dismissed.
            SPIInstance.urlService.openUrl(ComposeBaseApplication.instance, url)
            dismiss()
        }
    }

}
