/*
 * Stamps the cache lifetime onto the response after the rest of the chain has run.
 */
package app.network

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * An interceptor that sets a Cache-Control max-age of 20 days on every response.
 */
class CacheControlInterceptor() : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val response: Response.Builder = chain.proceed(chain.request()).newBuilder()

    // 20 days is 1,728,000 seconds, which fits in an Int, so the else branch converts it directly.
    val cacheValidityTimeSeconds = TimeUnit.DAYS.toSeconds(20)
      .let {
        if (it > Int.MAX_VALUE) {
          Int.MAX_VALUE
        } else {
          it.toInt()
        }
      }

    val cacheControl = CacheControl.Builder()
    cacheControl.maxAge(cacheValidityTimeSeconds, TimeUnit.SECONDS)

    // header() replaces any Cache-Control value the server sent rather than adding a second one.
    response.header("Cache-Control", cacheControl.build().toString())
    return response.build()

  }

}
