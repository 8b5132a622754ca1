package app.timeline2

/** One piece of the timeline's welcome message: its text, and the link that it opens, if any. */
data class WelcomeMessageSegment(val text: String, val link: String? = null)
