/*
 * Shows the full complaint list as a bare RecyclerView in a search tab. The fragment is the
 * listener of its own ComplaintListModel. It starts a refresh once the view exists and gives the
 * adapter the data from each finished load.
 */
package cn.com.elrotor.mobile.xiangwen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xiangwen.complaint.list.ComplaintListAdapter
import cn.com.elrotor.mobile.xiangwen.complaint.list.ComplaintListModel

/**
 * 搜索页的湘问栏：全部投诉的列表（ComplaintListModel 的 listType 0）
 */
class XiangWenSearchFragment : Fragment(), IBaseModelListener<MutableList<BaseViewModel>> {
    private val adapter = ComplaintListAdapter()
    /**
     * Built when the fragment is constructed, with this fragment as listener, listType 0 and two
     * empty strings, so the model outlives a destroyed view and a new view reuses it.
     */
    private val model = ComplaintListModel(this, 0, "", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The qualified this reaches the fragment's adapter, because a bare adapter inside
            // apply would mean the RecyclerView's own property.
            adapter = this@XiangWenSearchFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Refresh starts only after the RecyclerView has its adapter, so the first result has a
        // list to show in.
        model.refresh()
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: MutableList<BaseViewModel>?, vararg pageResult: PagingResult?) {
        adapter.setItems(data)
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {
    }
}
