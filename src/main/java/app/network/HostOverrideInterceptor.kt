/*
 * Redirects requests aimed at dev.messenger.example to the domain stored in preferences when one
 * is set. It also prefixes the path with the stored API context. Requests to any other host, or
 * with a blank stored domain, are sent unchanged.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.chat.AppPreferences

class HostOverrideInterceptor(private val sharedPrefsStorage: AppPreferences) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    var request: Request = chain.request()

    val hostName: String = sharedPrefsStorage.getDomain()
    if (!hostName.isBlank() && request.url.host == "dev.messenger.example") {
      // host() rejects an invalid host name; logged-in users get the exception, otherwise it is
      // logged and the original host is kept.
      try {
        val urlBuilder = request.url.newBuilder()
        urlBuilder.host(hostName)
        val newUrl = urlBuilder.build()
        val builder = request.newBuilder()
        builder.url(newUrl)
        request = builder.build()
      } catch (e: Exception) {
        if (sharedPrefsStorage.isLoggedIn()) {
          throw e
        } else {
          timber.log.Timber.d("User typed in a wrong host: $hostName")
        }
      }

      val requestUrl = request.url
      // The context prefix is applied even when the host swap above failed.
      if (requestUrl.pathSegments.isNotEmpty()) {

        val contextPath = sharedPrefsStorage.getApiContext()
        val compare = requestUrl.pathSegments[0]

        // Example: with context "api", /users/1 becomes /api/users/1, while /api/users, /manage/x
        // and /assets/y stay as they are.
        if (compare != contextPath && compare != "manage" && compare != "assets") {
          val urlBuilder = requestUrl.newBuilder()
          urlBuilder.encodedPath("/" + contextPath + requestUrl.encodedPath)
          val newUrl = urlBuilder.build()
          val builder = request.newBuilder()
          builder.url(newUrl)
          request = builder.build()
        }
      }
    }
    return chain.proceed(request)
  }
}
