/*
 * Holds one event's data as a Serializable value and works out display text and timing from its
 * startDate and endDate strings. The date methods parse those strings as local date-times with no
 * offset. formatDateRange hands the raw strings to DateRangeFormat. isOngoing and hasEnded compare
 * them with the device clock via LocalDateTime.now(), without using the timezone field.
 */
package app.model2

import app.util2.DateRangeFormat
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

data class Event constructor(
    val id: String,
    val slug: String?,
    val typeName: String?,
    val created: Long?,
    val modified: Long?,
    val displayNameInitials: String?,
    val displayName: String?,
    val color: String?,
    val visibilityName: String? = "",
    val imageUrls: ImageUrls?,
    val defaultLanguage: String?,
    val usedLanguage: String?,
    val deleted: Boolean?,
    val name: String?,
    val place: String?,
    val description: String?,
    val startDate: String,
    val endDate: String,
    val timezone: String?,
    val fullDay: Boolean?,
    val showParticipants: Boolean?,
    val requestDefiniteAnswer: Boolean?,
    val status: EventStatus?,
    val attendingCount: Int?,
    val isPublic: Boolean?,
    val limitedParticipants: ParticipantsLimit?,
    val participationPermission: ParticipationPermission? = null,
    val host: SenderItemResponse? = null
) : Serializable {

    companion object {
        val EMPTY = Event("", "", "", 0L, 0L, "", "", "", "",
            ImageUrls.EMPTY, null, null, false, null, null, "", "", "", "", false, false, false, null, 0, true, null,
            ParticipationPermission.EMPTY, ContactSummary.EMPTY.toSenderItemResponse())
    }

    /**
     * Returns the start date's day of month as two digits.
     */
    fun startDayOfMonth(): String {
        // The pattern has no fractional seconds or offset, and parse(String) reads from the start
        // of the text, so any extra trailing characters are ignored.
        val startDateObj = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(startDate)
        val calendar = Calendar.getInstance()
        // If no date is obtained, the calendar keeps the current time, so today's day of month is
        // returned.
        if (startDateObj != null) calendar.time = startDateObj
        // Zero-pads to two digits, so day 5 becomes "05" and day 23 stays "23".
        return String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun formatDateRange(): String {
        // These locals shadow the properties, which is why the raw strings below are reached
        // through this.startDate and this.endDate.
        val startDate = LocalDateTime.parse(startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        val endDate = LocalDateTime.parse(
            endDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME
            )

        // Only calendar dates are compared, so a start at 09:00 and an end at 17:00 on the same
        // day take this branch and pass an empty end string.
        return if (startDate.toLocalDate() == endDate.toLocalDate()) {
            // The third argument is false for full-day events and true otherwise; multi-day ranges
            // always pass false.
            if (fullDay == true) DateRangeFormat.formatDateRange(
                this.startDate,
                "",
                false
            ) else DateRangeFormat.formatDateRange(
                this.startDate,
                "",
                true
            )
        } else {
            DateRangeFormat.formatDateRange(this.startDate, this.endDate, false)
        }
    }

    /**
     * For example, a limit of 10 with 10 attending returns true, and 9 attending returns false.
     */
    fun isParticipantsLimitReached(): Boolean {
        val reachedParticipants = limitedParticipants?.numberOfAttendingParticipants ?: 0
        val participantsLimit = limitedParticipants?.participantsLimit ?: 0

        // A limit of zero, or no limit object at all, means unlimited. Attendance at or above the
        // limit counts as reached.
        return participantsLimit != 0 && reachedParticipants >= participantsLimit
    }

    fun isOngoing(): Boolean {
        val currentDate = LocalDateTime.now()
        val startDate = LocalDateTime.parse(startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME
        )
        val endDate = LocalDateTime.parse(endDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

        // Both comparisons are strict, so the exact start or end instant counts as not ongoing.
        return currentDate.isAfter(startDate) && currentDate.isBefore(endDate)
    }

    fun hasEnded(): Boolean {
        val endDate = LocalDateTime.parse(endDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        val currentDate = LocalDateTime.now()

        // At the exact end instant this is still false; it turns true only after the end.
        return endDate.isBefore(currentDate)
    }
}
