/*
 * Stores, per message tag, the time that tag's messages were last opened, as epoch milliseconds in
 * a string preference.
 */
package cn.com.elrotor.mobile.xiangwen.utils

import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools

/**
 * 从消息中心进入湘问的消息页时，记下该类消息（messageTagId）已读的时间
 */
object MessageTypeUtil {
    @JvmStatic
    fun handleMessageTagId(messageTagId: String?) {
        // Null or empty ids are skipped, so no key is left with a bare prefix.
        if (messageTagId.isNullOrEmpty()) return
        SharedPreferencesTools.saveString("xiangwen_message_read_$messageTagId", System.currentTimeMillis().toString())
    }
}
