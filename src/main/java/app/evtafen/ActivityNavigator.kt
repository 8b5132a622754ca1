package app.evtafen

import com.quaranix.messenger.android.io.model.receive.AppResponse

/** Opens an app of a sender: in the app's own feed screen where it has one, else by its URL. */
interface ActivityNavigator {
    fun handleAppResponse(app: AppResponse)
}
