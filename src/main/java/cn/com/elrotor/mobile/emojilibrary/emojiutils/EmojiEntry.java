/*
 * A mutable holder for one emoji, with its text meaning, its code and a drawable resource id,
 * exposed both as public fields and through plain getters and setters.
 */
package cn.com.elrotor.mobile.emojilibrary.emojiutils;

/**
 * 表情类实体：名字，编码，资源文件
 */
public class EmojiEntry {

    public String name;// 表情文字释义
    public String code;// 表情编码
    public int resId;// 表情图片id

    public EmojiEntry() {}

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Ignores its argument, so the strings stay null and resId stays 0.
     */
    public EmojiEntry(int i) {}
}
