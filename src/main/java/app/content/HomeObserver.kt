package app.content

import app.loader2.ChatNavigator
import com.quaranix.messenger.android.feature.home.HomeActivity

/**
 * One observer class serves many LiveData streams; action picks how the value is cast and handled,
 * so each action must be paired with a stream of the matching type.
 */
class HomeObserver(val activity: HomeActivity, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            3 -> {
                val targetTab = value as String?
                ChatNavigator.showMessage(activity, targetTab!!)
            }
        }
    }
}
