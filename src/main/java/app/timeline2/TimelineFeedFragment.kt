package app.timeline2

/** The timeline screen under the name that the timeline rows' click listeners cast their callbacks to. */
typealias TimelineFeedFragment = TimelineFragment
