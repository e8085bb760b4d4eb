/*
 * Holds an editor's-picks block: title, style number, picked items (starting as an empty list) and
 * whether it sits on an article page.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import java.util.ArrayList;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 编辑推荐：编辑挑选的一组新闻条目，在新闻列表中或文章页底部（isInDetail）展示。
 */
public class EditorViewModel extends BaseViewModel {
    public String title;
    /** 推荐的样式（列表中为条目的类型，文章页推送为 1） */
    public int editorType;
    /** 推荐的条目 */
    public ArrayList<BaseViewModel> items = new ArrayList<>();
    /** 展示在文章页内 */
    public boolean isInDetail;
}
