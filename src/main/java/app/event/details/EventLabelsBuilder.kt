/*
 * Turns an event's start and end into day and time labels and writes them, together with the fixed
 * screen labels, into the view model's uiState. A same-day event gets one combined time range and
 * no end day. An event spanning several days gets separate start and end labels, each wrapped in
 * its own translated template.
 */
package app.event.details

import app.lifecycle2.DimensionUtils
import app.model2.Event
import java.util.Locale
import kotlinx.coroutines.flow.update

class EventLabelsBuilder(
    private val event: Event,
    private val viewModel: EventDetailsViewModel2
) {
    fun build() {
        val locale = Locale.getDefault()
        val formatPattern = "EEEE, dd. MMM"
        val startDate = event.startDate
        val endDate = event.endDate

        // Equal day keys mean the event starts and ends on the same day
        val startDateKey = DimensionUtils.formatDayKey(startDate, locale)
        val endDateKey = DimensionUtils.formatDayKey(endDate, locale)
        val sameDay = startDateKey == endDateKey

        // A full-day event shows no time, even when it starts and ends on one day. On a single day
        // both formatted values fill one template, so endTime is left empty below. Across days,
        // startTime is just the formatted start.
        val startTime = when {
            event.fullDay == true -> ""
            sameDay -> {
                val formattedStart = DimensionUtils.formatDate(startDate, locale).orEmpty()
                val formattedEnd = DimensionUtils.formatDate(endDate, locale).orEmpty()
                viewModel.translate(2131951949, formattedStart, formattedEnd)
            }
            else -> DimensionUtils.formatDate(startDate, locale)
        }

        val startDay = when {
            !sameDay -> viewModel.translate(
                2131951950,
                DimensionUtils.formatWithPattern(startDate, formatPattern, locale).orEmpty()
            )
            else -> DimensionUtils.formatWithPattern(startDate, formatPattern, locale)
        }

        // Only a fullDay of false gives an end value here. Across days, a null fullDay leaves
        // endTime empty while startTime still shows.
        val endTime = if (!sameDay && event.fullDay == false) {
            DimensionUtils.formatDate(endDate, locale)
        } else {
            ""
        }

        val endDay = if (!sameDay) {
            viewModel.translate(
                2131951937,
                DimensionUtils.formatWithPattern(endDate, formatPattern, locale).orEmpty()
            )
        } else {
            // This null becomes the state's endDate, the one label left null, and it marks a
            // single-day event.
            null
        }

        // A null attendingCount counts as 0 for both the plural form and the format argument.
        val attendingCount = event.attendingCount ?: 0
        // update reruns its lambda until the state swaps atomically. The copy replaces every field
        // that the initial value lists.
        viewModel.uiState.update {
            it.copy(
                labelLocation = viewModel.translate(2131951943),
                labelAbout = viewModel.translate(2131951936),
                tabInfo = viewModel.translate(2131952595),
                tabTimeline = viewModel.translate(2131952799),
                labelPrivate = viewModel.translate(2131952629),
                labelPrivateInfo = viewModel.translate(2131951948),
                labelHostedBy = viewModel.translate(2131951938),
                startDate = startDay.orEmpty(),
                endDate = endDay,
                labelAdmins = viewModel.translate(2131951935),
                labelOptions = viewModel.translate(2131951945),
                shareEvent = viewModel.translate(2131952789),
                labelReply = viewModel.translate(2131952637),
                startTime = startTime.orEmpty(),
                endTime = endTime.orEmpty(),
                labelParticipants = viewModel.translate(2131951946),
                attendingParticipants = viewModel.translatePlural(
                    arrayOf<Any>(attendingCount.toString()),
                    2131820557,
                    attendingCount
                )
            )
        }
    }
}
