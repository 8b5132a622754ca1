package app.ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows the string resource [messageId] as a short toast.
 */
fun Context.showToast(@StringRes messageId: Int) {
    Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
}
