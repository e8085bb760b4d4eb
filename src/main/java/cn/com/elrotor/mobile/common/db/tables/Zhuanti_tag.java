package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A section (tag) of a topic: its first items (dataList, or already converted viewModels) and
 * the number of items it holds (total).
 */
public class Zhuanti_tag implements Serializable {
    public String TagID;
    public String TagName;
    public String title;
    public String total;
    public List<Zhuanti_data> dataList = new ArrayList<>();
    /** The list items (view models) of the section, when already converted. */
    public transient List<BaseViewModel> viewModels = new ArrayList<>();
}
