package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.QuestionListBean

/** 记者主页「TA 回答过的问题」列表中一条问题的 key：问题 id */
fun mapQuestionItem(item: BaseComposableModel): Any = (item as QuestionListBean.QuestionItem).id ?: item.hashCode()
