/*
 * Holds the WitnessContentTag items offered when submitting, alongside the base response fields.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.bean.WitnessContentTag;

import java.util.List;

/**
 * 目击投稿的内容标签（shortvideo/getVideoContentTags）的返回
 */
public class WitnessContentTagListBean extends VocBaseResponse {
    public List<WitnessContentTag> data;
}
