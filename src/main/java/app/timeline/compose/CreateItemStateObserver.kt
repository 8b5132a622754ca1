package app.timeline.compose

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.model2.FileUpload
import app.databinding.ActivityCreateTimelineItemBinding
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

/**
 * The post composer's two screen observers: created with the binding first, it shows the screen's
 * title in the toolbar; created with the activity first, it shows the post's attachments in the
 * attachment strip, which hides while there are none.
 */
class CreateItemStateObserver private constructor(
    private val binding: ActivityCreateTimelineItemBinding,
    private val activity: CreateTimelineItemActivity,
    private val showsTitle: Boolean,
) : Observer<Any?> {
    constructor(binding: ActivityCreateTimelineItemBinding, activity: CreateTimelineItemActivity) : this(binding, activity, true)

    constructor(activity: CreateTimelineItemActivity, binding: ActivityCreateTimelineItemBinding) : this(binding, activity, false)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (showsTitle) {
            binding.toolbar.title = value as String?
        } else {
            val attachments = value as List<FileUpload>? ?: emptyList()
            activity.previewAdapter.updateAttachments(attachments.toList())
            binding.listView.isVisible = attachments.isNotEmpty()
        }
    }
}
