/*
 * Adds the path and query of each request that fails with an IOException to the crash proxy, then
 * rethrows so the caller still sees the failure.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import crash.CrashProxy
import java.io.IOException

class IoFailureLoggingInterceptor(private val crashProxy: CrashProxy): Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    return try {
      chain.proceed(request)
    } catch (e: IOException) {
      crashProxy.addFailedRequestPath(
        request.url.toUrl().file
      )
      throw e
    }
  }
}
