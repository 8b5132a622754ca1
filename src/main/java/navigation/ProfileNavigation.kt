package navigation

import app.deeplink.ScopedFragment

/** Opens the profile (contact details) of the user with [userId], or says that it can't be shown. */
fun ScopedFragment.openProfileDetails(userId: String) = navigator.openContactDetailsOrToast(userId)
