/*
 * Each call registers the channel, builds an explicit intent from a class name, and posts under
 * one fixed id, so a repeated call replaces the reminder on screen instead of adding another.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.quaranix.messenger.android.R

/** Posts the reminder that a new feedback culture card is waiting; a tap opens the culture cards. */
class FeedbackNotifier {

    fun addLorlaVioToSystemTrayFor(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists only updates its name, so every call can do this
        // first; on Android 8 and later a notification needs its channel.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.lorlavio_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
        // The activity is named by a string, so the compiler does not check it; NEW_TASK lets a
        // non-activity context start it.
        val intent = Intent().setComponent(
            ComponentName(context, "com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity")
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_stat_notification_coyo)
            .setContentTitle(context.getString(R.string.lorlavio_reminder_title))
            .setContentText(context.getString(R.string.lorlavio_reminder_text))
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL = "feedback_culture_cards"
        const val NOTIFICATION_ID = 10211
    }
}
