package contacts

import android.view.View
import app.databinding.ActivityCreateTimelineItemBinding

/**
 * The view that the post composer's mention list drops down from (kind 16: the text field).
 */
class ContactContent(private val binding: ActivityCreateTimelineItemBinding, private val kind: Int) : () -> View {
    override fun invoke(): View = binding.inputField
}
