package app.loader2

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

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

    @JvmStatic
    fun showToast(context: Context, messageRes: Int) {
        showMessage(context, messageRes)
    }
}
