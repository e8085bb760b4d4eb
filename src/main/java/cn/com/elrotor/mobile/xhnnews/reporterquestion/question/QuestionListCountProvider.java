/*
 * Supplies the question count as a Kotlin no-argument function, reading
 * MineQuestionActivity.getQuestionCount on every call so no value is kept.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.question;

import cn.com.elrotor.mobile.xhnnews.reporterquestion.question.mine.MineQuestionActivity;

public final class QuestionListCountProvider implements kotlin.jvm.functions.Function0 {
    public QuestionListCountProvider() {}
    @Override
    public final Object invoke() {
        return MineQuestionActivity.getQuestionCount();
    }
    public QuestionListCountProvider(int i) {}
}
