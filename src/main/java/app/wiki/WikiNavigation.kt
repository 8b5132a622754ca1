package app.wiki

import app.deeplink.ActivityNavigator
import app.model2.ContactSummary

/** Opens the profile of [sender] (a wiki article's author, WikiClickListener). */
fun ActivityNavigator.openProfile(sender: ContactSummary) = openContactDetails(sender.id, false)
