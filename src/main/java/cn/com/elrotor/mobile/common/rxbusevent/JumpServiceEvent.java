/*
 * Event holding the target page as a string rather than an int.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳到服务页的第 position 页（页码以字符串保存）
 */
public class JumpServiceEvent {
    public String position;

    public JumpServiceEvent(String position) {
        this.position = position;
    }
}
