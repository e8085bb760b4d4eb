// Stand-in backend routes for news details, comments, likes, favourites, votes, shares (see StandInServer).
package standin

fun StandInServer.detailRoutes(): Map<String, Route> = mapOf(
)
