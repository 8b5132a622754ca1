package activity.compat

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the activity's back-invoked dispatcher to [callback] once the activity is created.
 */
@RequiresApi(33)
class BackInvokedRegistrar(val callback: BackPressedDispatcher, val activity: BaseActivity) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            callback.onBackInvokedDispatcher = activity.onBackInvokedDispatcher
            callback.updateBackInvokedCallback(callback.enabledCallbackWrapper)
        }

    }
}
