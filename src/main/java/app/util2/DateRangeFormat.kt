/*
 * Turns an event's ISO local start and optional end date-times into the display text of its date
 * range, with dates written in the fixed weekday, day, month, year pattern of the default locale.
 * With an end date the text is the start date, " - " and the end date; otherwise it is the start
 * date, followed by " · " and its short time when showTime is set.
 */
package app.util2

import app.comments.StringConcat
import hashing.HashCombiner
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** Date-range text for events, moved here from Defaults so that Event compiles without the rest of Defaults. */
object DateRangeFormat {
        @JvmStatic
        fun formatDateRange(startDate: String, endDate: String, showTime: Boolean): String {
            val outputFormatter = DateTimeFormatter.ofPattern("EEE, d. MMMM yyyy").withLocale(Locale.getDefault())
            val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault())
            val inputFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            // Throws DateTimeParseException when startDate has no time part or is blank.
            val startDateTime = LocalDateTime.parse(startDate, inputFormatter)
            // The time text is built even when an end date follows, but only the single-date
            // branch uses it.
            val formattedTime = if (showTime) {
                StringConcat.concat(" · ", startDateTime.atZone(ZoneId.systemDefault()).format(timeFormatter))
            } else {
                ""
            }
            // An end date that is empty or whitespace only means a single-day event.
            return if (!endDate.isBlank()) {
                val endDateTime = LocalDateTime.parse(endDate, inputFormatter)
                HashCombiner.concat(startDateTime.format(outputFormatter), " - ", endDateTime.format(outputFormatter))
            } else {
                HashCombiner.concat(startDateTime.format(outputFormatter), formattedTime)
            }
        }
}
