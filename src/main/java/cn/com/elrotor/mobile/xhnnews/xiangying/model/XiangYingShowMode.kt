/*
 * Marks a submission as liked when its id is in a set of liked ids kept in private
 * SharedPreferences. The set is read once into a companion cache that every instance shares.
 * saveZanId adds to that cache and stores a copy. isZan needs the application instance, and
 * parseList changes the given items in place.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.model

import android.content.Context
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean

/** 秀图列表的数据：把一页应答变成列表项，并记住已点赞的投稿 */
class XiangYingShowMode(val type: Int) {

    fun parseList(bean: XiangYingShowBean): List<XiangYingShowBean.XYShowDataBean.XYShowValue> {
        val list = bean.data.list ?: arrayListOf()
        list.forEach { it.isZan = isZan(it.id) }
        return list
    }

    companion object {
        private const val PREF = "xiangying_zan"
        private var zanIds: MutableSet<String>? = null

        private fun ids(context: Context): MutableSet<String> = zanIds ?: HashSet(
            context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getStringSet("ids", emptySet())!!
        ).also { zanIds = it }

        fun saveZanId(context: Context, id: String) {
            ids(context).add(id)
            context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putStringSet("ids", HashSet(ids(context))).apply()
        }

        fun isZan(id: String): Boolean =
            ids(cn.com.elrotor.composebase.ComposeBaseApplication.instance!!).contains(id)
    }
}
