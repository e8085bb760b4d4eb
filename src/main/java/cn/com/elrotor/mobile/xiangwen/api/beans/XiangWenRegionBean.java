/*
 * Response body whose data is the top level of the CityEntity region tree; the field starts as an
 * empty list rather than null.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.CityEntity;

/**
 * 地区树
 */
public class XiangWenRegionBean extends VocBaseResponse {
    public List<CityEntity> data = new ArrayList<>();
}
