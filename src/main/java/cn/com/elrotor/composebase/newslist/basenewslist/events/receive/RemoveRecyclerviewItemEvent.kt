package cn.com.elrotor.composebase.newslist.basenewslist.events.receive

/** The lists showing item remove it (e.g. the user is not interested in it). */
class RemoveRecyclerviewItemEvent(@JvmField val item: Any?)
