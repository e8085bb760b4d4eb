package cn.com.elrotor.mobile.xhnmedia.witness.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.beans.Witness;

import java.util.ArrayList;

/**
 * 目击视频列表（shortvideo/getList、myList、searchUser）的返回
 */
public class WitnessVideoListBean extends VocBaseResponse {
    public Data data;

    public static class Data {
        /** 列表标题，下一页请求时回传 */
        public String title;
        public String dataId;
        public ArrayList<Witness> list;
    }
}
