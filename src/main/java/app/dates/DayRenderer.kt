package app.dates

import android.content.Context
import android.text.format.DateUtils
import org.joda.time.DateTime

/**
 * Renders the day of a point in time, as the headers over a day's messages show it: "Today",
 * "Yesterday", else the date.
 */
class DayRenderer(private val context: Context) {

    fun format(time: DateTime): String {
        val today = DateTime.now()
        return when {
            time.isSameDayOfYear(today) || time.isSameDayOfYear(today.minusDays(1)) -> DateUtils.getRelativeTimeSpanString(
                time.millis, today.millis, DateUtils.DAY_IN_MILLIS
            ).toString()
            else -> DateUtils.formatDateTime(
                context, time.millis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY
            )
        }
    }

    /** [format] under the name the channel list's rows use. */
    fun render(time: DateTime): String = format(time)
}

/** Whether both points in time fall on the same day of the same year. */
fun DateTime.isSameDayOfYear(other: DateTime): Boolean =
    year == other.year && dayOfYear == other.dayOfYear
