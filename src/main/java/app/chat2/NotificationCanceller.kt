package app.chat2

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationCanceller constructor(val context: Context) {

    /**
     * Cancels every notification this app has posted, not just the ones for this channel.
     */
    fun cancel() {
        NotificationManagerCompat.from(context)
            .cancelAll()
    }

    /** What the chat screen calls when it opens. */
    fun removeNotifications() = cancel()
}
