package cn.com.elrotor.composebase.network.interceptor

/**
 * 接口错误上报服务，实现以 @AutoService(IApiErrorReportService::class) 注册
 */
interface IApiErrorReportService {
    /**
     * Reports a failed request: its url, request parameters, response code and error text. Only
     * the url and the error text are required.
     */
    fun report(url: String, params: Map<String, String>?, code: Int?, errorMessage: String)
}
