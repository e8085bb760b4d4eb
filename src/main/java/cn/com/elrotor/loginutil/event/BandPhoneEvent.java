/*
 * Event with a public success flag, which both constructors leave false.
 */
package cn.com.elrotor.loginutil.event;

/**
* 绑定手机号
*/
public class BandPhoneEvent {

    public boolean success;

    public BandPhoneEvent() {
    }

    public BandPhoneEvent(int i) {
    }

}
