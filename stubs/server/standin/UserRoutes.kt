// Stand-in backend routes for users: login, register, passwords, messages, points (see StandInServer).
package standin

fun StandInServer.userRoutes(): Map<String, Route> = mapOf(
)
