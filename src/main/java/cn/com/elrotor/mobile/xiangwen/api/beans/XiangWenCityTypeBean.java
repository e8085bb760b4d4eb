/*
 * Response body listing cities as CityTypeViewModel items, shared by the city list and city type
 * calls; data starts as an empty list.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel;

/**
 * 市州列表
 */
public class XiangWenCityTypeBean extends VocBaseResponse {
    public List<CityTypeViewModel> data = new ArrayList<>();
}
