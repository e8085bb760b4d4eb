/*
 * A search result item that adds a type flag and a list position to a video item; the constructor
 * sets the position.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.search.searchresultfragment;

import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

/**
 * 目击搜索结果条目：作品（type 为 "1"）或用户，字段同视频条目
 */
public class WitnessSearchResultViewModel extends WitnessVideoViewModel {
    /** "1" 为作品，其它为用户 */
    public String type;
    /** 条目在结果列表中的位置 */
    public int position;

    public WitnessSearchResultViewModel(int position) {
        this.position = position;
    }
}
