package cn.com.elrotor.mobile.common.basicdata.channeltag

/**
 * 频道标签单例
 */
object ChannelTagInstance {
    @JvmField
    val instance: ChannelTagInstance = this

    /** 各频道的子频道，按父频道 id */
    private val childChannels = HashMap<String, List<ChannelTagListBean.Clas>>()

    fun saveChildChannels(parentId: String, children: List<ChannelTagListBean.Clas>) {
        childChannels[parentId] = children
    }
}
