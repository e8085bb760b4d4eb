// Stand-in backend routes for xiangwen and zhengwu: complaints, government departments, services (see StandInServer).
package standin

fun StandInServer.xiangwenRoutes(): Map<String, Route> = mapOf(
)
