/*
 * Shows a pull-to-refresh, paged list of comments for one target and lets a logged-in user add a
 * comment. The id, title and type extras are read in onCreate, and the view model is built from id
 * and type. onViewCreated wires refresh, load-more, the buttons and the toast stream to the view
 * model. Results come back through onNetworkResponded, which replaces the adapter's items. New
 * comments go from CommentDialog to viewModel.submitComment.
 */
package cn.com.elrotor.mobile.xiangwen.comment

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.comment.dialog.CommentDialog
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenCommentBinding

class XiangWenCommentActivity :
    MvvmActivity<ActivityXiangWenCommentBinding, XiangWenCommentActViewModel, BaseViewModel>() {
    private var articleId: String = ""
    private var title: String = ""
    /**
     * Defaults to "0" when the intent has no type extra.
     */
    private var commentType: String = "0"
    /**
     * One adapter per activity, created with it and attached to the RecyclerView in onViewCreated.
     */
    private val adapter = XiangWenCommentAdapter()
    /**
     * Reads articleId and commentType, so it yields the intent values only after onCreate has
     * filled them in.
     */
    override fun createViewModel() = XiangWenCommentActViewModel(articleId,commentType)
    override fun getFragmentTag(): String = "XiangWenCommentActivity"
    override fun getLayoutId(): Int = R.layout.activity_xiang_wen_comment
    override fun getNoDataResID(): Int = R.mipmap.tips_no_comment
    override fun onCreate(savedInstanceState: Bundle?) {
        articleId = intent.getStringExtra("id") ?: ""
        title = intent.getStringExtra("title") ?: ""
        commentType = intent.getStringExtra("type") ?: "0"
        // The extras are read before super.onCreate, so the fields are already set if the base
        // class creates the view model during that call.
        super.onCreate(savedInstanceState)
    }

    override fun onNetworkResponded(list: List<BaseViewModel>?, success: Boolean) {
        // Both indicators are finished whichever gesture started the request, because one callback
        // serves refresh and load-more. On failure the spinners stop but the old items stay.
        viewDataBinding.refreshLayout.finishRefresh()
        viewDataBinding.refreshLayout.finishLoadMore()
        if (success) {
            showSuccess()
            adapter.setItems(list)
        }
    }

    override fun onViewCreated() {
        viewModel.toastEvent.observe(this) {
            // The !! throws if a null message is posted.
            Toast.makeText(this, it!!, Toast.LENGTH_SHORT).show()
        }
        // The first callback reloads the list and the second opens the comment dialog.
        initTips(viewDataBinding.refreshLayout, { viewModel.refresh() },{
            showCommentDialog()
        })
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        viewDataBinding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewDataBinding.titleView.text = title
        viewDataBinding.backButton.setOnClickListener {
            finish()
        }
        viewDataBinding.commentButton.setOnClickListener {
            showCommentDialog()
        }
        viewDataBinding.closeButton.setOnClickListener {
            finish()
        }
        // When the caller sets isShowComment, the dialog opens right after setup, still subject to
        // the login check in showCommentDialog.
        val isShowComment = intent.getBooleanExtra("isShowComment", false)
        if (isShowComment) {
            showCommentDialog()
        }
    }

    private fun showCommentDialog() {
        // When the user is not logged in, a prompt is shown and registration starts through the
        // login service loaded by VocServiceLoader. No dialog appears and nothing is submitted.
        if (!SharedPreferencesTools.isLoggedIn()) {
            MyToast.show(ComposeBaseApplication.instance, "您还未登录,请先登录")
            VocServiceLoader.load(ILoginService::class.java).startRegister(this)
        } else {
            CommentDialog.showComment(
                mContext,
                object : ICommentCallback {
                    override fun onComment(content: String) {
                        viewModel.submitComment(content)
                    }

                    // Closing the dialog needs no action here.
                    override fun dismiss() {}
                }
            )
        }
    }

}
