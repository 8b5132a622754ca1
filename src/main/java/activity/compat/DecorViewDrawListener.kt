package activity.compat

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.Executor

class DecorViewDrawListener(val activity: BaseActivity) : ViewTreeObserver.OnDrawListener, Runnable, Executor {

    var posted: Boolean = false
    var pendingRunnable: Runnable? = null

    // once passed, an idle draw detaches this listener
    val deadline: Long = SystemClock.uptimeMillis() + 10000

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)

    }

    fun registerDrawListener(view: View) {
        if (!posted) {
            posted = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        pendingRunnable = runnable
        val view = activity.window.decorView
        if (posted) {
            if (Looper.myLooper() == Looper.getMainLooper()) view.invalidate()
            else view.postInvalidate()
        } else view.postOnAnimation {
            // not listening for draws, so run the pending work on the next frame
            pendingRunnable?.let {
                it.run()
                pendingRunnable = null
            }
        }
    }

    override fun onDraw() {
        val viewModelState = activity.viewModelStateLazy
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            pendingRunnable = null
            val state = viewModelState.value
            val peekState = synchronized(state.lock) { state.isReady }

            if (peekState) {
                posted = false
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            posted = false
            activity.window.decorView.post(this)
        }
    }
}
