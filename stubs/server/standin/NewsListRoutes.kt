// Stand-in backend routes for the home feed: channels, news lists, reading history (see StandInServer).
package standin

fun StandInServer.newsListRoutes(): Map<String, Route> = mapOf(
)
