/*
 * Plain fields of one report row; as a BaseViewModel it can sit in the activity's list of
 * BaseViewModel items.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 一条爆料；type 1 带图片（content.images）
 */
public class BenBaoLiaoListItem extends BaseViewModel {
    public String id;
    public int type;
    public String title;
    public String nickname;
    public String created_at;
    public BenBaoLiaoContent content;
}
