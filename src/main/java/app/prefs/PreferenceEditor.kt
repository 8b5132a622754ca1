package app.prefs

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/** Updates the signed-in user's profile (avatar, cover) through the API. */
class PreferenceEditor(val api: CoyoApiInterface)
