/*
 * Reports a tap on one default emoji in the emoji panel.
 */
package cn.com.elrotor.mobile.common.views;

import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiEntry;

/**
 * 表情面板上点了一个默认表情
 */
public interface EmojiCallBack {
    void onEmojiClick(EmojiEntry emoji);
}
