package home.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.ContactClickHandler
import app.contacts.ContactSearchViewModel
import app.contacts.picker.ContactsAdapter
import app.databinding.FragmentHomeContactsBinding
import app.di.ColleaguesPagerFactory
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.model2.Contact
import app.onboarding.HiltBaseFragment
import app.sync.ModelSyncer
import com.quaranix.messenger.android.R
import ui.list.ObservableList

/**
 * The contacts tab of the home screen (variant 16 of [HiltBaseFragment]: layout fragment_home_contacts,
 * members filled by its injector): the colleague directory, the stored colleagues (the signed-in user
 * too) a page at a time from the directory's view model ([ColleaguesPagerFactory]); a tap opens the
 * colleague's profile.
 */
class HomeContactsFragment : HiltBaseFragment(16), ContactClickHandler {

    lateinit var imageLoader: AvatarImageLoader
    lateinit var contactsHelper: ColleaguesPagerFactory
    lateinit var modelSyncer: ModelSyncer
    lateinit var featureManager: FeatureFlags

    lateinit var binding: FragmentHomeContactsBinding

    /** The directory's paged search over the stored colleagues. */
    val viewModel: ContactSearchViewModel by lazy {
        ViewModelProvider(this, contactsHelper.create(this))[ContactSearchViewModel::class.java]
    }

    /** The directory picks nobody: its rows are never shown as selected. */
    private val noSelection = ObservableList<Contact>(mutableListOf())

    val contactsAdapter by lazy { ContactsAdapter(noSelection, this, this, imageLoader) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_contacts, container, false)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = contactsAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.contactItems.observe(viewLifecycleOwner) { items ->
            items.observe(viewLifecycleOwner) { contactsAdapter.submitList(it) }
        }
        // The whole directory shows until the user searches.
        viewModel.search("")
    }

    /** A colleague's row opens the colleague's profile. */
    override fun onContactClicked(contact: Contact) {
        navigatorFactory.createRouter(requireActivity()).openContactDetailsOrToast(contact.id)
    }

    /** Fetches the colleagues again from the server (the home screen's refresh on this tab). */
    suspend fun refreshContacts() {
        modelSyncer.syncContactsViaRest()
    }
}
