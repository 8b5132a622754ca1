package web

import android.webkit.CookieManager
import app.chat.AppPreferences
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/** A binding of the app's DI graph (ServiceContainerProvider id 121) that no screen reads yet. */
class WebSessionManager(val preferences: AppPreferences, val cookieManager: CookieManager, val api: CoyoApiInterface)
