/*
 * Response for one page of the complaint list: the items sit at data.data and the server's
 * lasttime sits beside them, both read through the getters.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.zhengwu.views.ZWItemViewModel;

import java.util.ArrayList;

/**
 * 投诉报料列表的一页；lasttime 为第一页时服务器的时间点，之后各页带上它，翻页不受新投诉影响。
 */
public class WZPackage extends VocBaseResponse {
    public DataBean data;

    public static class DataBean {
        public ArrayList<ZWItemViewModel> data;
        public String lasttime;

        public ArrayList<ZWItemViewModel> getData() {
            return data;
        }

        public String getLasttime() {
            return lasttime;
        }
    }
}
