// Stand-in backend routes for news: channels, news lists and details, comments, likes, favourites, topics (see StandInServer).
package standin

fun StandInServer.newsRoutes(): Map<String, Route> = mapOf(
)
