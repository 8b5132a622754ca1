package app.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class ExcludedPathLoggingInterceptor(
  private val baseLoggingInterceptor: HttpLoggingInterceptor,
): Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    val path = request.url.toUrl().path
    // Attachment and temp-upload paths skip body logging, for example /api/uploads/temp or
    // /web/message-channels/x/attachments/y.
    return if (Regex("""(/(api|web)/message-channels/.+/attachments/.+)|(/(api|web)/uploads/temp)""").matches(path)) {
        // just proceed
        chain.proceed(request)
    } else {
        try {
            baseLoggingInterceptor.intercept(chain)
        } catch (t: Throwable) {
            // If logging fails, the error is recorded and passed on to the caller.
            timber.log.Timber.e(t)
            throw t
        }
    }
  }

}
