/*
 * Event pairing the verification ticket with its random string, both stored as given.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 图形验证通过后的票据，用来请求短信验证码
 */
public class VerifyEvent {
    public String ticket;
    public String randStr;

    public VerifyEvent(String ticket, String randStr) {
        this.ticket = ticket;
        this.randStr = randStr;
    }
}
