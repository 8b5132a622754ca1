package contactlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.content2.ChatRepository
import app.contacts.ContactAdapterBase
import app.contacts.picker.ContactPickerFragment
import app.contacts.picker.ContactPickerViewModel
import app.contacts.picker.ContactsAdapter
import app.contacts.picker.SelectedContactsAdapter
import app.createchannel2.ContactsLivePagedListFactory
import app.images.AvatarImageLoader
import app.model2.Contact
import app.model2.ContactListItem
import app.sync.ModelSyncer
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
import di.FragmentComponentImpl
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The contacts list of the create-group screen: picks the group's members from the stored
 * contacts. Its host activity hands it the results of the screens it opened: the group-name screen
 * answers RESULT_OK with the typed name ("groupName"), which the list keeps so that the name screen
 * opens with it again.
 */
open class ContactsFragment : ContactPickerFragment() {

    /** The group name last typed on the group-name screen, or null before it returned one. */
    var groupName: String? = null

    lateinit var imageLoader: AvatarImageLoader
    lateinit var chatRepository: ChatRepository

    /** The picked contacts, starting with the "contacts" of the activity's intent. */
    private val pickerViewModel: ContactPickerViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
                ContactPickerViewModel(
                    requireActivity().intent.getParcelableArrayListExtra<Contact>("contacts") ?: emptyList(),
                    ContactsLivePagedListFactory(),
                    chatRepository
                )
            )!!
        }
    })
    private val contactsAdapter by lazy { ContactsAdapter(pickerViewModel.selectedContacts, this, this, imageLoader) }
    private val selectedAdapter by lazy { SelectedContactsAdapter(this, this, imageLoader) }
    private var currentItems: LiveData<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this::imageLoader.isInitialized) return
        // The fragment's part of the graph: the colleague directory's view models (without the
        // signed-in user) and the app's singletons.
        val component = FragmentComponentManager(this).generatedComponent() as FragmentComponentImpl
        val app = component.appComponent
        imageLoader = app.avatarImageLoaderProvider.get()
        modelSyncer = app.modelSyncerProvider.get() as ModelSyncer
        chatRepository = app.createSyncManager()
        mainScheduler = Schedulers.from(ContextCompat.getMainExecutor(context))
        val pagerFactory = component.colleaguesPagerFactoryProvider.get() as app.di.ColleaguesPagerFactory
        viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(pagerFactory.createPager(false))!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The search view model shows the picked contacts' paged list before the base observes it.
        viewModel.selectedContacts.follow(pickerViewModel.selectedPagedList)
        super.onCreate(savedInstanceState)
        // The results drive the list's loading, empty or filled state.
        viewModel.results.observe(this) { }
        viewModel.contactItems.observe(this) { items ->
            currentItems?.removeObservers(this)
            currentItems = items
            items.observe(this) { contactsAdapter.submitList(it) }
        }
    }

    override fun createViewModel(): ContactPickerViewModel = pickerViewModel

    override fun createContactsAdapter(): ContactAdapterBase = contactsAdapter

    override fun createSelectedAdapter(): SelectedContactsAdapter = selectedAdapter

    override fun createLayoutManager(): LinearLayoutManager =
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

    /** Goes on to the group-name screen with the picked contacts. */
    override fun onStartUploadClicked() {
        val contacts = ArrayList(pickerViewModel.selectedContacts.items)
        requireActivity().startActivityForResult(
            Intent(requireContext(), GroupNameActivity::class.java)
                .putParcelableArrayListExtra("contacts", contacts)
                .putExtra("groupName", groupName),
            REQUEST_GROUP_NAME
        )
    }

    override fun showLoadingState() {
        binding.contactsList.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding.contactsList.visibility = View.GONE
    }

    override fun showFilledState() {
        binding.contactsList.visibility = View.VISIBLE
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("groupName")?.let { groupName = it }
        }
    }

    private companion object {
        const val REQUEST_GROUP_NAME = 1
    }
}
