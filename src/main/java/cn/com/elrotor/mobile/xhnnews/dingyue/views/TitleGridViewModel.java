/*
 * Data behind one TitleGridView row. selected is an ObservableBoolean, so bound views are notified
 * when it changes.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.views;

import androidx.databinding.ObservableBoolean;

import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;

/**
 * 频道订阅页右侧的一个频道分类：分类名与其中未订阅的频道
 */
public class TitleGridViewModel extends BaseViewModel {
    public String title;
    public List<Dingyue_list_xhn> columns;
    /** 左侧选中的是这个分类 */
    public final ObservableBoolean selected = new ObservableBoolean(false);
}
