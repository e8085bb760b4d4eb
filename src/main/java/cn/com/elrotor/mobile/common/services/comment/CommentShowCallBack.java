/*
 * Two-method callback pair; implementers supply both, so no lambda fits.
 */
package cn.com.elrotor.mobile.common.services.comment;

/**
 * 评论显示/隐藏回调接口
 */
public interface CommentShowCallBack {
    void onShow();
    void dismiss();
}
