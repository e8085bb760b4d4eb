package cn.com.elrotor.mobile.common.basicdata.comment;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 湘问稿件的一页评论
 */
public class XiangWenCommentBean extends VocBaseResponse {
    public Data data;

    public static class Data {
        public List<XiangWenCommentViewModel> list;
    }
}
