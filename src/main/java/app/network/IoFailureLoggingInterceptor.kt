package app.network

import Uf.J_2
import Uf.y_2
import crash.CrashProxy
import java.io.IOException

class IoFailureLoggingInterceptor(private val crashProxy: CrashProxy): y_2 {
  override fun a(chain: Zf.f_2): J_2 {
    val request = chain.e
    return try {
      chain.b(request)
    } catch (e: IOException) {
      // The failing path is recorded and the IOException rethrown, so callers still see the
      // failure.
      crashProxy.addFailedRequestPath(
        request.a.k().file
      )
      throw e
    }
  }
}
