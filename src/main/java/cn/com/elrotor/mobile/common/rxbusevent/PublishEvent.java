/*
 * An event that carries a single published flag.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class PublishEvent {
    public boolean published;

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public PublishEvent(boolean published) {
        this.published = published;
    }

    /**
     * Both this constructor and the int one leave published false; only the boolean constructor
     * sets it.
     */
    public PublishEvent() {
    }

    public PublishEvent(int i) {
    }
}
