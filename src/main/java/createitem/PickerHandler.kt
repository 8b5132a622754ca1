package createitem

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.inputmethod.InputConnectionCompat
import app.chat.ui.ContentCommitListener
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

/**
 * The post composer's picked media: the photo picker's result, or an image that the keyboard commits
 * into the text field, becomes an attachment of the post. A cancelled pick (null) adds none.
 */
class PickerHandler(private val activity: CreateTimelineItemActivity) : ActivityResultCallback<Uri?>,
    InputConnectionCompat.OnCommitContentListener by ContentCommitListener({ uri -> activity.viewModel.addAttachment(uri as Uri) }) {

    override fun onActivityResult(result: Uri?) {
        result?.let { activity.viewModel.addAttachment(it) }
    }
}
