/*
 * Turns a push payload in JSON into a bottom notification popup and displays it. parseAndShow
 * reads the jump URL, avatar, user name, message type and optional tag id, then calls showNotify
 * only when the URL, avatar and name are all non-empty. Constructing a MessageNotifyDialog creates
 * a MessageNotifyView, gives it the popup settings and shows it at once. The dialog then keeps
 * that view as its popup.
 */
package cn.com.elrotor.mobile.xhnmessage.dialog

import android.content.Context
import android.text.TextUtils

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import org.json.JSONObject

/**
 * 消息通知弹框工具类
 */
class MessageNotifyDialog constructor(
    context: Context,
    head: String,
    name: String,
    url: String,
    tagId: String?,
    replyToComplaint: Boolean
) {
    var view = MessageNotifyView(context, head, name, url, tagId, replyToComplaint)
    var popup: BasePopupView

    /**
     * The popup is destroyed on dismiss and ignores outside touches and the back key, so only the
     * close icon or a tap on the card removes it; it has no shadow background.
     */
    init {
        //配置弹框参数，绑定到视图并立即显示
        val popupInfo = XPopup.Builder(context).popupInfo
        popupInfo.isDestroyOnDismiss = true
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.isDismissOnBackPressed = false
        popupInfo.hasShadowBg = false
        // The settings must be attached before show(), because the view reads them from popupInfo.
        view.popupInfo = popupInfo
        view.show()
        popup = view
    }

    fun show() {
        popup.show()
    }
    companion object {
        @JvmStatic
        fun showDialog(copyrightDialog: MessageNotifyDialog){
            copyrightDialog.show()
        }

        @JvmStatic
        fun showFromJson(context: Context, pushContent: String) {
            parseAndShow(context, pushContent)
        }

        /**
         * 解析json消息并且弹框展示
         */
        private fun parseAndShow(
            context: Context,
            content: String
        ) {
            try {
                val contentJsonObject = JSONObject(content)
                // getString throws when a key is missing, including the nested app_param keys; the
                // catch below then swallows it and no popup appears.
                val url = contentJsonObject.getString("jump_url") ?: ""
                val head = contentJsonObject.getJSONObject("app_param").getString("avatar") ?: ""
                val name = contentJsonObject.getJSONObject("app_param").getString("username") ?: ""
                //消息类型（1、媒体圈    2、回复我的 3、投诉 4、投稿 5、官方消息）
                val replyToComplaint = "3" == contentJsonObject.getString("message_type_id")
                var messageTagId = ""
                // tag_type_id is optional; the has() check keeps a missing key from throwing, and
                // the id then stays "".
                if (contentJsonObject.has("tag_type_id")) {
                    val tagTypeId = contentJsonObject.getString("tag_type_id")
                    if (tagTypeId != null) {
                        messageTagId = tagTypeId
                    }
                }
                // If any of the three is empty, nothing is shown and no error is reported.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(head) && !TextUtils.isEmpty(name)) {
                    showNotify(context, head, name, url, messageTagId, replyToComplaint)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 弹框展示
         */
        fun showNotify(
            context: Context,
            head: String,
            name: String,
            url: String,
            messageTagId: String,
            replyToComplaint: Boolean
        ) {
            // The constructor already displays the popup; showDialog then calls show() on the same
            // view.
            showDialog(MessageNotifyDialog(context, head, name, url, messageTagId, replyToComplaint))
        }

    }

}
