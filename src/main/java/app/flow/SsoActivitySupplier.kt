package app.flow

import app.callbacks.ClickHandler
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity

class SsoActivitySupplier(
    private val activity: ReceiveSsoCallbackActivity,
    private val index: Int
) : ClickHandler {
    override fun invoke(): Any? = when (index) {
        0 -> activity.F()
        1 -> activity.l()
        else -> activity.G()
    }
}
