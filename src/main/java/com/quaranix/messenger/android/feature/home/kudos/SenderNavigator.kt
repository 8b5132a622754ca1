package com.quaranix.messenger.android.feature.home.kudos

import app.deeplink.ActivityNavigator
import app.model2.Sender

/** Opens a sender's profile, as the kudos screen sends a tapped sender to it. */
class SenderNavigator(private val navigator: ActivityNavigator) {
    fun send(sender: Sender) = navigator.openSender(sender)
}

/** The kudos screen's sender navigation, over the activity's navigator. */
val CreatePollOrKudosActivity.senderNavigator: SenderNavigator get() = SenderNavigator(navigator)
