package app.network

import Uf.J_2
import Uf.y_2

class ExcludedPathLoggingInterceptor(
  private val baseLoggingInterceptor: mg.b_2,
): y_2 {

  override fun a(chain: Zf.f_2): J_2 {
    val request = chain.e

    val path = request.a.k().path
    // Attachment and temp-upload paths skip body logging, for example /api/uploads/temp or
    // /web/message-channels/x/attachments/y.
    return if (Regex("""(/(api|web)/message-channels/.+/attachments/.+)|(/(api|web)/uploads/temp)""").matches(path)) {
        // just proceed
        chain.b(request)
    } else {
        try {
            baseLoggingInterceptor.a(chain)
        } catch (t: Throwable) {
            // If logging fails, the error is recorded and the request is still sent unlogged.
            Ph.c_2.a.m(t)
            chain.b(request)
        }
    }
  }

}
