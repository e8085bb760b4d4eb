package cn.com.elrotor.composebase.newslist.basenewslist.events.receive

/** The news tab of the main page's bottom bar was tapped again: the shown list goes to its top and refreshes. */
class MainActivityBottomItemNewsButtonRefreshEvent
