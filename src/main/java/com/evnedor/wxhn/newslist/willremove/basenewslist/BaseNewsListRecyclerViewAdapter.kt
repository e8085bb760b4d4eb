/*
 * Adapts a list of items to a RecyclerView whose rows are ComposeViews, each composing
 * NewsListItem for its item. Items are copied into mItems and replaced wholesale by setItems. The
 * page's pause, resume and destroy calls are passed on to every BaseViewModel item's
 * composableStatus.
 */
package com.evnedor.wxhn.newslist.willremove.basenewslist

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListItem
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * A RecyclerView adapter over list items (BaseViewModel), each drawn by the drawer registered for
 * its class (as in NewsListComposable). Tells the items when the page pauses, resumes and ends.
 */
@Deprecated("")
class BaseNewsListRecyclerViewAdapter(items: List<Any>) : RecyclerView.Adapter<BaseNewsListRecyclerViewAdapter.ItemHolder>() {
    /**
     * A copy, so later changes to the constructor's list don't reach the adapter.
     */
    @JvmField
    val mItems: MutableList<Any> = ArrayList(items)

    class ItemHolder(val view: ComposeView) : RecyclerView.ViewHolder(view)

    fun setItems(items: List<Any>) {
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = ComposeView(parent.context)
        // The row's composition is disposed when the view leaves its window or is dropped from the
        // recycled pool.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        // Rows take the list's width and their content's height.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Items that aren't BaseViewModel get no new content.
        val item = mItems[position] as? BaseViewModel ?: return
        holder.view.setContent { NewsListItem(item) }
    }

    private fun setStatus(status: ComposableStatus) {
        // Items that aren't BaseViewModel, or whose composableStatus is null, are skipped.
        mItems.forEach { (it as? BaseViewModel)?.composableStatus?.value = status }
    }

    fun onPause() = setStatus(ComposableStatus.ON_PAUSED)

    fun onResume() = setStatus(ComposableStatus.ON_RESUMED)

    fun onDestroy() = setStatus(ComposableStatus.ON_DESTROYED)
}
