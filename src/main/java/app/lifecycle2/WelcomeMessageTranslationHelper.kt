package app.lifecycle2

import app.timeline2.WelcomeMessageSegment
import kotlinx.coroutines.flow.MutableStateFlow

/** The timeline's welcome message: its text and its pieces; [welcomeMessage] holds the current one (null: none). */
class WelcomeMessageTranslationHelper {
    class WelcomeMessage(val message: String?, val segments: List<WelcomeMessageSegment>?)

    val welcomeMessage = MutableStateFlow<WelcomeMessage?>(null)
}
