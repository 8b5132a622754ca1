/*
 * Shows a searchable, paged list of contacts and turns a picked contact into a single chat.
 * pagingViewModel supplies the paged results and a list state, which is handed to the
 * ColleaguesStateMachine delegate along with the loading, empty and filled callbacks. viewModel
 * carries the selection flow: ContactSelectedState shows the spinner, and ChannelCreatedState
 * opens the chat and finishes the activity. The toolbar search forwards queries to
 * pagingViewModel. While the sync observer is registered, a finished user-contacts sync reloads
 * the list.
 */
package app.messenger.tasks

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.chat.ui.ChatAction
import app.contacts.BaseContactsAdapter
import app.contacts.ContactClickHandler
import app.contacts.ContactSearchViewModel
import app.contacts.ContactsAdapter
import app.contacts.ContactsSectionDecoration
import app.databinding.SearchResultsBinding
import app.di.ColleaguesPagerFactory
import app.images.AvatarImageLoader
import app.model2.Contact
import app.onboarding.HiltBaseFragment
import app.paging.ColleaguesStateMachine
import app.sync.ModelSyncEntity
import app.sync.ModelSyncer
import com.quaranix.messenger.android.paging.UIPagedListState
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.Scheduler
import javax.inject.Inject

@AndroidEntryPoint
class ContactSearchFragment : HiltBaseFragment(13), ContactClickHandler {

    /**
     * Its contactsLiveData receives the states posted by ChannelResultHandler and by
     * SwitchCallable case 0, and each one reaches showUiState.
     */
    val viewModel: ContactsViewModel by viewModels()
    lateinit var binding: SearchResultsBinding
    /**
     * Fires only for finished sync events of USER_CONTACTS; a null event or one still running is
     * ignored.
     */
    private val modelSyncListener = Observer<ModelSyncer.ModelSyncEvent> { event ->
        if (event?.isDone == true && event.modelId == ModelSyncEntity.USER_CONTACTS) {
            reloadData()
        }
    }

    /**
     * Cleared, not disposed, in onDestroyView, so it can still accept subscriptions for a later
     * view.
     */
    val disposables = CompositeDisposable()
    private var addMenuItem: MenuItem? = null
    /**
     * Lazy, so the injected imageLoader is read on first use rather than at construction, before
     * Hilt has filled it.
     */
    val adapter: BaseContactsAdapter by lazy { ContactsAdapter(this, this, imageLoader) }
    /**
     * A getter, not a field: every read builds a new LinearLayoutManager, so each inflated view
     * gets its own.
     */
    private val layoutManager: LinearLayoutManager get() = LinearLayoutManager(context)
    /**
     * Needs an attached fragment because of requireContext; it is first read in onCreateView.
     */
    private val itemDecoration: ContactsSectionDecoration by lazy {
        ContactsSectionDecoration(requireContext(), adapter)
    }
    /**
     * The factory runs only when the view model is first created, which is after pagerFactory has
     * been injected.
     */
    private val pagingViewModel: ContactSearchViewModel by viewModels(
        factoryProducer = { pagerFactory.create(this) }
    )
    @Inject
    lateinit var imageLoader: AvatarImageLoader

    @Inject
    lateinit var pagerFactory: ColleaguesPagerFactory

    /** The app's main-thread scheduler (the singleton binding 9), injected between the pager factory and the syncer. */
    @Inject
    lateinit var dataSource: Scheduler

    /**
     * Each assignment, made by the uiState observer in onCreate, goes through
     * ColleaguesStateMachine, which holds the three show callbacks.
     */
    private var pagedListUIState: UIPagedListState by
        ColleaguesStateMachine(::showLoadingState, ::showEmptyState, ::showFilledState)
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var searchMenuItem: MenuItem
    @Inject
    lateinit var modelSyncer: ModelSyncer

    override fun hideHomeContent() {
        super.hideHomeContent()
        // Registered with the fragment as owner and removed again in resetScope, so sync reloads
        // only happen between those two calls.
        modelSyncer.lifecycleEvents.observe(this, modelSyncListener)
    }

    override fun resetScope() {
        super.resetScope()
        modelSyncer.lifecycleEvents.removeObserver(modelSyncListener)
    }

    override fun onContactSelected(contact: Contact) {
        // Contacts the user may not message get a locked-contact snackbar and are not passed to the view
        // model.
        if (!contact.hasMessagingPermission) {
            Snackbar.make(
                binding.root,
                binding.root.resources.getText(R.string.contact_locked_single),
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            viewModel.onContactSelected(contact)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // These observers use the fragment's lifecycle, and LiveData delivers only once it is
        // started, which is after onCreateView has set binding.
        viewModel.contactsLiveData.observe(
            this,
            Observer { uiState ->
                showUiState(uiState)
            })
        pagingViewModel.pagedList.uiState.observe(this, Observer { state -> pagedListUIState = state })
        // An empty query fills the list before the user types; later queries arrive through
        // searchViewShown.
        pagingViewModel.search("")
        pagingViewModel.results.observe(this, Observer(::showPaginatedContent))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchResultsBinding.inflate(inflater, container, false)
        // Needed so the bound loading LiveData updates the layout while this fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.loading = pagingViewModel.loading
        with(binding.resultList) {
            layoutManager = this@ContactSearchFragment.layoutManager
            addItemDecoration(itemDecoration)
            adapter = this@ContactSearchFragment.adapter
        }

        // resolveAttribute with true follows references, so resourceId is the theme's selectable
        // background drawable for the clickable header.
        with(binding.headerLayout) {
            isClickable = true
            gravity = Gravity.CENTER_VERTICAL
            val outValue = TypedValue()
            context.theme.resolveAttribute(
                R.attr.selectableItemBackground,
                outValue, true
            )
            setBackgroundResource(outValue.resourceId)
            setOnClickListener { onHeaderClicked() }
        }

        with(binding.searchToolbar) {
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
            binding.editText.setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // A null event means an IME action rather than a key. That case and key-down
                    // both hide the keyboard and consume the action, while key-up returns false.
                    if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                        (v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                            v?.windowToken,
                            0
                        )
                        return true
                    }
                    return false
                }
            })

            binding.toolbar.apply {
                title = pagingViewModel.selfLabel
                setTitleTextAppearance(context, R.style.TextAppearance_App_H5)
                setNavigationIcon(R.drawable.ic_ada_nav_back)
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
                val m = menu
                // Closing the search item cancels the paged search; the add item is given an empty
                // action.
                searchMenuItem =
                    ChatAction.addItem(m, requireContext()) { pagingViewModel.cancel() }

                addMenuItem = ChatAction.add(m) { }
            }
            // A shown search passes each query to pagingViewModel.search, and hiding the search
            // cancels it.
            searchViewShown = { query -> pagingViewModel.search(query) }
            searchViewHide = { pagingViewModel.cancel() }
            searchViewUnused = { }
            bindSearchObservables()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }


    /** Loads the list again (the contacts changed after a sync). */
    private fun reloadData() {
        pagingViewModel.reload()
    }

    // The list's three states: the spinner until the first page is in, the empty text when
    // nobody matches, else the list.
    private fun showLoadingState() = showState(loading = true, empty = false)

    private fun showEmptyState() = showState(loading = false, empty = true)

    private fun showFilledState() = showState(loading = false, empty = false)

    /**
     * The list shows only when neither flag is set. For example, showEmptyState hides the
     * progress, shows the empty text and hides the list.
     */
    private fun showState(loading: Boolean, empty: Boolean) {
        binding.progressContainer.visibility = if (loading) View.VISIBLE else View.GONE
        binding.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
        binding.resultList.visibility = if (loading || empty) View.GONE else View.VISIBLE
    }

    /** A picked contact shows the spinner while its chat is created; the created chat opens. */
    private fun showUiState(uiState: ContactsUiState) {
        // A picked contact shows the spinner until its channel exists. Finishing the activity
        // after opening the channel takes this screen off the back stack, and IdleState brings the
        // list back.
        when (uiState) {
            is ContactSelectedState -> showLoadingState()
            is ChannelCreatedState -> {
                navigator.openChannel(uiState.channel, true)
                requireActivity().finish()
            }
            IdleState -> showFilledState()
        }
    }

    /** The search's result page list goes to the adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun showPaginatedContent(results: Any?) {
        // results must be a PagedList or null; any other type throws ClassCastException here.
        adapter.submitList(results as androidx.paging.PagedList<Any>?)
    }

    /** The header starts a group chat instead. */
    private fun onHeaderClicked() {
        // Starts the group-chat creation screen without finishing this one.
        startActivity(
            android.content.Intent(
                requireContext(),
                com.quaranix.messenger.android.feature.createchannel.group.CreateGroupChannelActivity::class.java
            )
        )
    }
}
