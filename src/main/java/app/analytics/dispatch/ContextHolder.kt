package app.analytics.dispatch

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Holds the application context for the error handling of [feature.error.ErrorViewModel] and shows
 * its messages. kind tells which holder the DI module built (11: the error handler's).
 */
class ContextHolder(val context: Context, val kind: Int) {

    /**
     * Shows the string resource [messageRes] as a short toast on the main thread.
     */
    fun showMessage(messageRes: Int) {
        val show = Runnable { Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run()
        } else {
            Handler(Looper.getMainLooper()).post(show)
        }
    }
}
