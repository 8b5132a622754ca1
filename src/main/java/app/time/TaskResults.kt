package app.time

import app.dates.isSameDayOfYear
import org.joda.time.DateTime

/** Date checks of the channel list's rows. */
object TaskResults {
    /** Whether both points in time fall on the same day. */
    fun isSameDay(first: DateTime, second: DateTime): Boolean = first.isSameDayOfYear(second)
}
