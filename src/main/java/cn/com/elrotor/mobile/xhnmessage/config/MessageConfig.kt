/*
 * Shows the unread-message total on a badge view and a dot view, fetching the total through
 * MessageTypeListModel only when the user is logged in.
 */
package cn.com.elrotor.mobile.xhnmessage.config

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListBean
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListModel

/**
 * 在“我的”页的消息入口上显示未读数：name 显示数目（超过 99 为 99+），textView 为红点；未登录或没有未读时都隐藏
 */
object MessageConfig {
    @JvmStatic
    fun configure(context: Context?, name: TextView?, textView: TextView?) {
        // Logged-out users trigger no request, and both views are hidden at once.
        if (!SharedPreferencesTools.isLogin()) {
            show(0, name, textView)
            return
        }
        MessageTypeListModel(object : IBaseModelListener<MessageTypeListBean.Data> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: MessageTypeListBean.Data?, vararg pageResult: PagingResult?) {
                // Missing data counts as zero, which hides both views.
                show(data?.unreadTotal ?: 0, name, textView)
            }

            // A failed request leaves both views as they were.
            override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {
            }
        }).refresh()
    }

    private fun show(count: Int, name: TextView?, textView: TextView?) {
        name?.visibility = if (count > 0) View.VISIBLE else View.GONE
        // The text is set even when the view is hidden: 0 gives "0", 42 gives "42" and 150 gives
        // "99+".
        name?.text = if (count > 99) "99+" else count.toString()
        textView?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
