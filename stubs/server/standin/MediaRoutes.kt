// Stand-in backend routes for media: videos, witness, live, audio (see StandInServer).
package standin

fun StandInServer.mediaRoutes(): Map<String, Route> = mapOf(
)
