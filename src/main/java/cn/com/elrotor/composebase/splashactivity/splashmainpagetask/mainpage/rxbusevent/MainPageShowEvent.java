package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent;

/**
 * Posted on RxBus when the main page shows after the splash tasks. Carries no data; the int
 * constructor ignores its argument.
 */
public class MainPageShowEvent {
    public MainPageShowEvent() {
    }

    public MainPageShowEvent(int i) {
    }
}
