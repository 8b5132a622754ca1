package push

import app.chat.AppPreferences

/** The push token's store (ServiceContainerProvider id 148): the messaging service keeps a new token in [preferences]. */
class PushTokenStore(val preferences: AppPreferences)
