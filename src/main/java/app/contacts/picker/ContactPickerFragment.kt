/*
 * Base fragment for picking contacts: a sectioned main list, a horizontal list of the current
 * selection, a confirm button and a toolbar with search. The selection is an ObservableList in the
 * view model returned by createViewModel. A click toggles a contact in that list and emits a
 * change event, which the adapters react to. LiveData observers are registered in onCreate, the
 * views and menu are built in onCreateView, and sync state is observed only between onStart and
 * onStop. Subclasses supply the adapters, the selected-list layout manager and the confirm action.
 */
package app.contacts.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.ContactAdapterBase
import app.contacts.ContactClickHandler
import app.contacts.ContactSearchViewModel
import app.contacts.ContactsSectionDecoration
import app.deeplink.ScopedFragment
import app.databinding.ManageGroupChannelBaseFragmentBinding
import androidx.lifecycle.ViewModelProvider.Factory
import app.model2.Contact
import app.paging.PagedListStateDelegate
import app.sync.ModelSyncer
import ui.list.ReadInput as ItemAdded
import ui.list.AppInfo as ItemRemoved
import app.ui.menu.addConfirmItem
import app.ui.menu.addSearchItem
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.paging.UIPagedListState
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Shows a list of selectable [Contact]s.
 */

abstract class ContactPickerFragment : ScopedFragment(0), PagedListStateView, ContactClickHandler {

    /**
     * Set in onCreateView; any access before the view is inflated throws.
     */
    lateinit var binding: ManageGroupChannelBaseFragmentBinding
    /**
     * Must be assigned before viewModel is first read, which happens in onCreate.
     */
    lateinit var viewModelFactory: Factory
    lateinit var modelSyncer: ModelSyncer
    lateinit var mainScheduler: Scheduler

    /**
     * Created lazily on first access through viewModelFactory, so its first use in onCreate fixes
     * which factory applies.
     */
    val viewModel: ContactSearchViewModel by viewModels { viewModelFactory }
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    /**
     * Lazy for the same reason; its value is only read when the main list is set up.
     */
    private val itemDecoration = lazy { ContactsSectionDecoration(requireContext(), createContactsAdapter()) }
    private lateinit var searchItem: MenuItem
    /**
     * Stays null until the toolbar menu is built, so the search callbacks use safe calls.
     */
    private var confirmItem: MenuItem? = null

    /**
     * Cleared, not disposed, in onDestroyView, so it can still take subscriptions for a later
     * view.
     */
    val disposables = CompositeDisposable()

    /**
     * Ignores the emitted value: every sync state emission triggers a refresh.
     */
    private val modelSyncObserver = Observer<Any?> {
        viewModel.refresh()
    }

    /**
     * Each assignment goes through PagedListStateDelegate, which is given the three show callbacks
     * for loading, empty and filled states.
     */
    var pagedListUIState: UIPagedListState by PagedListStateDelegate(
        ::showLoadingState,
        ::showEmptyState,
        ::showFilledState
    )

    /**
     * Create the inheriting [ContactPickerViewModel]
     */
    abstract fun createViewModel(): ContactPickerViewModel

    /**
     * Create the adapter for the main list, like [ContactsAdapter]
     */
    abstract fun createContactsAdapter(): ContactAdapterBase

    /**
     * Create the adapter for the secondary horizontal list
     * The list contains the selected contacts
     */
    abstract fun createSelectedAdapter(): SelectedContactsAdapter

    /**
     * Return, whether the confirm action is shown while searching
     */
    open fun isSelectionEnabled() = true

    /**
     * Create a layout manager
     * Default [LinearLayoutManager]
     */
    abstract fun createLayoutManager(): LinearLayoutManager

    /**
     * Confirms the picked contacts: the confirm button and the confirm action of the toolbar
     */
    abstract fun onStartUploadClicked()

    /**
     * Toggles the selection of [contact]; a pending contact request that isn't selected only shows a warning
     */
    final override fun onContactClicked(contact: Contact) {
        // Only an unselected contact request is blocked, so an already selected one can still be
        // deselected.
        if (contact.isContactRequest
            && !createViewModel().selectedContacts.items.contains(contact)
        ) {
            Snackbar.make(
                binding.root,
                binding.root.resources.getText(R.string.pending_contact_request_warning),
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            val selectedContacts = createViewModel().selectedContacts
            // Locks the items list so the contains check and the add or remove happen together for
            // every block that synchronizes on the same list.
            synchronized(selectedContacts.items) {
                if (selectedContacts.items.contains(contact)) {
                    if (selectedContacts.items.remove(contact)) {
                        // An event is sent only when the list really changed; a failed remove or
                        // add emits nothing.
                        selectedContacts.changes.onNext(ItemRemoved(contact))
                    }
                } else if (selectedContacts.items.add(contact)) {
                    selectedContacts.changes.onNext(ItemAdded(contact))
                }
            }
        }
    }

    /**
     * Shows the confirm button only while [selectedContacts] isn't empty
     */
    open fun updateEmptyState(selectedContacts: PagedList<*>) {
        if (selectedContacts.isEmpty()) binding.confirmButton.hide(true)
        else binding.confirmButton.show(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the fragment as owner, so the observer lives as long as the fragment. LiveData
        // delivers only once the fragment is started, after onCreateView has set binding.
        viewModel.selectedContacts.pagedList.observe(this, {
            updateEmptyState(it)
        })

        // Starts a search with an empty query before any input is typed.
        viewModel.search("")

        viewModel.state.observe(this, {
            pagedListUIState = it
        })

        createViewModel().selectedPagedList.observe(this, {
            createSelectedAdapter().submitList(it)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent and not attached; the fragment framework adds the returned
        // root.
        binding = ManageGroupChannelBaseFragmentBinding.inflate(inflater, null, false)

        binding.selectedContactsList.apply {
            // The selected list takes the subclass layout manager, while the main list always uses
            // linearLayoutManager.
            layoutManager = createLayoutManager()
            adapter = createSelectedAdapter()
        }

        binding.confirmButton.setOnClickListener { onStartUploadClicked() }

        binding.contactsList.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(itemDecoration.value)
            adapter = createContactsAdapter()
        }

        binding.toolbarWithSearch.apply {
            // Keeps the keyboard from switching to full-screen editing, for example in landscape.
            imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
            // Any editor action clears focus and returns true, so the action counts as handled.
            searchBinding.searchEditText.setOnEditorActionListener { _, _, _ ->
                clearFocus()
                true
            }
            searchBinding.searchToolbar.apply {
                title = getString(2131952257)
                val ctx = context
                setTitleTextAppearance(ctx, R.style.TextAppearance_ColoyoFresh_AppBar_Medium)
                setNavigationIcon(R.drawable.ico_cancel)
                setNavigationOnClickListener { requireActivity().onBackPressed() }

                val menu = menu
                // Assigned here; the search callbacks below read it, so they must not run before
                // this line.
                searchItem = menu.addSearchItem(requireContext()) {
                    showSearchView()
                }

                confirmItem = menu.addConfirmItem {
                    onStartUploadClicked()
                }
            }
            // While the search view shows, the search item hides and confirm follows
            // isSelectionEnabled; when it hides, the reverse holds and confirm is hidden.
            setSearchActions(
                actionSearchViewShown = {
                    searchItem.isVisible = false
                    confirmItem?.isVisible = isSelectionEnabled()
                },
                actionSearchViewHide = {
                    searchItem.isVisible = true
                    confirmItem?.isVisible = false
                },
                actionViewCleared = { }
            )
            setup()
        }
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    final override fun onStart() {
        super.onStart()
        // Registered on each start and removed on each stop, so refreshes happen only while the
        // fragment is visible.
        modelSyncer.syncState.observe(this, modelSyncObserver)
    }

    final override fun onStop() {
        super.onStop()
        modelSyncer.syncState.removeObserver(modelSyncObserver)
    }
}
