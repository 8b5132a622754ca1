package app.timeline

import app.util2.DateRangeFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The date line of an event card, as [app.model2.Event.formatDateRange] builds it for the event screens. */
object EventDateFormatter {
    /**
     * [startDate] and [endDate] are ISO local date-times. A blank start gives an empty text; an
     * event within one day shows its start date (with the start time unless [allDay]); an event
     * over several days shows both dates. [DateRangeFormat] formats in the default locale, which is
     * the [locale] the cards pass.
     */
    @JvmStatic
    fun formatDateRange(startDate: String, endDate: String, locale: Locale, allDay: Boolean): String {
        if (startDate.isBlank()) return ""
        val start = LocalDateTime.parse(startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        val sameDay = endDate.isBlank() ||
            start.toLocalDate() == LocalDateTime.parse(endDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME).toLocalDate()
        return if (sameDay) {
            DateRangeFormat.formatDateRange(startDate, "", !allDay)
        } else {
            DateRangeFormat.formatDateRange(startDate, endDate, false)
        }
    }
}
