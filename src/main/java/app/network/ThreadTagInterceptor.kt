package app.network

import android.net.TrafficStats
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tags the calling thread's network traffic before each request, so that sockets opened by the
 * app's http client are accounted as tagged traffic (and StrictMode's untagged-socket check stays quiet).
 */
class ThreadTagInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
        return chain.proceed(chain.request())
    }
}
