package app.lifecycle2

import android.text.format.DateUtils

/** Whether this time in milliseconds falls on today's date in the default time zone. */
fun Long.isToday(): Boolean = DateUtils.isToday(this)

/** Whether this time in milliseconds falls on yesterday's date in the default time zone. */
fun Long.isYesterday(): Boolean = DateUtils.isToday(this + DateUtils.DAY_IN_MILLIS)
