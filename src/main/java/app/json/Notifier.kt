package app.json

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.images.AvatarImageLoader
import app.lifecycle2.UrlResolver
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.FirebasePayload

/** Posts the app's system notifications: the logout notice of SessionLogoutManager and the pushes. */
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

    /**
     * Shows a push: its title and text are the app's strings that the payload's localization names, with their
     * arguments, its number the badge count. A tap opens the launcher with the push's [data] as extras, which the
     * launcher reads as a tapped push's payload. One notification per target: a later push about it replaces it.
     */
    fun showPushNotification(context: Context, payload: FirebasePayload, data: Map<String, String>) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(PUSH_CHANNEL, context.getString(R.string.settings_notifications_title), NotificationManager.IMPORTANCE_HIGH)
        )
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        data.forEach { (key, value) -> launch.putExtra(key, value) }
        val id = payload.target.hashCode()
        val localization = payload.localization
        val notification = NotificationCompat.Builder(context, PUSH_CHANNEL)
            .setSmallIcon(R.drawable.ic_stat_notification_coyo)
            .setContentTitle(localized(context, localization?.titleLocKey, localization?.titleLocArgs))
            .setContentText(localized(context, localization?.bodyLocKey, localization?.bodyLocArgs))
            .setNumber(payload.badgeCount ?: 0)
            .setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    /** The app's string named [key], formatted with [args]; null where the app has no such string. */
    private fun localized(context: Context, key: String?, args: List<String>?): String? {
        val id = key?.let { context.resources.getIdentifier(it, "string", context.packageName) } ?: 0
        return if (id == 0) null else context.getString(id, *args.orEmpty().toTypedArray())
    }

    companion object {
        const val PUSH_CHANNEL = "push"
        const val CHANNEL = "session"
        const val NOTIFICATION_ID = 10212
    }
}
