package cn.com.elrotor.speech.floatingx.listener.provider;

/**
 * 浮窗的 Context 提供者（IFxControl.setContextProvider 的参数类型）
 */
public interface IFxContextProvider {
}
