package push

import app.chat.AppPreferences

/** A binding of the app's DI graph (ServiceContainerProvider id 148) that no screen reads yet. */
class PushTokenStore(val preferences: AppPreferences)
