package cn.com.elrotor.mobile.common.services.gaodemapservice;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import java.util.List;

/**
 * 生活服务：周边地点搜索、地点列表与详情页
 */
public interface IGaodeMapService {
    /** Searches places near the device for keyword; pages come to the listener as PoiItemModels. */
    void searchPoi(String keyword, IBaseModelListener<List<BaseViewModel>> iBaseModelListener);

    /** The next page of the last search. */
    void loadMore();

    /** Opens the place list: a keyword search, or the stores of searchId when it is set. */
    void openPoiList(String searchKeyword, String searchId);

    /** Opens a place's details: poiItem is a place as JSON, or a store id. */
    void openPoiDetail(String poiItem, String distance);

    /** The distance between two points as text ("640.50米", "2.50公里"). */
    String formatDistance(double slat, double slng, double elat, double elng);
}
