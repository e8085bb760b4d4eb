/*
 * Defines the immutable state the detail page renders, plus the state of one comment row. The
 * ViewModel replaces the state with copy on every change, so each default describes the page
 * before loading: loading on, nothing loaded, empty lists, not collected, not liked, and the
 * bottom bar shown.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import androidx.compose.runtime.State
import cn.com.elrotor.mobile.common.db.tables.News_detail
import com.evnedor.wxhn.newslist.home.views.vote.VoteComposableModel

/**
 * 新闻详情页的界面状态
 *
 * relatedNews、pushList、reporter 为 JSON 文本；为 null 时界面改读 newsDetail 上的同名字段。
 */
data class NewsDetailUiState(
    val newsDetail: News_detail? = null,
    val isLoading: Boolean = true,
    /** 详情是否已成功加载过 */
    val loaded: Boolean = false,
    /** 加载失败的原因；没有失败时为 null */
    val error: String? = null,
    val showMedia: Boolean = false,
    val isVideoActive: Boolean = false,
    val commentList: List<CommentItemState> = emptyList(),
    val hotCommentList: List<CommentItemState> = emptyList(),
    val commentCount: Int = 0,
    val isCommentListEnd: Boolean = false,
    val voteModel: VoteComposableModel? = null,
    val showVote: Boolean = false,
    val relatedNews: String? = null,
    val pushList: String? = null,
    val reporter: String? = null,
    val isCollected: Boolean = false,
    /** 底栏（收藏、评论、点赞、分享）是否显示 */
    val favorButtonStatus: Boolean = true,
    val showCoinTask: Int = 0,
    val likeCount: Int = 0,
    val isLiked: Boolean = false,
    /** 底栏评论按钮是否跳到评论区（否则打开输入框） */
    val isOpenCommentBtnJumpAnchor: Boolean = true,
    /** 自媒体号信息（JSON）；不是自媒体文章时为 null */
    val mediaSubscribeInfo: String? = null,
    val isMediaSubscribed: Boolean = false,
) {
    /**
     * A read-only alias of error with no storage of its own, so the two can never differ.
     */
    val errorMessage: String? get() = error
}

/**
 * 评论区的一条评论
 */
data class CommentItemState(
    val id: String,
    val newsId: String?,
    val userName: String,
    val avatar: String?,
    val content: String,
    val time: String,
    val likeCount: Int = 0,
    val isLiked: Boolean = false,
)

/** 读取当前的详情状态 */
internal fun getNewsDetailState(state: State<NewsDetailUiState>): NewsDetailUiState = state.value
