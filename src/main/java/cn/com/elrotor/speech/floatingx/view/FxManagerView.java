package cn.com.elrotor.speech.floatingx.view;

/**
 * 承载浮窗内容的管理视图（IFxControl.getManagerView 的返回类型）
 */
public class FxManagerView {
}
