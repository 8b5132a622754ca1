package app.network

import Uf.F_2
import Uf.J_2
import Uf.y_2
import app.chat.AppPreferences

class HostOverrideInterceptor(private val sharedPrefsStorage: AppPreferences) : y_2 {

  override fun a(chain: Zf.f_2): J_2 {
    var request: F_2 = chain.e

    val hostName: String = sharedPrefsStorage.domain
    // The rewrite applies only to requests aimed at the placeholder host and only when a domain is
    // stored.
    if (!hostName.isBlank() && request.a.d == "dev.backend.example") {
      try {
        val urlBuilder = request.a.g()
        urlBuilder.h(hostName)
        val newUrl = urlBuilder.b()
        val builder = request.c()
        builder.i = newUrl
        request = F_2(builder)
      } catch (e: Exception) {
        // A bad host is fatal for a logged-in user but only logged while signing in, where the
        // request keeps its original host.
        if (sharedPrefsStorage.isLoggedIn()) {
          throw e
        } else {
          Ph.c_2.a.a("User typed in a wrong host: $hostName")
        }
      }

      val requestUrl = request.a
      if (requestUrl.f.isNotEmpty()) {

        val contextPath = sharedPrefsStorage.apiContext
        val compare = requestUrl.f[0]

        // The context path is prepended unless the first segment is already it, manage or assets.
        if (compare != contextPath && compare != "manage" && compare != "assets") {
          val urlBuilder = requestUrl.g()
          urlBuilder.k(contextPath)
          val newUrl = urlBuilder.b()
          val builder = request.c()
          builder.i = newUrl
          request = F_2(builder)
        }
      }
    }
    return chain.b(request)
  }
}
