/*
 * Holds one tougao message, with each field stored as an ORMLite database column through
 * @DatabaseField. Equality compares only flag, messageContent, messageId, jumpUrl and title, so
 * two messages that differ only in status, time or picture count as equal.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao.itemview;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import com.j256.ormlite.field.DatabaseField;

import java.util.Objects;

public class TougaoViewModel extends BaseViewModel {
    /**
     * TougaoIView treats "0" as unread and "1" as read.
     */
    @DatabaseField
    public String status;
    @DatabaseField
    public int messageId;
    @DatabaseField
    public int messageTypeId;
    @DatabaseField
    public String title;//标题
    @DatabaseField
    public String tagTypeId;
    @DatabaseField
    public String messageTypeName;
    @DatabaseField
    public String flag;
    @DatabaseField
    public String createTime;//时间
    @DatabaseField
    public String jumpUrl;
    @DatabaseField
    public String appParam;
    @DatabaseField
    public String messagePic;
    @DatabaseField
    public String messageContent;

    /**
     * ORMLite builds rows through a no-argument constructor.
     */
    public TougaoViewModel() {}

    /**
     * The int is ignored, so every field keeps its default value.
     */
    public TougaoViewModel(int unused) {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TougaoViewModel that = (TougaoViewModel) o;
        if (!Objects.equals(this.flag, that.flag))return false;
        if (!Objects.equals(this.messageContent, that.messageContent))return false;
        // messageId is boxed, and that.messageId is autoboxed to an Integer for the comparison, so
        // this compares values rather than references.
        if (!Integer.valueOf(messageId).equals(that.messageId))return false;
        if (!Objects.equals(this.jumpUrl, that.jumpUrl))return false;
        return Objects.equals(this.title, that.title);
    }
}
