package cn.com.elrotor.mobile.xhnnews.detail.aidialog.bean;

/**
 * AI 摘要流中的一段：answer 为本段摘要文字，note 为提示语
 */
public class AISummaryViewModel {
    public String answer;
    public String note;
}
