package activity.compat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ActivityLifecycleObserver(val activity: BaseActivity, val argc: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (argc) {
            0 -> if (event == Lifecycle.Event.ON_STOP) activity.window?.peekDecorView()?.cancelPendingInputEvents()
            else -> if (event == Lifecycle.Event.ON_DESTROY) {
                activity.viewModelState.iconback = null

                if (!activity.isChangingConfigurations) activity.storeHolder().clear()

                val drawListener = activity.drawListener
                val owner = drawListener.activity
                owner.window.decorView.removeCallbacks(drawListener)
                owner.window.decorView.viewTreeObserver.removeOnDrawListener(drawListener)

            }
        }
    }
}
