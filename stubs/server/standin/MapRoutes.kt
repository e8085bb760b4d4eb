// Stand-in backend routes for places: POI lists and details (see StandInServer).
package standin

fun StandInServer.mapRoutes(): Map<String, Route> = mapOf(
)
