package cn.com.elrotor.composebase.newslist.basenewslist.events.send

/** A news list started to be dragged. */
class ListScrollEvent
