package app.lifecycle2

import android.content.res.Resources
import com.quaranix.messenger.android.R
import java.util.Calendar

/** The dashboard header's greeting of the user by the time of day. */
open class GreetingProvider(private val resources: Resources) {

    /** "Good morning, [name]" before noon, the afternoon one until 18:00, else the evening one. */
    fun getDayGreeting(name: String): String {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val id = when {
            hour < 12 -> R.string.home_greeting_morning
            hour < 18 -> R.string.home_greeting_afternoon
            else -> R.string.home_greeting_evening
        }
        return resources.getString(id, name)
    }
}
