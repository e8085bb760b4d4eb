/*
 * Drives the news detail page. It loads the article through NewsDetailModel, then the first
 * comment page, the collected state and, for self-media articles, the follow state. Each result is
 * folded into one immutable NewsDetailUiState that is exposed as a StateFlow. One-shot requests
 * travel on two SharedFlows: uiEvents for the outer screen, and events for the content area's
 * collector. Collecting goes to the server and then to the local favourites table on special
 * builds, and only to the local table otherwise.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.api.zimeitihao.Media
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayStateEvent
import cn.com.elrotor.mobile.common.services.IXinHuNanHaoService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import cn.com.elrotor.mobile.xhnnews.detail.api.XhnApiCloudNewsDetailApiInterface
import cn.com.elrotor.mobile.xhnnews.detail.bean.CommentListPackage
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.api.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 新闻详情页的 ViewModel：加载详情与评论，处理点赞、收藏、评论和分享结果。
 *
 * 收藏在特殊版本（isSpecialBuild）存服务端，其他版本存本地收藏表（ShoucangUtil）。
 */
@SuppressLint("CheckResult")
class NewsDetailComposeViewModel(
    val newsId: String,
    val classId: String,
    val isVideo: Boolean,
    val isVote: Boolean,
    val zt: Int,
    val atlas: Int,
    val isBigPic: Int,
    val bigPic: String?,
    val from: String?,
) : ViewModel() {
    private val model = NewsDetailModel()
    /**
     * This is a getter, so createService is called on each use.
     */
    private val commentApi: XhnApiCloudNewsDetailApiInterface
        get() = ApixhncloudApi.createService(XhnApiCloudNewsDetailApiInterface::class.java)

    private val _uiState = MutableStateFlow(NewsDetailUiState())
    val uiState: StateFlow<NewsDetailUiState> = _uiState.asStateFlow()

    /**
     * replay is 0, so events emitted while nothing is collecting are lost; with a collector, up to
     * eight can queue before tryEmit returns false.
     */
    private val _uiEvents = MutableSharedFlow<NewsDetailUiEvent>(extraBufferCapacity = 8)
    val uiEvents: SharedFlow<NewsDetailUiEvent> = _uiEvents

    /**
     * Same buffering as _uiEvents; NewsDetailContent collects this stream through
     * NewsDetailEventCollector.
     */
    private val _events = MutableSharedFlow<NewsDetailEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<NewsDetailEvent> = _events

    /** 已加载到的评论页 */
    private var commentPage = 0

    /**
     * Loading starts at construction, so the state is already loading before the page first
     * collects it.
     */
    init {
        loadNews()
    }

    /** 加载详情；成功后加载第一页评论并读取收藏状态 */
    fun loadNews() {
        // Any earlier error is cleared, so a retry shows loading instead of the old message.
        _uiState.update { it.copy(isLoading = true, error = null) }
        // instance!! throws if the application instance is unset, and a channelId that is not an
        // integer is sent as 0.
        model.getDetailData(
            newsId,
            classId,
            atlas.toString(),
            ComposeBaseApplication.instance!!.channelId.toIntOrNull() ?: 0,
            object : MvvmNetworkObserver<Any> {
                override fun onSuccess(data: Any, isEmpty: Boolean) {
                    // The observer is typed Any, so the result is cast and must be a News_detail.
                    val detail = data as News_detail
                    // replynumber is text; a null or non-numeric value becomes 0, and loadComments
                    // later replaces it with the list's total.
                    _uiState.update {
                        it.copy(
                            newsDetail = detail,
                            isLoading = false,
                            loaded = true,
                            likeCount = detail.zan,
                            isLiked = SharedPreferencesTools.isNewsZan(newsId),
                            commentCount = detail.replynumber?.toIntOrNull() ?: 0,
                            showVote = isVote,
                        )
                    }
                    // These follow-up loads each write their own fields through update, so the
                    // order in which they finish does not matter.
                    loadComments(1)
                    checkCollected(detail)
                    checkMediaSubscribed(detail)
                }

                override fun onFailure(throwable: ResponseThrowable) {
                    // newsDetail and loaded from an earlier success are left untouched, so a
                    // failed reload keeps the old article in state.
                    _uiState.update { it.copy(isLoading = false, error = throwable.message ?: "加载失败") }
                }
            },
            from ?: ""
        )
    }

    /**
     * These three are aliases for the same full reload, including the comment, collected and
     * follow checks.
     */
    fun reload() = loadNews()
    fun retry() = loadNews()
    fun onRetryClick() = loadNews()

    /** 读取一页评论；第一页替换列表，之后的页接在后面 */
    private fun loadComments(page: Int) {
        val params = ApixhncloudApi.getCommonParams()
        params["news_id"] = newsId
        params["page"] = page.toString()
        // A response without data is ignored, which leaves commentPage and both lists unchanged.
        commentApi.getCommentList(params).subscribe({ res: CommentListPackage ->
            val data = res.data ?: return@subscribe
            val items = data.list.orEmpty().map { it.toState() }
            // commentPage moves only on success, so a failed page is asked for again by the next
            // loadMoreComments.
            commentPage = page
            // Page 1 replaces the list and later pages append; for example, 10 items on page 2
            // after 20 give 30 entries. Hot comments, total and the end flag are replaced on every
            // page.
            _uiState.update {
                it.copy(
                    commentList = if (page == 1) items else it.commentList + items,
                    hotCommentList = data.hot.orEmpty().map { c -> c.toState() },
                    commentCount = data.total,
                    isCommentListEnd = data.end,
                )
            }
        }, { toast("评论加载失败") })
    }

    fun loadMoreComments() {
        // This asks for the page after the last one loaded, for example 3 after 2, and does
        // nothing once the server has marked the end.
        if (!_uiState.value.isCommentListEnd) loadComments(commentPage + 1)
    }

    /**
     * Null name, content and time become empty strings, while avatar and news id stay nullable.
     */
    private fun CommentListPackage.Comment.toState() =
        CommentItemState(id, news_id, user_name.orEmpty(), avatar, content.orEmpty(), time.orEmpty(), support)

    /** 发表评论（gif 为表情图，可为空）；成功后刷新评论并滚到评论区 */
    fun sendComment(content: String, gif: String = "") = post(content, gif, null)

    fun postComment(content: String, gifs: String) = post(content, gifs, null)

    /**
     * A non-null replyId marks the post as a reply to that comment.
     */
    fun postReply(commentId: String, content: String, gifs: String) = post(content, gifs, commentId)

    private fun post(content: String, gif: String, replyId: String?) {
        // Blank text is rejected only when no gif is attached, so a gif alone can be posted with
        // empty text.
        if (content.isBlank() && gif.isEmpty()) {
            toast("请输入评论内容")
            return
        }
        val params = ApixhncloudApi.getCommonParams()
        params["news_id"] = newsId
        params["content"] = content
        params["gif"] = gif
        params["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""
        // reply_id is sent only for replies; top-level comments leave the key out.
        replyId?.let { params["reply_id"] = it }
        commentApi.addComment(params).subscribe({ res: VocBaseResponse ->
            if (res.stateCode == 1) {
                toast(res.message ?: "评论成功")
                // Page 1 reloads so the new comment can appear, then both streams are told, and
                // the outer screen gets a scroll to comments.
                loadComments(1)
                _events.tryEmit(NewsDetailEvent.CommentPosted)
                _uiEvents.tryEmit(NewsDetailUiEvent.ScrollToComment)
            } else {
                toast(res.message ?: "评论失败")
            }
        }, { toast("评论失败") })
    }

    /** 回复某条评论：打开回复框 */
    fun replyToComment(commentId: String, userName: String) {
        _events.tryEmit(NewsDetailEvent.OpenReplyDialog(commentId, userName))
    }

    /** 评论的点赞只在本地计数一次 */
    fun likeComment(commentId: String) {
        // Only the matching comment changes, and only once, because an already liked one is left
        // as is. The id is updated in both the normal and the hot lists so the two agree.
        fun List<CommentItemState>.liked() =
            map { if (it.id == commentId && !it.isLiked) it.copy(likeCount = it.likeCount + 1, isLiked = true) else it }
        _uiState.update { it.copy(commentList = it.commentList.liked(), hotCommentList = it.hotCommentList.liked()) }
    }

    /** 复制评论的文字（复制成功由 NewsDetailEventCollector 提示） */
    fun copyComment(text: String) {
        _events.tryEmit(NewsDetailEvent.CopyToClipboard(text))
    }

    /** 打开评论输入框 */
    fun showCommentInput() {
        _events.tryEmit(NewsDetailEvent.OpenCommentDialog)
    }

    fun onCommentClick() {
        // When the button jumps to the anchor, both streams get a scroll request; otherwise the
        // input dialog opens.
        if (_uiState.value.isOpenCommentBtnJumpAnchor) {
            _uiEvents.tryEmit(NewsDetailUiEvent.ScrollToComment)
            _events.tryEmit(NewsDetailEvent.ScrollToComments)
        } else {
            showCommentInput()
        }
    }

    /** 打开时的自动动作：滚到评论区 */
    fun startAutoAction() {
        _uiEvents.tryEmit(NewsDetailUiEvent.ScrollToComment)
    }

    fun onCommentPublished() = loadComments(1)
    fun onPublished() = loadComments(1)

    /** 点赞；每篇文章只能点一次 */
    fun onLikeClick() {
        // isLiked is seeded from SharedPreferencesTools.isNewsZan when the article loads.
        if (_uiState.value.isLiked) {
            toast("您已经点过赞了")
            return
        }
        model.addZan(newsId, object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onSuccess(data: VocBaseResponse, isEmpty: Boolean) {
                // The flag and count change only after the server accepts the like.
                _uiState.update { it.copy(isLiked = true, likeCount = it.likeCount + 1) }
            }

            override fun onFailure(throwable: ResponseThrowable) {
                toast(throwable.message ?: "点赞失败")
            }
        })
    }

    /** 收藏或取消收藏；特别版服务器记下后（onServer）也记到本地收藏表，我的收藏读它 */
    fun onFavorClick(onServer: Boolean = false) {
        // Nothing happens before the article has loaded.
        val detail = _uiState.value.newsDetail ?: return
        val collected = _uiState.value.isCollected
        // On special builds the first call goes to the server, and its success calls back with
        // onServer true. That call falls through to the local branch, so both records change.
        if (ComposeBaseApplication.isSpecialBuild && !onServer) {
            if (!SharedPreferencesTools.isLogin()) {
                toast("您还未登录,请先登录")
                return
            }
            val observer = object : MvvmNetworkObserver<VocBaseResponse> {
                override fun onSuccess(data: VocBaseResponse, isEmpty: Boolean) {
                    onFavorClick(true)
                }

                override fun onFailure(throwable: ResponseThrowable) {
                    toast(throwable.message ?: "")
                }
            }
            // collected was read at click time, so the server request follows the state from
            // before the click.
            if (collected) NewsDetailApi.unSetShoucang(newsId, detail.Url, detail.title, observer)
            else NewsDetailApi.setShoucang(newsId, detail.Url, detail.title, observer)
        } else {
            // 本地收藏表：按新闻 id、栏目 id 与 zt 记一条
            val observer = object : MvvmNetworkObserver<VocBaseResponse> {
                override fun onSuccess(data: VocBaseResponse, isEmpty: Boolean) {
                    // The flag is toggled from the value captured at click time, not from the
                    // current state.
                    _uiState.update { it.copy(isCollected = !collected) }
                    toast(data.message ?: "")
                }

                override fun onFailure(throwable: ResponseThrowable) {
                    toast(throwable.message ?: "")
                }
            }
            if (collected) {
                // Removal is keyed on news id, class id and zt as text, the same keys
                // checkCollected uses on the local table.
                ShoucangUtil.deleteFavorite(newsId, classId, zt.toString(), observer)
            } else {
                ShoucangUtil.addFavorite(Shoucang().apply {
                    newsID = newsId
                    ClassID = classId
                    ClassCn = detail.ClassCn
                    this.zt = this@NewsDetailComposeViewModel.zt
                    flag = 1
                    IsAtlas = atlas
                    IsPic = detail.IsPic
                    IsBigPic = isBigPic
                    BigPic = bigPic
                    pic = detail.pic
                    PublishTime = detail.PublishTime
                    title = detail.title
                    Url = detail.Url
                    from = this@NewsDetailComposeViewModel.from
                    video = detail.video
                }, observer)
            }
        }
    }

    fun onCollectClick() = onFavorClick()

    private fun checkCollected(detail: News_detail) {
        // A server failure leaves isCollected as it was.
        if (ComposeBaseApplication.isSpecialBuild) {
            NewsDetailApi.checkShoucang(newsId, detail.Url, detail.title, object : MvvmNetworkObserver<VocBaseResponse> {
                override fun onSuccess(data: VocBaseResponse, isEmpty: Boolean) {
                    _uiState.update { it.copy(isCollected = data.stateCode == 1) }
                }

                override fun onFailure(throwable: ResponseThrowable) {}
            })
        } else {
            // The local check returns an int, and only 1 counts as collected.
            val state = ShoucangUtil.checkShoucang(null, newsId, classId, zt.toString(), null)
            _uiState.update { it.copy(isCollected = state == 1) }
        }
    }

    fun onShareClick() {
        // This only raises a toast event; it does not open a share panel itself.
        _uiEvents.tryEmit(NewsDetailUiEvent.ShowToast("分享"))
    }

    /** 分享成功：记一次统计 */
    fun onShareSuccess() {
        SPIInstance.monitorService.onEvent("news_share_success")
    }

    fun onBackClick() {
        // It emits to both streams, so the outer screen and the content area can each react to
        // going back.
        _uiEvents.tryEmit(NewsDetailUiEvent.Finish)
        _events.tryEmit(NewsDetailEvent.NavigateBack)
    }

    /** 登录状态变化后重新读取收藏状态 */
    fun onLoginStateChanged() {
        _uiState.value.newsDetail?.let { checkCollected(it); checkMediaSubscribed(it) }
    }

    fun onLoggedIn() = onLoginStateChanged()

    fun onAudioPlayStateChanged(event: AudioPlayStateEvent) {
        // Video is active only on video articles, and only while no audio is playing.
        _uiState.update { it.copy(isVideoActive = !event.isPlaying && isVideo) }
    }

    fun onAudioClosed() {
        _uiState.update { it.copy(isVideoActive = isVideo) }
    }

    fun onAudioStateChanged() {
        _uiState.update { it.copy(isVideoActive = isVideo) }
    }

    fun onResume() {
        _uiState.update { it.copy(isVideoActive = isVideo) }
    }

    fun onPause() {
        // Pausing always turns video off; resuming turns it back on for video articles.
        _uiState.update { it.copy(isVideoActive = false) }
    }

    /** 回到页面时刷新评论（可能在别的页面发表过） */
    fun refreshOnResume() {
        // This is skipped until a load has succeeded, so no comments are fetched for an article
        // that never loaded.
        if (_uiState.value.loaded) loadComments(1)
    }

    /** 更多：正文字号的选择 */
    fun onMoreClick() = onFontSettingClick()
    /** 关注 / 取消关注文章的自媒体号，同账号主页：未登录先去登录 */
    fun onSubscribeClick() {
        // Nothing happens when the stored media JSON gives no Media; an unlogged user is sent to
        // login before any request.
        val media = MoshiUtils.fromJson(_uiState.value.mediaSubscribeInfo, Media::class.java) ?: return
        if (!SharedPreferencesTools.isLogin()) {
            toast("您还未登录,请先登录")
            SPIInstance.loginService.startLogin(ComposeBaseApplication.instance)
            return
        }
        // The request asks for the opposite of the current follow state, with 1 meaning follow and
        // 0 unfollow. The flag changes only when stateCode is 1, and the server's message is shown
        // either way.
        val target = !_uiState.value.isMediaSubscribed
        viewModelScope.launch {
            val response = VocServiceLoader.load(IXinHuNanHaoService::class.java).apiFocus(media.id.orEmpty(), "xinhunanhao", if (target) 1 else 0)
            if (response?.stateCode == 1) _uiState.update { it.copy(isMediaSubscribed = target) }
            toast(response?.message ?: "")
        }
    }

    /** 自媒体号文章：记下号的信息（JSON），并从账号主页取关注状态 */
    private fun checkMediaSubscribed(detail: News_detail) {
        // Only articles with is_media equal to 1 go on, so for all others the media info stays
        // null and isMediaSubscribed stays false.
        if (detail.is_media != 1) return
        val media = MoshiUtils.fromJson(detail.media, Media::class.java) ?: return
        _uiState.update { it.copy(mediaSubscribeInfo = detail.media) }
        viewModelScope.launch {
            val response = XhnRmtApi.getService(XinHuNanHaoApiInterface::class.java)
                .getAccountHome(media.id.orEmpty(), XinHuNanHaoFocusListModel.token())
            // A failed call, or any stateCode other than 1, leaves isMediaSubscribed unchanged.
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                _uiState.update { it.copy(isMediaSubscribed = response.body.data?.isFocus == 1) }
            }
        }
    }
    fun onExtraActionClick() {}
    fun onFontSettingClick() {
        _uiEvents.tryEmit(NewsDetailUiEvent.OpenFontSetting)
    }

    private fun toast(message: String) {
        // emit suspends until the buffer has room instead of dropping like tryEmit, so with a
        // collector present, toasts queue rather than being lost.
        viewModelScope.launch { _uiEvents.emit(NewsDetailUiEvent.ShowToast(message)) }
    }
}
