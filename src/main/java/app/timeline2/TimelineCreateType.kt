package app.timeline2

/**
 * What the timeline's create button makes: a poll or kudos (CreatePollOrKudosActivity) or a post
 * (CreateTimelineItemActivity). TimelineFragment dispatches on the ordinal, so the order stays.
 */
enum class TimelineCreateType {
    POLL,
    KUDOS,
    POST
}
