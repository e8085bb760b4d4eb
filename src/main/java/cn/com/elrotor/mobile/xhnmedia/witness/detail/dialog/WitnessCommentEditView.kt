/*
 * Bottom popup that collects a comment. onCreate wires the submit button, sets the hint and
 * attaches a watcher that recolors the button as the text changes. submitComment then validates
 * the text, prefixes the hint and hands the result to the callback before dismissing. The hint is
 * stored at construction and read only once the popup is created.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.xhnmedia.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 微评论编辑视图
 */
@SuppressLint("ViewConstructor")
class WitnessCommentEditView(
    context: Context,
    listener: ICommentCallback
) : BottomPopupView(context) {

    private var callback: ICommentCallback? = listener
    private var commentContent: String = ""
    private var hint: String = ""

    constructor(
        context: Context,
        listener: ICommentCallback,
        hintContent: String
    ) : this(context, listener) {
        // This runs after the primary constructor but before onCreate, so the hint is already
        // stored when onCreate applies it to the input.
        this.hint = hintContent
    }

    /**
     * Looked up on first use, which happens in onCreate, after the layout from getImplLayoutId has
     * been inflated.
     */
    private val btnOk by lazy { findViewById<View>(R.id.btn_ok) as Button }
    private val editContent by lazy { findViewById<View>(R.id.edit_content) as EditText }

    override fun getImplLayoutId(): Int {
        return R.layout.witness_dialog_comment
    }

    override fun onCreate() {
        btnOk.setOnClickListener {
            submitComment()
        }

        // 设置输入框提示
        if (!TextUtils.isEmpty(hint)) {
            editContent.hint = hint
        } else {
            editContent.hint = "留下你的评论..."
        }

        editContent.addTextChangedListener(textWatcher)
    }

    /**
     * Property initializers run at construction, so this watcher exists before onCreate attaches
     * it.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            refreshSubmitButton()
        }
    }

    /**
     * 刷新发布按钮样式
     */
    private fun refreshSubmitButton() {
        if (context == null) return

        // This only changes the button's look; the button stays clickable when the field is empty,
        // and submitComment rejects empty text itself.
        if (editContent.text?.isNotEmpty() == true) {
            btnOk.setTextColor(Color.parseColor("#FFFFFF"))
            btnOk.setBackgroundResource(cn.com.elrotor.mobile.common.R.drawable.emoji_comment_submit_bg_on)
        } else {
            btnOk.setTextColor(Color.parseColor("#9EA4A9"))
            btnOk.setBackgroundResource(cn.com.elrotor.mobile.common.R.drawable.emoji_comment_submit_bg)
        }
    }

    /**
     * 提交评论
     */
    fun submitComment() {
        commentContent = editContent.text.toString()

        if (TextUtils.isEmpty(commentContent)) {
            MyToast.show(context, "评论内容不能为空")
            return
        }

        // The length is checked before the hint is prefixed, so a 4-character hint plus a
        // 500-character comment passes and sends 504 characters.
        if (commentContent.length > 500) {
            MyToast.show(context, "请输入500字以内的评论")
            return
        }

        Logcat.I("评论内容：$commentContent")

        // 有提示文字时拼接在评论内容之前
        val finalContent = if (hint.isNotEmpty()) {
            "${hint}${commentContent}"
        } else {
            commentContent
        }

        // The analytics event and the dismiss happen only when a callback is present, and the
        // callback receives the text after the hint prefix.
        callback?.let {
            it.onSubmit(finalContent)
            SPIInstance.getAnalyticsService().onEvent(PAGE_PUBLISHED)
            dismiss()
        }
    }

    companion object {
        private const val PAGE_PUBLISHED = "comment_page_publish"
    }
}
