package cn.com.elrotor.mobile.xhnnews.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of NewsDetailBottomBar so the bar can be rendered again later with
 * the same values. All fields are final, so a bar with different values needs a new instance.
 */
public final class BottomBarContent implements Function2 {
    public final boolean $hasNext;
    public final int $commentCount;
    public final int $likeCount;
    public final boolean $hasStarted;
    public final String $title;
    public final String $subTitle;
    public final boolean $addTopDivider;
    public final boolean $canForward;
    public final Function0 $onClose;
    public final Function0 $onMore;
    public final Function0 $onLike;
    public final Function0 $onFavorite;
    public final Function0 $onComment;
    public final Function0 $onShare;
    public final Function0 $onBack;
    public final Modifier $modifier;
    /**
     * The caller's Compose changed masks and defaults bits. They are passed on, the first with its
     * force bit, and not read otherwise.
     */
    public final int $changed;
    public final int $changed1;
    public final int $$default;

    public BottomBarContent(
            boolean hasNext,
            int commentCount,
            int likeCount,
            boolean hasStarted,
            String title,
            String subTitle,
            boolean addTopDivider,
            boolean canForward,
            Function0 onClose,
            Function0 onMore,
            Function0 onLike,
            Function0 onFavorite,
            Function0 onComment,
            Function0 onShare,
            Function0 onBack,
            Modifier modifier,
            int changedFlags,
            int changedFlags1,
            int defaultArg) {
        this.$hasNext = hasNext;
        this.$commentCount = commentCount;
        this.$likeCount = likeCount;
        this.$hasStarted = hasStarted;
        this.$title = title;
        this.$subTitle = subTitle;
        this.$addTopDivider = addTopDivider;
        this.$canForward = canForward;
        this.$onClose = onClose;
        this.$onMore = onMore;
        this.$onLike = onLike;
        this.$onFavorite = onFavorite;
        this.$onComment = onComment;
        this.$onShare = onShare;
        this.$onBack = onBack;
        this.$modifier = modifier;
        this.$changed = changedFlags;
        this.$changed1 = changedFlags1;
        this.$$default = defaultArg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Compose runtime supplies composer on each call; the bar is drawn again with the
        // caller's masks, forced.
        NewsDetailBottomBarKt.NewsDetailBottomBar(
                $hasNext,
                $commentCount,
                $likeCount,
                $hasStarted,
                $title,
                $subTitle,
                $addTopDivider,
                $canForward,
                $onClose,
                $onMore,
                $onLike,
                $onFavorite,
                $onComment,
                $onShare,
                $onBack,
                $modifier,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                RecomposeScopeImplKt.updateChangedFlags($changed1),
                $$default);
        return Unit.INSTANCE;
    }
}
