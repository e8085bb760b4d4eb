package cn.com.elrotor.mobile.xhnnews.reporterquestion.question;

public final class QuestionListCountProvider implements kotlin.jvm.functions.Function0 {
    public QuestionListCountProvider() {}
    @Override
    public final Object invoke() {
        // Reads the question count anew on every invocation; nothing is cached here.
        return QuestionListActivity.getQuestionCount();
    }
    public QuestionListCountProvider(int i) {}
}
