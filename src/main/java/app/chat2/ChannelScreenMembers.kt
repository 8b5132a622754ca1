package app.chat2

import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.settings.language.SessionTimeoutController
import base.BaseActivity

/** The base activity's link router, under the name the chat screen opens message links with. */
val BaseActivity.linkHandler: DeepLinkRouter get() = deepLinkRouter

/** The app lock's inactivity timer, under the name the chat screen uses. */
val BaseActivity.lockManager: SessionTimeoutController get() = appLockTimeOutDelegate

/** Coming back from a picker counts as interaction: the inactivity count starts again. */
fun SessionTimeoutController.skipNextLock() {
    noInteractionCounter = 0
}

/** [ActivityNavigator.openContactDetails] under the name the chat screen calls. */
fun ActivityNavigator.openContact(contactId: String, recreateHomeActivity: Boolean) =
    openContactDetails(contactId, recreateHomeActivity)
