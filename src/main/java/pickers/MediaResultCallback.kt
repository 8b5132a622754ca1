package pickers

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.chat.ui.InputBoxListener

/**
 * The photo picker's result on a screen with an input box (kind 8: the comments screen): each picked image or
 * video is handed to the screen as a selected attachment.
 */
class MediaResultCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        result.forEach { (target as InputBoxListener).onImageSelected(it) }
    }
}
