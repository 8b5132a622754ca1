package dates

import app.lifecycle2.DimensionUtils
import java.util.Locale

/** An event's start day for its calendar badge: the day of the month over the short month ("5 May"). */
fun eventStartdateShortFormat(startdate: String, locale: Locale): String =
    DimensionUtils.formatDate(startdate, "d MMM", locale)

/** An event's start time ("14:30"). */
fun eventStartTimeFormat(startdate: String, locale: Locale): String =
    DimensionUtils.formatEventTime(startdate, locale)

/**
 * An event's whole span: the start and end day, with their times unless the event lasts whole days;
 * one day when both fall on the same day. An empty start gives an empty text.
 */
fun eventDateAndOrTimeFullFormat(startdate: String, enddate: String, locale: Locale, fullDay: Boolean): String {
    if (startdate.isEmpty()) return ""
    val dayPattern = "EEE, d MMM yyyy"
    val pattern = if (fullDay) dayPattern else "$dayPattern, HH:mm"
    val start = DimensionUtils.formatDate(startdate, pattern, locale)
    if (enddate.isEmpty()) return start
    val sameDay = DimensionUtils.formatDate(startdate, "yyyyMMdd", locale) == DimensionUtils.formatDate(enddate, "yyyyMMdd", locale)
    return when {
        sameDay && fullDay -> start
        sameDay -> start + " - " + DimensionUtils.formatEventTime(enddate, locale)
        else -> start + " - " + DimensionUtils.formatDate(enddate, pattern, locale)
    }
}

/** A server date in [pattern] for [locale], as the event list's month headers read it; null when it can't be read. */
fun String.formatDate(pattern: String, locale: Locale): String? = DimensionUtils.formatWithPattern(this, pattern, locale)
