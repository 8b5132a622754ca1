package app.lifecycle2

import android.content.res.Resources
import app.timeline2.WelcomeMessageSegment
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The timeline's welcome message: its text and its pieces; [welcomeMessage] holds the current one (null: none).
 * The greeting of the user by name is the dashboard header's ([GreetingProvider]).
 */
class WelcomeMessageTranslationHelper(resources: Resources) : GreetingProvider(resources) {
    class WelcomeMessage(val message: String?, val segments: List<WelcomeMessageSegment>?)

    val welcomeMessage = MutableStateFlow<WelcomeMessage?>(null)

    /** The timeline's welcome line for [name]: the greeting of the time of day. */
    fun translate(name: String): String = getDayGreeting(name)
}
