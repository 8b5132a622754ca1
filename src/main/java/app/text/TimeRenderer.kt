package app.text

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.DateTime

/** Renders a message's time of day in the device's time format (for example "14:05" or "2:05 PM"). */
class TimeRenderer(private val context: Context) {
    fun formatTime(dateTime: DateTime): String = DateFormat.getTimeFormat(context).format(dateTime.toDate())

    /** [formatTime] under the name the channel list's rows use. */
    fun formatDateTime(dateTime: DateTime): String = formatTime(dateTime)

    /** [formatTime] under the name the message rows' delivery state uses. */
    fun render(dateTime: DateTime): String = formatTime(dateTime)
}
