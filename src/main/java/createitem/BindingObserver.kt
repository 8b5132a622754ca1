package createitem

import androidx.lifecycle.Observer
import app.databinding.ActivityCreateTimelineItemBinding

/**
 * Observers on the post composer's binding; kind 0 (the only one created) labels the send button with
 * the translated submit text.
 */
class BindingObserver(
    private val binding: ActivityCreateTimelineItemBinding,
    private val kind: Int,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        binding.sendButton.contentDescription = value
    }
}
