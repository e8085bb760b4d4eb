package cn.com.elrotor.mobile.common.services.loginutil;

/**
 * RxBus event asking the current page to go back (as a back press).
 */
public class BackEvent {
}
