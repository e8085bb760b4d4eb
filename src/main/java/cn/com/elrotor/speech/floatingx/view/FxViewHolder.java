package cn.com.elrotor.speech.floatingx.view;

/**
 * 浮窗内容的 ViewHolder（IFxControl.getViewHolder 的返回类型）
 */
public class FxViewHolder {
}
