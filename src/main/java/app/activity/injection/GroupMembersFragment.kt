/*
 * Shows and edits the member selection for an existing group, with the channel id and group name
 * taken from the fragment arguments. The selection lives in a contact-picker view model owned by
 * the parent fragment. On submit, the selected contacts go to this fragment's own group view
 * model. When that view model reports the group as updated, the hosting activity finishes.
 */
package app.activity.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.ContactsPresenter
import app.contacts.picker.ContactPickerViewModel
import app.contacts.picker.SelectedContactsAdapter
import app.datastore.FeatureManager
import app.images.AvatarImageLoader
import app.selection.ContactSelection
import com.quaranix.messenger.android.R

class GroupMembersFragment : BaseFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Throws if no arguments bundle is set; a missing key becomes an empty string.
     */
    private val channelId by lazy { requireArguments().getString("channelId").orEmpty() }
    lateinit var featureManager: FeatureManager

    private val groupName by lazy { requireArguments().getString("groupName").orEmpty() }
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    private val adapter by lazy {
        SelectedContactsAdapter(this)
    }

    /**
     * Because the parent fragment owns this view model, the selection is shared with it.
     * requireParentFragment throws if this fragment is not nested.
     */
    private val memberViewModel: ContactPickerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )

    private val presenter by lazy { ContactsPresenter() }

    override val isSelectable = false

    lateinit var imageLoader: AvatarImageLoader

    /**
     * Scoped to this fragment, so its groupUpdated observer below sees only saves started here.
     */
    private val groupViewModel: EditGroupViewModel by viewModels()

    override fun getAdapter() = adapter

    override fun getLayoutManager() = layoutManager

    override fun getPresenter() = presenter

    override fun getMemberViewModel(): ContactPickerViewModel = memberViewModel

    override fun onSelectionChanged(selectedContacts: ContactSelection) {
        // The screen has a selection only while at least one member is selected.
        binding.hasSelection.value = !getMemberViewModel().selectedContacts.value?.map { it.contact }.isNullOrEmpty()
    }

    override fun submitMembers() {
        groupViewModel.saveGroupMembers(
            channelId,
            groupName,
            getMemberViewModel().selectedContacts.value?.map { it.contact } ?: emptyList()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any emission, whatever its value, closes the whole activity.
        groupViewModel.groupUpdated.observe(this) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The base class creates the binding here, so the title can be set only after this call.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.searchLayout.searchBar.searchToolbar.title = getString(R.string.contact_list_manage_groups_collection)

        return view
    }
}
