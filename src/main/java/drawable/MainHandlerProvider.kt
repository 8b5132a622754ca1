package drawable

import android.os.Handler
import android.os.Looper

/** Creates a [Handler] for the main thread. */
object MainHandlerProvider : () -> Handler {
    /**
     * Each call makes a new Handler bound to the main looper.
     */
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
