package app.lifecycle2

import android.text.format.DateUtils

/** Whether this time in milliseconds falls on today's date in the default time zone. */
fun Long.isToday(): Boolean = DateUtils.isToday(this)

/** Whether this time in milliseconds falls on yesterday's date in the default time zone. */
fun Long.isYesterday(): Boolean = DateUtils.isToday(this + DateUtils.DAY_IN_MILLIS)

/** How long before [currentTime] [timestamp] was ("5 minutes ago"), as a comment row shows its date. */
fun formatDate(resources: android.content.res.Resources, currentTime: java.util.Calendar, timestamp: Long): String =
    DateUtils.getRelativeTimeSpanString(timestamp, currentTime.timeInMillis, DateUtils.MINUTE_IN_MILLIS).toString()
