package app.repository

import app.chat.AppPreferences
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/** Settings repository of the language screen: the server API and the user's stored preferences. */
class LiveDataHolder(val api: CoyoApiInterface, val sharedPrefsStorage: AppPreferences)
