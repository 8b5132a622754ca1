package utils

import app.chat.AppPreferences

/** A binding of the app's DI graph (ServiceContainerProvider id 115) that no screen reads yet. */
class PreferenceUtils(val preferences: AppPreferences)
