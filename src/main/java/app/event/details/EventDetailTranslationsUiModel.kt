/*
 * Holds the event detail screen's texts: its labels, its tab titles and the event's start and end
 * date and times as strings. Only endDate may be null.
 */
package app.event.details

data class EventDetailTranslationsUiModel(
    val labelLocation: String,
    val labelAbout: String,
    val tabInfo: String,
    val tabTimeline: String,
    val labelPrivate: String,
    val labelPrivateInfo: String,
    val labelHostedBy: String,
    val startDate: String,
    val endDate: String?,
    val labelAdmins: String,
    val labelOptions: String,
    val shareEvent: String,
    val labelReply: String,
    val startTime: String,
    val endTime: String,
    val labelParticipants: String,
    val attendingParticipants: String,
)
