package app.timeline2

/** Which screen a feed fragment stands in (its analytics and subscription name). */
data class ScreenConfig(val screenName: String)
