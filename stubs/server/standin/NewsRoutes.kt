// Stand-in backend routes for the news module screens: columns, topics, subscriptions, reporters, accounts, leaders, TV (see StandInServer).
package standin

fun StandInServer.newsRoutes(): Map<String, Route> = mapOf(
)
