/*
 * A bottom popup that lists the comments on one witness item or, in reply mode, the replies under
 * one comment, with that comment shown above the list. onCreate wires the comment button, builds
 * the tips helper and the adapter, then loads page 1. loadComments picks the reply-list or
 * comment-list request by isReplyMode, and the matching callback replaces or appends rows and
 * drives the empty, error and load-more states. The shared mutable fields page, replyId and
 * selectedComment connect the list callbacks, the item click handlers and the editor dialogs. A
 * successful submit resets to page 1, reloads and posts WitnessAddCommentEvent; likes go through
 * AddZanCallBack, which records the like locally and updates the tapped view.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.WitnessAddCommentEvent
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter.WitnessCommentAdapter
import cn.com.elrotor.mobile.xhnmedia.witness.detail.api.WitnessDetailApi
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * The class has no (Context, AttributeSet) constructor, so it cannot be inflated from XML and must
 * be built in code with a witness id.
 */
@SuppressLint("ViewConstructor")
class WitnessCommentListPopupView : BottomPopupView {

    /**
     * Set in initAdapter. Both list callbacks and the like handler read it, so no load may start
     * before initAdapter has run.
     */
    lateinit var adapter: WitnessCommentAdapter
    /**
     * 1-based page shared by loads and callbacks; the callbacks compare this field, not the
     * request argument, to choose replace or append. For example, if the request for page 3 fails,
     * page drops back to 2, so the next scroll asks for 3 again.
     */
    var page = 1
    /**
     * 回复列表对应的原评论
     */
    var selectedComment: WitnessCommentPackage.CommentDataBean? = null

    /**
     * tips
     */
    lateinit var tipsHelper: DefaultTipsHelper
    /**
     * Used for the comment list, both submits, likes and the posted event.
     */
    private val witnessId: String
    /**
     * Only checkLogin uses it, to open registration for a guest.
     */
    private val loginService = VocServiceLoader.load(ILoginService::class.java)
    /**
     * The comment whose replies are listed in reply mode; it stays empty when the first
     * constructor is used.
     */
    private var commentId = "" // 评论id
    /**
     * Target of submitReply, read when the editor submits; set by item taps, the adapter's
     * child-reply listener, or the original comment in reply mode.
     */
    private var replyId = "" // 回复id
    /**
     * The view lookups are lazy so they run against popupContentView on first use, from onCreate
     * onward, rather than during construction.
     */
    private val btnPinglunLazy = lazy { findBtnPinglun() }
    private val btnPinglun: LinearLayout by btnPinglunLazy
    private val recyclerViewLazy = lazy { findRecyclerView() }
    private val recyclerView: RecyclerView by recyclerViewLazy
    private val originalViewLazy = lazy { findOriginalView() }
    private val originalView: View by originalViewLazy
    /**
     * Comment-list mode: isReplyMode keeps its false default.
     */
    constructor(context: Context, witnessId:String):super(context){
        this.witnessId = witnessId
    }
    /**
     * This body runs after every property initializer, so the false default declared for
     * isReplyMode cannot overwrite the value passed here.
     */
    constructor(context: Context, witnessId:String, commentId: String, isReplyMode: Boolean):this(context, witnessId) {
        this.commentId = commentId
        this.isReplyMode = isReplyMode
    }

    private fun findRecyclerView(): RecyclerView {
        return popupContentView.findViewById<RecyclerView>(R.id.mRecyclerView)
    }

    private fun findBtnPinglun(): LinearLayout {
        return popupContentView.findViewById<LinearLayout>(R.id.btn_pinglun)
    }

    private fun findOriginalView(): View {
        return popupContentView.findViewById<View>(R.id.original_view)
    }

    /**
     * 获取评论回调
     */
    private val commentCallBack = object : MvvmNetworkObserver<WitnessCommentPackage> {
        // A full page holds 10 rows: page 1 replaces the rows and later pages append them. Fewer
        // than 10 rows marks the end; for example, 4 rows on page 3 are appended, then the toast
        // shows and load-more stops.
        override fun onSuccess(commentPackage: WitnessCommentPackage, fromCache: Boolean) {
            // Requires data and list in the response to be non-null; otherwise the !! throws.
            val comments = commentPackage.data!!.list!!.data
            if (comments.size > 0) {
                if (page <= 1) {
                    adapter.setNewData(comments)
                    if (comments.size < 10) {
                        adapter.loadMoreEnd(false)
                    }
                } else {
                    adapter.addData(comments)
                    if (comments.size < 10) {
                        MyToast.show(context, "没有更多了！")
                        adapter.loadMoreEnd(false)
                    }
                }
            } else {
                // An empty response shows the empty tip only when nothing is listed yet; otherwise
                // rows stay and a toast reports the end.
                if (adapter.data.size <= 0) {
                    tipsHelper.showEmpty(R.mipmap.tips_no_comment)
                } else {
                    if (page <= 1) {
                        MyToast.show(context, "没有数据！")
                    } else {
                        MyToast.show(context, "没有更多了！")
                    }
                }
                adapter.loadMoreEnd(false)
            }
            // Ends the load-more spinner when this response answers a scroll-triggered load.
            if (adapter.isLoading) {
                adapter.loadMoreComplete()
            }
            tipsHelper.hideLoading()
        }

        // Stops both loading indicators, shows the error, and passes whether the list is empty to
        // showError.
        override fun onFailure(e: ResponseThrowable) {
            if (adapter.isLoading) {
                adapter.loadMoreComplete()
            }
            tipsHelper.hideLoading()
            MyToast.show(ComposeBaseApplication.instance, e.message)
            tipsHelper.showError(adapter.data.size <= 0, e.message)
            // Rolls back the increment from loadNextPage so the failed page is requested again.
            if (page > 1) {
                page--
                adapter.loadMoreFail()
            }
        }
    }
    /**
     * Same paging rules as commentCallBack, plus the original comment that the replies belong to.
     */
    private val replyCallBack = object : MvvmNetworkObserver<WitnessReplyPackage> {
        override fun onSuccess(replyPackage: WitnessReplyPackage, fromCache: Boolean) {
            val replies = replyPackage.data!!.data
            // Reread on every response, so the header area is rebound on each page.
            selectedComment = replyPackage.data!!.origial
            //原评论要单独拿出来显示
            if (selectedComment != null) {
                bindOriginalComment()
            }
            if (replies.size > 0) {
                if (page <= 1) {
                    adapter.setNewData(replies)
                    if (replies.size < 10) {
                        adapter.loadMoreEnd(false)
                    }
                } else {
                    adapter.addData(replies)
                    if (replies.size < 10) {
                        MyToast.show(context, "没有更多了！")
                        adapter.loadMoreEnd(false)
                    }
                }
            } else {
                if (adapter.data.size <= 0) {
                    tipsHelper.showEmpty(R.mipmap.tips_no_comment)
                } else {
                    if (page <= 1) {
                        MyToast.show(context, "没有数据！")
                    } else {
                        MyToast.show(context, "没有更多了！")
                    }
                }
                adapter.loadMoreEnd(false)
            }
            if (adapter.isLoading) {
                adapter.loadMoreComplete()
            }
            tipsHelper.hideLoading()
        }

        // Same handling as the comment failure, with the spinner cleanup done after the rollback.
        override fun onFailure(e: ResponseThrowable) {
            MyToast.show(ComposeBaseApplication.instance, e.message)
            tipsHelper.showError(adapter.data.size <= 0, e.message)
            if (page > 1) {
                page--
                adapter.loadMoreFail()
            }
            if (adapter.isLoading) {
                adapter.loadMoreComplete()
            }
            tipsHelper.hideLoading()
        }
    }
    /**
     * Editor callback for a new top-level comment on the witness item.
     */
    private val addCommentCallBack = object : ICommentCallback {
        /**
         * 调用接口提交评论
         */
        override fun onComment(content: String) {
            WitnessDetailApi.submitComment(witnessId, content, BaseObserver(null, object : MvvmNetworkObserver<VocBaseResponse> {
                override fun onSuccess(value: VocBaseResponse, fromCache: Boolean) {
                    // Resets to page 1 and reloads with the loading tip so the new comment
                    // appears, then posts the event with witnessId for any subscriber.
                    page = 1
                    loadComments(page, true)
                    Toast.makeText(context, value.message.toString(), Toast.LENGTH_SHORT).show()
                    RxBus.getDefault().post(WitnessAddCommentEvent(witnessId))
                }

                override fun onFailure(e: ResponseThrowable) {
                    Toast.makeText(context, e.message!!, Toast.LENGTH_SHORT).show()
                }
            }))
        }

        override fun dismiss() {

        }
    }
    /**
     * Editor callback for a reply; replyId is read at submit time, so it uses whatever value was
     * last set before the dialog closed.
     */
    private val addReplyCallBack = object : ICommentCallback {

        /**
         * 调用接口提交评论
         */
        override fun onComment(content: String) {
            WitnessDetailApi.submitReply(witnessId, replyId, content, BaseObserver(null, object : MvvmNetworkObserver<VocBaseResponse> {
                override fun onSuccess(value: VocBaseResponse, fromCache: Boolean) {
                    // Reloads in the popup's current mode: the comment list, or the reply list in
                    // reply mode.
                    page = 1
                    loadComments(page, true)
                    Toast.makeText(context, value.message.toString(), Toast.LENGTH_SHORT).show()
                    RxBus.getDefault().post(WitnessAddCommentEvent(witnessId))
                }

                override fun onFailure(e: ResponseThrowable) {
                    Toast.makeText(context, e.message!!, Toast.LENGTH_SHORT).show()
                }
            }))
        }

        override fun dismiss() {

        }
    }
    /**
     * 是否回复列表
     */
    private var isReplyMode = false

    /**
     * 点赞成功回调
     */
    class AddZanCallBack(private val comment: WitnessCommentPackage.CommentDataBean, private val likeView: View) :
        MvvmNetworkObserver<VocBaseResponse> {
        /**
         * Looks up the count text and flipper inside the given like button, shows the new count in
         * red and flips to child 1. It does nothing when the count is empty or the view is null.
         */
        private fun updateLikeView(likeCount: String, view: View?) {
            if (!TextUtils.isEmpty(likeCount) && view != null) {
                val textView = view.findViewById<VocTextView>(R.id.lv_Item_likes_count)
                textView.text = likeCount
                textView.setTextColor(Color.parseColor("#F6261E"))
                view.findViewById<ViewFlipper>(R.id.comment_like_vf).displayedChild = 1
            }
        }

        /**
         * Stores the liked id in preferences, then shows the server count plus one; for example,
         * an upvote of "12" is shown as 13.
         */
        override fun onSuccess(response: VocBaseResponse?, fromCache: Boolean) {
            SharedPreferencesTools.setCommentLiked(ComposeBaseApplication.instance, comment.id)
            updateLikeView((comment.upvote.toInt() + 1).toString(), likeView)
        }

        override fun onFailure(e: ResponseThrowable) {
            MyToast.show(ComposeBaseApplication.instance, e.message)
        }

    }

    /**
     * 原评论区初始化
     */
    fun bindOriginalComment() {
        // Requires selectedComment to be non-null; replyCallBack only calls this after a null
        // check.
        CommonTools.loadImage(
            context, selectedComment!!.avatar,
            originalView.findViewById<View>(R.id.iv_head) as ImageView,
            R.mipmap.ic_user_head,
            R.mipmap.ic_user_head,
            Color.parseColor("#FF867D")
        )
        originalView.findViewById<VocTextView>(R.id.tv_username).text = selectedComment!!.userName
        originalView.findViewById<VocTextView>(R.id.tv_comment_content).text = selectedComment!!.content
        originalView.findViewById<VocTextView>(R.id.tv_time).text = DateUtil.formatTime(selectedComment!!.addTime.toLong())
        // This raw count is replaced below by the formatted one.
        originalView.findViewById<VocTextView>(R.id.lv_Item_likes_count).text = selectedComment!!.upvote
        originalView.findViewById<View>(R.id.btn_comment).setOnClickListener { view -> onCommentUserClick(view) }
        originalView.findViewById<View>(R.id.btn_zan).setOnClickListener { view -> onLikeClick(view) }

        // A comment liked earlier on this device shows one more than the server count, matching
        // what AddZanCallBack displays; for example, 5 is shown as formatCount(6) with flipper
        // child 1.
        val upvoteCount = selectedComment!!.upvote.toInt()
        if (SharedPreferencesTools.isCommentLiked(context, selectedComment!!.id)) {
            originalView.findViewById<ViewFlipper>(R.id.comment_like_vf).displayedChild = 1
            originalView.findViewById<VocTextView>(R.id.lv_Item_likes_count).text = CommonTools.formatCount(upvoteCount + 1)
        } else {
            originalView.findViewById<ViewFlipper>(R.id.comment_like_vf).displayedChild = 0
            originalView.findViewById<VocTextView>(R.id.lv_Item_likes_count).text = CommonTools.formatCount(upvoteCount)
        }
    }

    /**
     * Returns true for a logged-in user; otherwise it shows a toast, opens registration and
     * returns false.
     */
    fun checkLogin(): Boolean {
        return if (SharedPreferencesTools.isLogin()) {
            true
        } else {
            MyToast.show("您还未登录,请先登录")
            loginService.startRegister(context)
            false
        }
    }

    /**
     * Callers must set the page field to match the argument, since the callbacks read the field.
     * tipsHelper must exist first.
     */
    fun loadComments(page: Int, showTipsLoading: Boolean) {
        tipsHelper.showLoading(showTipsLoading)
        if (isReplyMode) {
            WitnessDetailApi.getReplyList(commentId, page, BaseObserver(null, replyCallBack))
        } else {
            WitnessDetailApi.getCommentList(witnessId, page, BaseObserver(null, commentCallBack))
        }
    }

    /**
     * The tips helper gets resetAndReload and openCommentEditor as its two actions and wraps the
     * recycler view. It must be built before loadComments because the loads call it.
     */
    fun initTips() {
        tipsHelper = DefaultTipsHelper(
            context, recyclerView,
            { resetAndReload() },
            { openCommentEditor() })
        tipsHelper.setPaddingTop(context.resources.getDimensionPixelOffset(R.dimen.x20))
        // Reveals the header for the original comment; bindOriginalComment fills it once replies
        // arrive.
        if (isReplyMode) {
            originalView.visibility = View.VISIBLE
        }
    }

    fun initAdapter() {
        // The child-reply listener stores the target id first, because the editor's submit reads
        // replyId.
        adapter = WitnessCommentAdapter(
            R.layout.item_witness_comment, ArrayList(), witnessId,
            object : WitnessCommentAdapter.ChildReplyListener {
                override fun onChildReply(replyId: String, userName: String) {
                    this@WitnessCommentListPopupView.replyId = replyId
                    showReplyEditor(userName)
                }
            })
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Scrolling to the end calls loadNextPage, which advances the page field.
        adapter.setOnLoadMoreListener({ loadNextPage() }, recyclerView)
        adapter.setOnItemChildClickListener { quickAdapter, view, position -> onItemChildClick(quickAdapter, view, position) }
        recyclerView.adapter = adapter
    }

    /**
     * Nothing opens for a guest. Outside reply mode, a non-empty name opens the reply editor for
     * the replyId the caller set, and an empty name opens the new-comment editor.
     */
    fun showReplyEditor(replyUserName: String) {
        if (checkLogin()) {

            // 回复二级列表
            if (isReplyMode) {
                // In reply mode every reply goes to the original comment's id, whichever row was
                // tapped. Only the hint name changes. Until a reply-list response sets
                // selectedComment, the tap does nothing.
                val original = selectedComment ?: return
                replyId = original.id
                val name = if (replyUserName.isNotEmpty()) replyUserName else original.userName
                WitnessCommentEditDialog.showWithHint(context, addReplyCallBack, "回复 $name：")
            } else {
                // 回复列表里的评论回复
                if (replyUserName.isNotEmpty()) {
                    WitnessCommentEditDialog.showWithHint(context, addReplyCallBack, "回复 $replyUserName：")
                // 直接发表评论
                } else {
                    WitnessCommentEditDialog.show(context, addCommentCallBack)
                }
            }
        }
    }

    /**
     * Layout that holds mRecyclerView, btn_pinglun and original_view.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_witness_list_layout
    }

    /**
     * Order matters: the adapter and the tips helper must exist before the first load touches
     * them.
     */
    override fun onCreate() {
        bindButtons();
        initTips();
        initAdapter();
        loadComments(page, true)
    }

    private fun bindButtons() {
        btnPinglun.setOnClickListener(View.OnClickListener { onBtnPinglunClick(it) })
    }

    /**
     * 评论列表的评论按钮点击
     */
    fun onBtnPinglunClick(view: View?) {
        showReplyEditor("")
    }

    /**
     * 评论内容相关的点击事件（点赞，回复评论/回复）
     */
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The row's bean is read by position from the adapter that raised the click.
        val comment = adapter.data[position] as WitnessCommentPackage.CommentDataBean
        if (view?.id == R.id.btn_comment) {
            replyId = comment.id
            showReplyEditor(comment.userName)
        } else if (view?.id == R.id.btn_zan) {
            // replyId is set on like taps too, so a later reply can target this comment.
            replyId = comment.id
            // Returns null when the row has no bound view; the like request is then skipped.
            val clickedLikeView = this.adapter.getViewByPosition(position, R.id.btn_zan)
            if (clickedLikeView != null) {
                WitnessDetailApi.likeComment(witnessId, comment.id, BaseObserver(null, AddZanCallBack(comment, clickedLikeView)))
            }
        }

    }

    /**
     * Restarts from page 1 without the loading tip; used as the tips helper's retry action.
     */
    fun resetAndReload() {
        page = 1
        loadComments(1, false)
    }

    fun openCommentEditor() {
        showReplyEditor("")
    }

    /**
     * Uses the original author as the hint name; in reply mode showReplyEditor targets the
     * original comment's id.
     */
    fun onCommentUserClick(view: View?) {
        showReplyEditor(selectedComment!!.userName)
    }

    /**
     * 回复页面点赞
     */
    fun onLikeClick(view: View?) {
        // Likes the original comment; the tapped btn_zan view is passed so AddZanCallBack updates
        // its count and flipper.
        WitnessDetailApi.likeComment(witnessId, selectedComment!!.id, BaseObserver(null, AddZanCallBack(selectedComment!!, view!!)))
    }

    /**
     * Pre-increment keeps the field and the requested page equal; a failed response decrements it
     * again.
     */
    fun loadNextPage() {
        loadComments(++page, false)
    }
}
