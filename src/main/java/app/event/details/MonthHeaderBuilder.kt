/*
 * Decides whether a month-and-year header goes before an event in a list, given that event and the
 * one before it. The first event always gets a header. Later events get one only when their month
 * is after the previous event's month. Both start dates are formatted, parsed back and moved to
 * the first of their month before comparing.
 */
package app.event.details

import dates.formatDate
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale

class MonthHeaderBuilder(
    private val previousItem: EventItem?,
    private val item: EventItem?,
) {

    fun invoke(): HeaderItem? {
        item?.event?.let { currentEvent ->
            if (previousItem == null) {
                // first item
                val startDate = currentEvent.startDate
                // If the date cannot be formatted, no header is produced.
                val date = startDate.formatDate("MMMM yyyy", Locale.getDefault())
                    ?: return null
                return HeaderItem(date)
            } else {
                val previousStartDate = previousItem.event.startDate
                // Compare the first days of both months
                val previousMonth = LocalDate.parse(
                    previousStartDate.formatDate("yyyy-MM-dd", Locale.getDefault())
                ).withDayOfMonth(1)
                val currentMonth = LocalDate.parse(
                    currentEvent.startDate.formatDate("yyyy-MM-dd", Locale.getDefault())
                ).withDayOfMonth(1)
                // Moving both dates to the 1st makes whole months countable. An event on the 31st
                // followed by one on the 1st of the next month gives 1, so a header is added,
                // whereas the raw dates would give 0. A current month earlier than the previous
                // one gives a negative count, and no header is added.
                if (ChronoUnit.MONTHS.between(previousMonth, currentMonth) > 0L) {
                    val startDate = currentEvent.startDate
                    val date =
                        startDate.formatDate("MMMM yyyy", Locale.getDefault()) ?: return null
                    return HeaderItem(date)
                }
            }
        }
        // This is reached when the item is null, when both events fall in the same month, or when
        // the current month is earlier.
        return null
    }
}
