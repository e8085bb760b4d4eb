package cn.com.elrotor.speech.floatingx.listener.provider;

/**
 * 浮窗的 ViewHolder 提供者（IFxControl.setHolderProvider 的参数类型）
 */
public interface IFxHolderProvider {
}
