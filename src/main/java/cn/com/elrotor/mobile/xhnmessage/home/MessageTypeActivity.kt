/*
 * Message center screen that shows one row per message type with its latest message, time and
 * unread badge. MessageTypeListViewModel supplies the rows through messageTypes and any load or
 * update error through errorMessage; the activity only observes these and forwards taps. The list
 * is loaded in onResume, and tapping "read all" asks the ViewModel to change read status, after
 * which the ViewModel reloads the list itself and the observer redraws it.
 */
package cn.com.elrotor.mobile.xhnmessage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.xhnmessage.MessageService
import cn.com.elrotor.mobile.xhnmessage.R

/**
 * 消息中心：各类消息（最新一条、未读数），点击进入该类的列表；“全部已读”把所有消息置为已读
 */
class MessageTypeActivity : BaseSlideBackActivity() {
    private lateinit var viewModel: MessageTypeListViewModel
    private val adapter = MessageTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_type)
        // Scoped to this activity, so the same ViewModel and its last posted list survive
        // configuration changes.
        viewModel = ViewModelProvider(this).get(MessageTypeListViewModel::class.java)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        findViewById<View>(R.id.backButton).setOnClickListener { finish() }
        // No local update happens here; new unread counts arrive only through the reload the
        // ViewModel starts after the change succeeds.
        findViewById<View>(R.id.readAllText).setOnClickListener { viewModel.markAllRead() }
        // The value is never null here, because the ViewModel posts an empty Data when a response
        // has none.
        viewModel.messageTypes.observe(this) { adapter.setItems(it.list) }
        // Null or empty messages show no toast, for example when a failed response carries no
        // message.
        viewModel.errorMessage.observe(this) { if (!it.isNullOrEmpty()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * onCreate starts no load, so this is also the first load; it runs again every time the screen
     * comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        // 从某一类消息返回时未读数已变
        viewModel.refresh()
    }

    class MessageTypeAdapter : RecyclerView.Adapter<MessageTypeAdapter.Holder>() {
        private var items: List<MessageTypeListBean.MessageType> = emptyList()

        /**
         * Replaces the whole list by reference and redraws every row, so each reload costs a full
         * rebind.
         */
        fun setItems(items: List<MessageTypeListBean.MessageType>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.message_type_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.name.text = item.messageTypeName
            holder.lastMessage.text = item.lastMessage ?: ""
            // A lastTime of 0 means the type has no message yet, and the time is left blank.
            holder.time.text = if (item.lastTime > 0) DateUtil.formatFriendlyTime(item.lastTime) else ""
            holder.unread.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
            // Counts above 99 collapse to "99+": 150 shows "99+" and 7 shows "7". A zero count
            // still gets text, but the badge is GONE.
            holder.unread.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
            holder.itemView.setOnClickListener {
                // A new MessageService is created for each tap and receives the type id, name and
                // needLogin flag, with null as the second argument and false as the last.
                MessageService().handleMessage(item.messageTypeId, null, item.messageTypeName, item.needLogin, false)
            }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.typeName)
            val lastMessage: TextView = view.findViewById(R.id.lastMessage)
            val time: TextView = view.findViewById(R.id.timeText)
            val unread: TextView = view.findViewById(R.id.unreadCount)
        }
    }
}
