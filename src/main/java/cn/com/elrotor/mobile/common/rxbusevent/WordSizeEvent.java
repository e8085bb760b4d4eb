package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 正文字号等级变化（0 小，1 标准，2 大，3 超大）
 */
public class WordSizeEvent {
    public int wordSize;

    public WordSizeEvent(int wordSize) {
        this.wordSize = wordSize;
    }
}
