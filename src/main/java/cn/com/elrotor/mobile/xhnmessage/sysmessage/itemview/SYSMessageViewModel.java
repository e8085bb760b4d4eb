/*
 * Holds one system message as a list item model. Its public fields are marked as ORMLite database
 * columns so that rows can be stored and read back through the no-argument constructor. Equality
 * compares the values of only five fields: flag, messageContent, messageId, jumpUrl and title.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import com.j256.ormlite.field.DatabaseField;

import java.util.Objects;

public class SYSMessageViewModel extends BaseViewModel {

    @DatabaseField
    public String flag;
    @DatabaseField
    public String messageContent;
    @DatabaseField
    public int messageId;
    @DatabaseField
    public String jumpUrl;
    @DatabaseField
    public String title;
    @DatabaseField
    public String messagePic;
    @DatabaseField
    public String appParam;
    @DatabaseField
    public int messageTypeId;
    @DatabaseField
    public String tagTypeId;
    @DatabaseField
    public String messageTagName;
    @DatabaseField
    public String messageTypeName;
    @DatabaseField
    public String createTime;

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows.
     */
    public SYSMessageViewModel() {}

    /**
     * Two messages that differ only in picture, type, tag or time fields still count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Because the classes are compared with getClass, a subclass instance never equals a
        // SYSMessageViewModel, even when their fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SYSMessageViewModel viewModel = (SYSMessageViewModel) obj;

        // Objects.equals treats two null values as equal, so two messages with no flag still match
        // on this field.
        if (!Objects.equals(flag, viewModel.flag)) {
            return false;
        }
        if (!Objects.equals(messageContent, viewModel.messageContent)) {
            return false;
        }
        // messageId is boxed and compared with the other message's autoboxed int, so this is plain
        // value equality: 7 and 7 match.
        if (!Integer.valueOf(messageId).equals(viewModel.messageId)) {
            return false;
        }
        if (!Objects.equals(jumpUrl, viewModel.jumpUrl)) {
            return false;
        }
        if (!Objects.equals(title, viewModel.title)) {
            return false;
        }
        return true;
    }

    public SYSMessageViewModel(int ignored) {}
}
