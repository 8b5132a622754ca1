package app.news

/**
 * The kind of feed a screen shows, handed on under the key "feedType". TimelineCreateViewModel
 * dispatches on the ordinal of the first four (personal, page, user, community timeline).
 */
enum class FeedType {
    PERSONAL_TIMELINE,
    PAGE_TIMELINE,
    USER_TIMELINE,
    COMMUNITY_TIMELINE,
    EVENT_TIMELINE,
    USER,
    COLLECT,
    REPLY,
    FORM,
    NOTIFICATIONS_FEED,
    SINGLE_APP,
    PAGE,
    COMMUNITY_ADMINISTRATION,
}
