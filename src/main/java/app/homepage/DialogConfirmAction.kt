package app.homepage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.lifecycle2.TranslatedTexts

/**
 * Shows the landing page's confirmation with the translated texts it observes; confirming opens
 * [url] outside the app. [kind] is the caller's variant (0: a link of a widget).
 */
class DialogConfirmAction(private val activity: Activity, private val url: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val texts = value as TranslatedTexts? ?: return Unit
        AlertDialog.Builder(activity)
            .setTitle(texts.title)
            .setMessage(texts.message)
            .setPositiveButton(texts.confirm) { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            .setNegativeButton(texts.dismiss, null)
            .show()
        return Unit
    }
}
