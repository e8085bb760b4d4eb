/*
 * Base for list-item models: it carries the router and raw JSON of an item, plus per-item Compose
 * states that the list writes and item views read. Each state uses structural equality, so writing
 * a value equal to the current one triggers no recomposition. The title rendering, the removal
 * flag and every state are transient, so Gson and Java serialization skip them.
 */
package cn.com.elrotor.mobile.common.customview;

import android.text.TextUtils;

import androidx.compose.foundation.text.InlineTextContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.AnnotatedString;

import java.util.Map;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus;
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

/**
 * 列表条目的数据基类：跳转信息、原始条目 JSON，以及列表为条目维护的状态
 * （页面生命周期、列表是否在滚动、条目可见比例），列表内自动播放等据此判断。
 */
public abstract class BaseViewModel extends BaseComposableModel {

    /** 点击跳转信息 */
    public BaseRouter router;

    /** 是否显示在收藏列表中 */
    public boolean isShouCang;

    /** 条目的原始数据（JSON），用于收藏、历史等 */
    public String newsListString;

    /** 所在专题的 id（专题页的栏目列表里设置） */
    public String zhuanti_id;

    /** 带标签的标题（TagUtil 生成） */
    public transient AnnotatedString composeTitle;
    /**
     * Maps the inline-content ids placed in composeTitle to their content, as the inlineContent
     * parameter of Compose Text expects.
     */
    public transient Map<String, InlineTextContent> composeTagInlineTextContent;

    /** 下次刷新后会被移除的条目 */
    public transient boolean willRemoveAfterRefreshed;

    /** 所在页面的生命周期状态 */
    public transient MutableState<ComposableStatus> composableStatus =
            SnapshotStateKt.mutableStateOf(ComposableStatus.ON_CREATED, SnapshotStateKt.structuralEqualityPolicy());

    /** 列表是否在滚动 */
    public transient MutableState<ListScrollStatus> isListScrollInProgress =
            SnapshotStateKt.mutableStateOf(ListScrollStatus.STOPPED, SnapshotStateKt.structuralEqualityPolicy());

    /** 条目在列表中的可见比例（0..1） */
    public transient MutableState<Float> visibleRatio =
            SnapshotStateKt.mutableStateOf(0f, SnapshotStateKt.structuralEqualityPolicy());

    /** 是否为同类条目中可见比例最大的第一个 */
    public transient MutableState<Boolean> isFirstMaxVisibleItemOfThisType =
            SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Returns the live state object itself, so writes through it reach every reader of this item.
     */
    public MutableState<ComposableStatus> getComposableStatus() {
        return composableStatus;
    }

    public MutableState<ListScrollStatus> isListScrollInProgress() {
        return isListScrollInProgress;
    }

    /**
     * 点赞数的显示文字：服务端的数目 support；本机已点过赞而服务端还没有计入（为空或 0）时为 "1"
     */
    public static String getZanCount(String newsId, String support) {
        // Examples: liked locally with support "0" or empty gives "1"; liked with "12" gives "12";
        // not liked with null gives an empty string.
        boolean zan = SharedPreferencesTools.isNewsZan(newsId);
        if (zan && (TextUtils.isEmpty(support) || "0".equals(support))) {
            return "1";
        }
        return support == null ? "" : support;
    }
}
