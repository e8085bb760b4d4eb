// Stand-in backend routes for search, hot words, messages (see StandInServer).
package standin

fun StandInServer.searchRoutes(): Map<String, Route> = mapOf(
)
