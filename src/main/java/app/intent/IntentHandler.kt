package app.intent

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Hands contact details to the system for a screen: copies text to the clipboard, dials a number.
 * Built per fragment by DependencyProvider.
 */
class IntentHandler(private val activity: Activity) {

    /** Puts [text] on the clipboard under [label]. */
    fun copyText(text: String, label: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /** Copies [text] and tells the user with [message]. */
    fun copy(text: String, message: String) {
        copyText(text, message)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /** Opens the dialer with [number]; without a dialer the number is copied, told with [message]. */
    fun call(number: String, message: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        else copy(number, message)
    }
}
