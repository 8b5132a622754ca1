package app.json

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import app.images.AvatarImageLoader
import app.lifecycle2.UrlResolver
import com.quaranix.messenger.android.R

/** Posts the app's plain system notifications (the logout notice of SessionLogoutManager). */
class Notifier(private val imageLoader: AvatarImageLoader, private val urlResolver: UrlResolver) {

    fun showNotification(context: Context, title: String, text: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_stat_notification_coyo)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL = "session"
        const val NOTIFICATION_ID = 10212
    }
}
