package groupcontacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.channel.details.ChannelEditViewModel
import app.model2.Channel
import com.quaranix.messenger.android.R
import contactlist.ContactsFragment

/**
 * The contacts list of the manage-members screen of a group channel; the group details screen puts
 * the channel ("channel") and its current members ("contacts") in the activity's intent. Its confirm
 * saves the picked contacts as the channel's members and closes the screen.
 */
class ChannelContactsFragment : ContactsFragment() {

    private val editViewModel: ChannelEditViewModel by activityViewModels()

    private val channel: Channel? by lazy { requireActivity().intent.getParcelableExtra("channel") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editViewModel.groupUpdated.observe(this) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The title is set after the base class has created the view and binding.
        binding.toolbarWithSearch.searchBinding.searchToolbar.title = getString(R.string.contact_list_manage_groups_collection)
        return view
    }

    /** Saves the picked contacts as the members of the channel, under its name. */
    override fun onStartUploadClicked() {
        val channel = channel ?: return
        editViewModel.saveGroupMembers(
            channel.id,
            channel.name.orEmpty(),
            createViewModel().selectedContacts.items.toList()
        )
    }
}
