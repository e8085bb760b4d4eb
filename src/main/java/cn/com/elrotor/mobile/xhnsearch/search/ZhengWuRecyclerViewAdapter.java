/*
 * The list type 2 matches SearchResultFragment.TYPE_ZHENGWU; the adapter starts with an empty list
 * and empty keyword, and setData passes a raw List to setNewData.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import cn.com.elrotor.mobile.xhnsearch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务搜索（searchType 2）的结果列表：问政条目（Wenzheng_item），标题里的关键词高亮
 */
public class ZhengWuRecyclerViewAdapter extends SearchRvAdapter {
    public ZhengWuRecyclerViewAdapter() {
        super(R.layout.search_list_item, new ArrayList<>(), 2, "");
    }

    public void setData(List data) {
        setNewData(data);
    }
}
