package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory;

/**
 * Posted on RxBus when an app config request has finished, successfully or not. Carries no data;
 * the int constructor ignores its argument.
 */
public class AppConfigFinishEvent {
    public AppConfigFinishEvent() {
    }

    public AppConfigFinishEvent(int i) {
    }
}
