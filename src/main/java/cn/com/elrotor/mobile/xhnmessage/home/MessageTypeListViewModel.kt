/*
 * Backs the message center screen. typeListModel loads the per-type summary into messageTypes, and
 * readStatusModel sends read-status changes whose success triggers a reload of that summary. Both
 * models report failures into errorMessage. The ViewModel is itself the listener of the list
 * model, while the read-status model gets an anonymous listener.
 */
package cn.com.elrotor.mobile.xhnmessage.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.xhnmessage.home.utils.UpdateMessageTypeReadStatusModel

/**
 * 消息中心：消息类型列表（messageTypes）与已读状态的修改；修改成功后重新取类型列表
 */
class MessageTypeListViewModel : ViewModel(), IBaseModelListener<MessageTypeListBean.Data> {
    val messageTypes = MutableLiveData<MessageTypeListBean.Data>()
    val errorMessage = MutableLiveData<String?>()

    /**
     * Passes this ViewModel as listener, so onLoadFinish and onLoadFail at the bottom receive the
     * list results.
     */
    private val typeListModel = MessageTypeListModel(this)
    private val readStatusModel = UpdateMessageTypeReadStatusModel(object : IBaseModelListener<VocBaseResponse> {
        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: VocBaseResponse?, vararg pageResult: PagingResult?) {
            // The reload is skipped while messageTypes has never held a value; markAllRead, remove
            // and setMessageRead all end up here on success.
            if (messageTypes.value != null) refresh()
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {
            errorMessage.postValue(response?.message)
        }
    })

    fun refresh() {
        typeListModel.refresh()
    }

    /** 全部消息置为已读 */
    fun markAllRead() {
        readStatusModel.markAllRead()
    }

    /** 某一类型的消息全部置为已读（离开该类型的列表时） */
    fun remove(messageTypeId: String?) {
        readStatusModel.markTypeRead(messageTypeId)
    }

    /** 某一条消息置为已读 */
    fun setMessageRead(messageId: String?) {
        readStatusModel.markMessageRead(messageId)
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: MessageTypeListBean.Data?, vararg pageResult: PagingResult?) {
        // An empty Data replaces a missing body, so after any success messageTypes holds a value
        // and observers can read list without a null check.
        messageTypes.postValue(data ?: MessageTypeListBean.Data())
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {
        errorMessage.postValue(response?.message)
    }
}
