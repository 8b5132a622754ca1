/*
 * Reacts to text edits in three kinds of field, with kind fixing how host and view are cast. Kind
 * 0 is the group details name field, kind 4 feeds a view model's inputText, and every other kind
 * is the group name field of GroupNameActivity. Only onTextChanged does any work.
 */
package app.activity.injection

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.compat.ContextColors
import app.databinding.ComposeInputBinding as ActivityChannelGroupDetailsBinding
import app.databinding.saveButton
import app.databinding.ChatScreenBinding as ActivityGroupNameBinding
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity

class TextChangeWatcher(
    val kind: Int,
    val host: Any,
    val view: Any,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // Kind 0 expects the activity as host and its binding as view; the last branch
                // swaps these roles.
                val activity = host as ChannelGroupDetailsActivity
                val saveButton = (view as ActivityChannelGroupDetailsBinding).saveButton
                // The save button is only shown while the name differs from the stored one
                if (s?.toString() != (activity.viewModel.groupName ?: "")) {
                    saveButton.visibility = View.VISIBLE
                    // With a stored name of "Team", typing "Team2" shows an enabled button with
                    // the first tint. Typing only spaces shows it disabled with the second tint,
                    // and typing "Team" hides it.
                    if (s != null && !s.isBlank()) {
                        saveButton.isEnabled = true
                        saveButton.backgroundTintList =
                            ContextColors.colorStateList(saveButton.context, 2131099675)
                    } else {
                        saveButton.isEnabled = false
                        saveButton.backgroundTintList =
                            ContextColors.colorStateList(saveButton.context, 2131099679)
                    }
                }
                // A null stored name counts as empty, so an empty field hides the button for a
                // group without a stored name.
                if (s?.toString() == (activity.viewModel.groupName ?: "")) {
                    saveButton.visibility = View.GONE
                }
            }

            // The kudos or poll message field: its text is the form's input.
            4 -> (host as app.kudos.TimelineCreateViewModel).inputText.value = s?.toString().orEmpty()

            else -> {
                // Here host is the ActivityGroupNameBinding and view is the GroupNameActivity. The
                // fab is enabled only for non-blank text, using the same two tints as kind 0.
                val nextButton = (host as ActivityGroupNameBinding).fab
                val activity = view as GroupNameActivity
                if (s != null && !s.isBlank()) {
                    nextButton.isEnabled = true
                    nextButton.backgroundTintList = ContextColors.colorStateList(activity, 2131099675)
                } else {
                    nextButton.isEnabled = false
                    nextButton.backgroundTintList = ContextColors.colorStateList(activity, 2131099679)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
