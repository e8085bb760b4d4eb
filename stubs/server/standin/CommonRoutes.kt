// Stand-in backend routes for shared: search, reporting, updates and the rest (see StandInServer).
package standin

fun StandInServer.commonRoutes(): Map<String, Route> = mapOf(
)
