package app.evtafen

import com.quaranix.messenger.android.io.model.receive.AppResponse

/** Receives the click on an app row of the all-apps list. */
interface AccountAccessorStub {
    fun onAppClicked(app: AppResponse)
}
