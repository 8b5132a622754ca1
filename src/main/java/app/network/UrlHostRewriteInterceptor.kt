package app.network

import app.chat.AppPreferences
import app.sync.ChannelType
import okhttp3.Interceptor
import okhttp3.Response

/**
 * For requests to the current domain whose first path segment is a known [ChannelType] other than
 * the stored API context, that first segment is exchanged for the stored API context.
 */
class UrlHostRewriteInterceptor(private val sharedPrefsStorage: AppPreferences) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()
        val url = original.url
        val path = url.pathSegments

        // Only logged-in requests with at least one path segment can be rewritten.
        if (sharedPrefsStorage.isLoggedIn() && path.isNotEmpty()) {

            // Check if the first path element is a known context
            try {
                // Throws for any first segment that is not a ChannelType name; matching is
                // case-sensitive.
                ChannelType.valueOf(
                    path[0]
                )
            } catch (exception: IllegalArgumentException) {
                // Not a known context, the request is passed on unchanged

                return chain.proceed(original)
            }


            // Only requests to the stored domain are rewritten, and none whose first segment
            // already equals the API context.
            if (url.host == sharedPrefsStorage.getDomain() && sharedPrefsStorage.getApiContext() != path[0]) {

                val requestBuilder = original.newBuilder()

                val urlBuilder = url.newBuilder()
                // Only the first path segment changes; scheme, host, port, the rest of the path and query are kept.
                urlBuilder.setPathSegment(0, sharedPrefsStorage.getApiContext())

                requestBuilder.url(urlBuilder.build())


                return chain.proceed(requestBuilder.build())

            }
        }

        return chain.proceed(original)
    }

}
