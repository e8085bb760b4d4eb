/*
 * Response listing one MessageTag per message category from getMyMessageList; each tag extends
 * BaseViewModel.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 湘问“我的消息”：每类消息一条（官方回复、我的投诉、互动消息、我的关注），带最新一条的摘要和未读数
 */
public class XiangWenMessageBean extends VocBaseResponse {
    public List<MessageTag> data;

    public static class MessageTag extends BaseViewModel {
        /** 消息类型，即 XiangWenService.openMessageByType 的 type */
        public String type;
        public String title;
        /** 最新一条消息 */
        public String content;
        public String time;
        /**
         * A primitive int, so an unread count missing from the response reads as 0.
         */
        public int unread;
    }
}
