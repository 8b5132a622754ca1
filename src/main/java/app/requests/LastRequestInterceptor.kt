package app.requests

import app.di2.ResultWrapper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor that leaves the method and URL of each request sent as a breadcrumb with
 * the crash reporter, so a crash report shows the last request made.
 */
class LastRequestInterceptor(private val lastRequestListener: ResultWrapper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        lastRequestListener.delegate.log("${request.method} ${request.url}")
        return chain.proceed(request)
    }
}
