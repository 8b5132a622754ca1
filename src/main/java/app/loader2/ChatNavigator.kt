package app.loader2

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Short messages that screens show to the user as toasts: a string resource or a text. */
object ChatNavigator {
    @JvmStatic
    fun showMessage(context: Context, messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(fragment: Fragment, messageRes: Int) {
        showMessage(fragment.requireContext(), messageRes)
    }

    @JvmStatic
    fun showMessage(fragment: Fragment, message: String) {
        showMessage(fragment.requireContext(), message)
    }

    /**
     * A short snackbar on [view] with [message] and the action [actionText] that runs [action];
     * [onDismiss] runs when it goes.
     */
    @JvmStatic
    fun showSnackbar(view: View, message: String, actionText: String, action: View.OnClickListener, onDismiss: (() -> Unit)?) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionText, action).addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                onDismiss?.invoke()
            }
        }).show()
    }

    @JvmStatic
    fun showToast(context: Context, messageRes: Int) {
        showMessage(context, messageRes)
    }

    /** A community event's [action], shown to the user as a message. */
    @JvmStatic
    fun handleCommunityEventAction(context: Context, action: String) {
        showMessage(context, action)
    }
}
