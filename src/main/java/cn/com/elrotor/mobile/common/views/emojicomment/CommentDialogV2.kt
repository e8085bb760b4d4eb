/*
 * Builds a bottom comment dialog in code. It holds a text field, a row with the sticker toggle and
 * the send button, and a hidden sticker pager. Sending text and tapping a sticker both call the
 * callback's onSend, then onClickSend, then close the dialog. Every close, including back presses
 * or taps outside, reaches the callback's dismiss through the dismiss listener. So on a send,
 * dismiss comes after onSend.
 */
package cn.com.elrotor.mobile.common.views.emojicomment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.views.emojicomment.adapter.EmojiPagerAdapter

/**
 * 底部评论输入框：输入文字后点“发送”交给回调并关闭；空内容不发送。
 * “表情”打开表情面板：点默认表情把 [名称] 插入输入框，点动图连同已输入的文字一起发送。
 */
object CommentDialogV2 {
    /**
     * @param hint 输入框提示，空时为“写评论...”（回复时为“回复 某某：”）
     * @param isDarkMode 深色样式（视频页）
     * @param isReply 是否为回复
     */
    fun show(
        context: Context,
        hint: String = "",
        isDarkMode: Boolean = false,
        isReply: Boolean = false,
        callback: IEmojiCommentCallback? = null,
        onClickSend: () -> Unit = {},
    ): Dialog {
        val dialog = Dialog(context)
        val input = EditText(context).apply {
            // An empty hint falls back to a reply prompt or a comment prompt, chosen by isReply.
            this.hint = hint.ifEmpty { if (isReply) "回复..." else "写评论..." }
            minLines = 3
            gravity = Gravity.TOP or Gravity.START
            setTextColor(if (isDarkMode) Color.WHITE else Color.BLACK)
            setHintTextColor(Color.GRAY)
        }
        val send = TextView(context).apply {
            text = "发送"
            textSize = 16f
            setTextColor(Color.parseColor("#E60012"))
            setPadding(32, 16, 32, 16)
            setOnClickListener {
                val content = input.text.toString().trim()
                // Content is trimmed first, so input of only spaces counts as empty. In that case
                // the toast shows and the dialog stays open.
                if (content.isEmpty()) {
                    MyToast.show(context, "请输入评论内容")
                    return@setOnClickListener
                }
                // Plain text is sent with an empty string as the sticker.
                callback?.onSend(content, "")
                onClickSend()
                dialog.dismiss()
            }
        }
        // The pager starts hidden and is shown or hidden by the sticker button. A default emoji is
        // inserted at the cursor. selectionStart is -1 when the field has no cursor, so
        // coerceAtLeast(0) inserts the emoji code at the front instead of throwing.
        val emojiPager = ViewPager(context).apply {
            visibility = View.GONE
            // The sticker callback's first argument is ignored. The trimmed text is sent even when
            // it is empty, because this path has no empty check.
            adapter = EmojiPagerAdapter(context, { _, gif ->
                callback?.onSend(input.text.toString().trim(), gif)
                onClickSend()
                dialog.dismiss()
            }, { emoji -> input.text.insert(input.selectionStart.coerceAtLeast(0), emoji.code) })
        }
        val emojiButton = TextView(context).apply {
            text = "表情"
            textSize = 16f
            setTextColor(Color.GRAY)
            setPadding(32, 16, 32, 16)
            // Switches between GONE and VISIBLE, so a hidden pager takes no space in the layout.
            setOnClickListener { emojiPager.visibility = if (emojiPager.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(if (isDarkMode) Color.parseColor("#1F1F1F") else Color.WHITE)
            setPadding(32, 24, 32, 24)
            addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(LinearLayout(context).apply {
                addView(emojiButton)
                // A zero-width spacer with weight 1 takes the leftover width, which pushes the
                // send button to the right end.
                addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
                addView(send)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // 200dp converted to pixels, so at density 3 the pager is 600 px tall. The padding
            // values above are raw pixels, not dp.
            addView(emojiPager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (200 * context.resources.displayMetrics.density).toInt()))
        }
        dialog.setContentView(root)
        // Fires for every way the dialog closes. On the send paths, onSend has already been called
        // by then.
        dialog.setOnDismissListener { callback?.dismiss() }
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // These window changes come after setContentView and before show.
            // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the dialog appears. If the
            // window is null, these changes are skipped.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        dialog.show()
        // The dialog is returned so callers can close it themselves.
        return dialog
    }
}
