/*
 * Holds the localized strings for the event list: the title, tab names, a general empty-list
 * message and one per tab, event badges and reply options.
 */
package app.event.details

data class EventListTranslationsUiModel(
    val eventsLabel: String,
    val tabAll: String,
    val tabInvited: String,
    val tabAttending: String,
    val labelEmptyList: String,
    val labelPrivateEvent: String,
    val labelOngoing: String,
    val stringReplyLabel: String,
    val stringAllSeatsTaken: String,
    val stringReplyAttending: String,
    val stringReplyDecline: String,
    val stringReplyMaybe: String,
    val labelAttendingEventsEmptyList: String,
    val labelInvitedEventsEmptyList: String,
)
