package app.chat.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.quaranix.messenger.android.R
import util.findActivity
import java.lang.ref.WeakReference

/**
 * Shows a modal progress dialog that cannot be cancelled, and drops its references when the
 * lifecycle owner is destroyed.
 */
class LoadingDialogHelper(
    context: Context,
    private var activityRef: WeakReference<LifecycleOwner>?
) : LifecycleObserver {
    private var context: Context? = context
    @JvmField var dialog: AlertDialog? = null
    @JvmField var progressBar: ProgressBar? = null

    init {
        progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            indeterminateDrawable = context.getDrawable(R.drawable.progress_flipping_arrows)?.apply {
                // mutate() keeps the white tint from changing the shared drawable used elsewhere.
                mutate()
                setTint(Color.WHITE)
            }
        }

        dialog = AlertDialog.Builder(context, R.style.TransparentProgressBarTheme).run {
            setCancelable(false)
            setView(progressBar)
            create()
        }

        activityRef?.get()?.lifecycle?.addObserver(this)
    }

    fun showDialog() {
        // Requests may come from any thread, so they are posted to the UI thread; after cleanUp
        // the context is null and nothing happens.
        context?.findActivity()?.runOnUiThread(DialogRunnable(this, 1))
    }

    fun hideDialog() {
        context?.findActivity()?.runOnUiThread(DialogRunnable(this, 0))
    }

    /** The same as [showDialog], under the name that the create-channel screens call. */
    fun showLoading() = showDialog()

    /** The same as [hideDialog]. */
    fun hideLoading() = hideDialog()

    /** The same as [hideDialog], under the name that the event screen calls. */
    fun hideProgress() = hideDialog()

    /** The same as [showDialog], under the name that the onboarding screen calls. */
    fun show() = showDialog()

    /** The same as [hideDialog]. */
    fun hide() = hideDialog()

    /** The dialog while a picker is open (the comment screens' onCancel), hidden on its result ([onResult]). */
    fun onCancel() = showDialog()

    fun onResult() = hideDialog()

    /** A short message to the user; nothing shows for an empty one or after [cleanUp]. */
    fun showToast(message: String?) {
        val context = context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** An error message to the user, in place of the loading dialog. */
    fun showError(message: String?) {
        hideDialog()
        showToast(message)
    }

    /** Shows the dialog while [loading], hides it otherwise; the dialog shows no text, so [message] is not drawn. */
    fun setLoading(loading: Boolean, message: String) {
        if (loading) showDialog() else hideDialog()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanUp() {
        dialog?.dismiss()
        dialog = null

        activityRef?.get()?.lifecycle?.removeObserver(this)
        activityRef = null

        progressBar = null
        context = null
    }

    /** Drops the dialog when the session ends and its screens are cleared, as [cleanUp] does. */
    fun clearActivities() = cleanUp()

    /** The same as [clearActivities]. */
    fun clear() = cleanUp()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun disable() {
        // ON_STOP cleans up only when the activity is finishing, so a dialog on a paused screen
        // survives.
        if (context is Activity && (context as Activity).isFinishing) cleanUp()
    }
}
