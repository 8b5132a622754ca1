package app.network

import Uf.I_2
import Uf.J_2
import Uf.g_2
import Uf.y_2
import java.util.concurrent.TimeUnit

/**
 * An interceptor that sets a Cache-Control max-age of 20 days on every response.
 */
class CacheControlInterceptor() : y_2 {

  override fun a(chain: Zf.f_2): J_2 {
    val response: I_2 = chain.b(chain.e).E()

    val cacheValidityTimeSeconds = TimeUnit.DAYS.toSeconds(20)
      .let {
        // Twenty days is 1,728,000 seconds, well under Int.MAX_VALUE, so the clamp only guards
        // longer periods.
        if (it > Int.MAX_VALUE) {
          Int.MAX_VALUE
        } else {
          it.toInt()
        }
      }

    val cacheControl = g_2()
    cacheControl.a = cacheValidityTimeSeconds

    // Any Cache-Control header from the server is replaced.
    response.f.s("Cache-Control", cacheControl.a().toString())
    return response.a()

  }

}
