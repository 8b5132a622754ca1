/*
 * Runs the search screen. A term typed in the input, in the toolbar search view or on a
 * recent-search chip goes to onSearchSubmitted. That method stores the term and resets the filter
 * to EVERYTHING. For a logged-in user it also saves the term and passes it to the activity-scoped
 * results view model. That model's searchStateFlow is collected while the view is STARTED: a
 * success is turned into grouped rows by resultGroups and handed back through this fragment's view
 * model, and those rows reach the grouped adapter. Picking another filter chip pages that type's
 * results into a second adapter. Tapping a result goes through onItemSelected, which logs, opens
 * the result and records it as recently viewed.
 */
package app.search2

import com.quaranix.messenger.android.R
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsPropertiesBuilder as CategoryParams
import app.binding.viewBinding
import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchMoreItem
import app.globalsearch.model.SearchType
import app.globalsearch.model.RecentlyViewedItem
import app.globalsearch.model.FileSearchItem as FileItem
import app.globalsearch.model.ItemUiModel
import app.globalsearch.model.AttachmentUiModel
import app.globalsearch.model.AvatarSearchItem
import app.globalsearch.model.WikiSearchItem
import app.globalsearch.model.DocumentSearchItem
import app.globalsearch.model.ExcerptSearchItem
import app.globalsearch.model.ContentType
import app.home.viewmodel.GlobalSearchViewModel
import analytics.ValueResult
import androidx.paging.PagingData
import app.globalsearch.mapping.toSearchItem
import app.globalsearch.model.IndexHolder
import app.model3.ErrorResult
import app.model3.SuccessState
import app.loader2.ChatNavigator
import androidx.compose.runtime.collectAsState
import model.response.GlobalSearchResponse
import app.search2.GlobalSearchViewModel as SearchViewModel
import coil.ImageLoader
import app.onboarding.HiltBaseFragment
import app.chat.AppPreferences
import app.search2.SearchResultsAdapter as OnDocumentFileClickListener
import app.search2.SearchResultsAdapter as AboutScreenBindingBase
import app.chat.ui.ViewUtils
import app.lifecycle2.UrlResolver
import app.databinding.FragmentGlobalSearchBinding
import io.noties.markwon.Markwon
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.google.android.material.chip.Chip
import java.util.Locale
import app.ui.showToast
import app.globalsearch.model.SearchSuggestion
import com.quaranix.messenger.android.io.network.exceptions.CantAccessPagesException
import javax.inject.Inject
import kotlinx.coroutines.launch

class SearchFragment : HiltBaseFragment(15), ActivityDocumentAppBinding, SearchFragmentListener {
    /**
     * Fragment-scoped view model that holds the term, the filter, translations and recents; it is
     * recreated with the fragment.
     */
    val viewModel: SearchViewModel by viewModels()
    /**
     * Taken from the activity's provider, so any other user of that provider shares these search
     * results. NONE skips synchronisation, and requireActivity throws before attach, so the first
     * access has to happen on the main thread after the fragment is attached.
     */
    private val resultsViewModel: GlobalSearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[GlobalSearchViewModel::class.java]
    }

    /**
     * Backs filteredResultsAdapter, the adapter for one type's paged rows.
     */
    @Inject
    lateinit var documentFileClickListener: OnDocumentFileClickListener

    /**
     * Backs groupedResultAdapter, which receives every row list emitted on searchSuggestions.
     */
    @Inject
    lateinit var aboutBinding: AboutScreenBindingBase

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var urlResolver: UrlResolver

    /**
     * Supplies the content and default language that both resultGroups and handleSearchSubmit pass
     * along.
     */
    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    private val items by lazy { Any() }

    @Inject
    lateinit var textRenderer: Markwon

    /**
     * Valid only while the fragment's view exists, so every helper below that touches binding must
     * run between onViewCreated and view destruction.
     */
    val binding by viewBinding(FragmentGlobalSearchBinding::bind)

    /**
     * Stays null until onCreateOptionsMenu finds the menu item, which is why resetSearchView uses
     * a safe call.
     */
    var searchMenuItem: MenuItem? = null

    /**
     * Assigned only in onCreateOptionsMenu, and only when the menu contains the search item;
     * reading it earlier throws.
     */
    lateinit var searchView: SearchView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this flag onCreateOptionsMenu is never called, and searchMenuItem and searchView
        // stay unset.
        setHasOptionsMenu(true)

        with(binding) {
            // Lets LiveData-backed layout expressions update, and stop, with the view's lifecycle
            // rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner

            viewModel.translationsState.observe(viewLifecycleOwner) {
                translations = it
            }

            // The checked id is a chip's view id, which addChip sets to type.chipId, so the view
            // model can map it back to a SearchType.
            chipGroup.setOnCheckedChangeListener { _, checkedId ->
                viewModel.onChipChecked(checkedId)
            }

            viewModel.isLoading.observe(viewLifecycleOwner) {
                setLoading(it)
            }

            searchInputView.apply {
                // Sent once per view creation, not on each resume.
                viewModel.analyticsTracker.trackScreen("Search")
                // Tapping the input clears the previous results, filter chips and no-results card
                // before a new term is typed.
                setOnClickListener {
                    clearResults()
                }
                // The keyboard's search key submits the typed term, as the toolbar's search view does.
                setOnEditorActionListener { field, actionId, _ ->
                    (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) onSearchSubmitted(field.text.toString()) }
                }

                hint = viewModel.translations.getString(R.string.search_input_hint)
            }

            // Starts with the recents panel if there is anything to show, otherwise with the
            // summary view.
            updateEmptyState(true)

            // Each emission rebuilds every chip, and only the first type is checked. For example,
            // [EVERYTHING, FILE] gives two chips with EVERYTHING selected.
            viewModel.searchTypes.observe(viewLifecycleOwner) { types ->
                chipGroup.removeAllViews()
                types.forEachIndexed { index, type ->
                    addChip(getIconForType(type), type.title, type, index == 0)
                }
            }

            // Collection stops when the view drops below STARTED, restarts when it is STARTED
            // again, and ends when the view is destroyed.
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    resultsViewModel.searchStateFlow.collect {
                        // Any emission, not only a success, makes the results area visible.
                        setResultsVisible(true)
                        // The grouped hits of the new search API become searchSuggestions' rows.
                        if (it is SuccessState<*> && viewModel.featureManager.isGlobalSearchEnabled()) {
                            // The response is grouped by resultGroups (which also sends the
                            // segmented_search event) and wrapped in ValueResult before the view
                            // model receives it.
                            viewModel.searchTextLive.value = ValueResult(resultGroups(it.data as GlobalSearchResponse))
                        } else if (it is ErrorResult && viewModel.featureManager.isGlobalSearchEnabled()) {
                            // A failed search hides the spinner, the recents and the lists and tells the user.
                            updateEmptyState(false)
                            loadingView.visibility = View.GONE
                            showRecentSearches(emptyList(), false)
                            setResultsVisible(false)
                            ChatNavigator.showMessage(this@SearchFragment, getString(R.string.error_search_request))
                        }
                    }
                }
            }

            // Any change to the recently viewed list re-checks whether the recents panel or the
            // summary should show.
            viewModel.recentlyViewedItems.observe(viewLifecycleOwner) {
                updateEmptyState(true)
            }

            viewModel.observeTranslations()

            // The EVERYTHING filter lists each group: its header, its rows and a "see all" entry.
            viewModel.searchSuggestions.observe(viewLifecycleOwner) { value ->
                val rows = value as List<*>
                // Rows go to the grouped adapter whatever filter is active, with nulls dropped, so
                // switching back to EVERYTHING shows the latest groups without a new request.
                owner.lifecycleScope.launch { groupedResultAdapter.pager.submitData(PagingData.from(rows.filterNotNull())) }
                if (viewModel.searchFilter.value == SearchType.EVERYTHING) {
                    updateEmptyState(false)
                    recyclerView.adapter = groupedResultAdapter
                    // The list is shown only when there are rows. With zero rows the list is
                    // hidden and the no-results card appears instead.
                    setLoading(rows.isNotEmpty())
                    // A term with no hits shows the no-results card.
                    showRecentSearches(null, rows.isEmpty())
                }
            }

            // A filter chip other than EVERYTHING lists that type's results page by page; EVERYTHING shows the groups again.
            viewModel.filterLabelLive.observe(viewLifecycleOwner) { type ->
                viewModel.job?.cancel()
                // The current term comes from searchResults, and null is treated as an empty term.
                val query = viewModel.searchResults.value as String? ?: ""
                // With an empty term, a non-EVERYTHING chip only cancels the previous job. For
                // example, choosing FILE before any search leaves the adapter unchanged.
                if (type != SearchType.EVERYTHING && query.isNotEmpty()) {
                    recyclerView.adapter = filteredResultsAdapter
                    setLoading(true)
                    searchByType(type, query)
                } else if (type == SearchType.EVERYTHING) {
                    recyclerView.adapter = groupedResultAdapter
                }
            }

            // One layout manager serves both adapters, because only recyclerView.adapter is
            // swapped.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // collectAsState recomposes the recents panel when either flow changes. The two clear
            // callbacks differ only in the second argument given to ClearSearchAction.
            composeView.setContent {
                RecentSearches(
                    viewModel.recentlyViewedState.collectAsState().value, { ClearSearchAction(this@SearchFragment, 0)() }, ::onRecentlyViewedSelected,
                    viewModel.filterStateFlow.collectAsState().value, { ClearSearchAction(this@SearchFragment, 1)() },
                    ::onSearchSubmitted, viewModel.translations
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the toolbar title and back button are re-applied each time
        // the fragment returns to the front; a hidden home tab (resumed with HomeActivity) leaves them to the tab shown.
        if (!isHidden) hideHomeContent()
    }

    /**
     * The recents panel needs a logged-in user and at least one recent search or recently viewed
     * item; otherwise the summary shows. Passing false hides both. For example, logged in with no
     * saved searches but one viewed item shows the panel, while a logged-out user always gets the
     * summary.
     */
    fun updateEmptyState(visibile: Boolean) {
        val noRecentSearches = viewModel.sharedPrefsStorage.getRecentSearches().isEmpty()
        val noRecentlyViewed = viewModel.recentlyViewed().isEmpty()
        val isLoggedIn = viewModel.appPreferences.isLoggedIn()
        val hasRecents = isLoggedIn && (!noRecentSearches || !noRecentlyViewed)

        binding.composeView.visibility = if (visibile && hasRecents) View.VISIBLE else View.GONE
        binding.summaryView.visibility = if (visibile && !hasRecents) View.VISIBLE else View.GONE
    }

    /**
     * Both host activities expand their app bar with animation and point lift-on-scroll at this
     * fragment. Only HomeActivity also hides its floating button. Any other host gets no toolbar
     * changes.
     */
    override fun hideHomeContent() {
        val toolbarBinding = when (val activity = activity) {
            is HomeActivity -> {
                with(activity.binding.appBar) {
                    setExpanded(true, true)
                    liftOnScrollTargetViewId = R.id.searchFragment
                }
                ViewUtils.hideAnimated(activity.binding.floatActionButton)
                activity.toolbarBinding
            }

            is GlobalSearchActivity -> {
                with(activity.binding.appBar) {
                    setExpanded(true, true)
                    liftOnScrollTargetViewId = R.id.searchFragment
                }
                activity.toolbarBinding
            }

            else -> null
        }

        toolbarBinding?.let {
            // The screen title serves as both the visible text and the accessibility description.
            it.toolbarTitle.text = viewModel.screenTitle
            it.toolbarTitle.contentDescription = viewModel.screenTitle
            it.toolbar.contentDescription = viewModel.screenTitle
            it.header.backButton.visibility = View.VISIBLE
        }
    }

    /** Hosted on a screen of its own (GlobalSearchActivity), the fragment sets up that screen's toolbar at once. */
    fun setFullScreenState(fullScreen: Boolean) {
        // Passing false does nothing, and no code here undoes an earlier call.
        if (fullScreen) hideHomeContent()
    }

    /**
     * Changes only the scroll view; the recycler's own visibility is handled by setLoading.
     */
    fun setResultsVisible(visibility: Boolean) = with(binding) {
        scrollView.visibility = ViewUtils.visibility(visibility)
    }

    /**
     * The card's visibility follows the flag. Chips are rebuilt from carousel, and an empty list
     * hides the title, the chip group and the label.
     */
    fun showRecentSearches(carousel: List<String>?, visibility: Boolean) = with(binding) {
        cardView.visibility = ViewUtils.visibility(visibility)
        // Old chips are removed first, so repeated calls do not stack duplicates.
        filterGroup.removeAllViews()
        carousel?.forEach { term ->
            val chip = Chip(requireContext(), null, 2130968579)
            chip.text = term
            // Converts a 1dp stroke to pixels using the system display metrics.
            chip.chipStrokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                Resources.getSystem().displayMetrics
            )
            chip.setOnClickListener {
                // Tapping a recent term submits it again as a new search.
                onSearchSubmitted(term)
            }
            filterGroup.addView(chip)
        }
        ViewUtils.visibility(carousel?.isNotEmpty()).let {
            titleView.visibility = it
            filterGroup.visibility = it
            labelView.visibility = it
        }
    }

    /**
     * Returns the screen to its idle state. The filter chips are removed too and come back only
     * when searchTypes emits again.
     */
    fun clearResults() = with(binding) {
        loadingView.visibility = View.GONE
        setResultsVisible(false)
        showRecentSearches(emptyList(), false)
        setLoading(false)
        updateEmptyState(true)
        chipGroup.removeAllViews()
        // Scrolls back to the top so the next search does not open mid-list.
        scrollView.scrollTo(0, 0)
    }

    /**
     * A null type or an unlisted type falls through to the default document icon.
     */
    fun getIconForType(type: SearchType?) = binding.root.context.getDrawable(
        when (type) {
            SearchType.USER -> R.drawable.outline_category_24
            SearchType.BLOG_ARTICLE -> R.drawable.outline_group_24
            SearchType.FILE -> R.drawable.ic_description_24
            SearchType.TIMELINE_POST -> R.drawable.rounded_format_paint_24
            SearchType.WIKI_ARTICLE -> R.drawable.rounded_chat_bubble_outline_24
            SearchType.EVENT -> R.drawable.rounded_document_scanner_24
            SearchType.COMMUNITY -> R.drawable.twotone_supervised_user_circle_24
            SearchType.PAGE -> 2131231045
            else -> R.drawable.outline_document_scanner_24
        }
    )

    /**
     * The chip id is type.chipId, which links it to onChipChecked and to the check call in
     * onSeeAllClicked. The checked icon is hidden, so only the type icon shows.
     */
    fun addChip(icon: Drawable?, title: String, type: SearchType, isActive: Boolean) = with(binding) {
        val chip =
            Chip(requireContext(), null, 2130968576)
            .apply {
                id = type.chipId
                text = title
            }.apply {
                chipStrokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    Resources.getSystem().displayMetrics
                )
                chipIcon = icon
                isCheckedIconVisible = false
                isChipIconVisible = true
                isChecked = isActive
            }

        chipGroup.addView(chip)
    }

    /**
     * True shows the result list and false hides it. The two background resources swap with the
     * flag, and resetSearchView uses the same one as false.
     */
    fun setLoading(isLoading: Boolean) = with(binding) {
        recyclerView.visibility = ViewUtils.visibility(isLoading)
        if (isLoading) {
            content.setBackgroundResource(2131100535)
        } else {
            content.setBackgroundResource(2131100663)
        }
    }

    /**
     * Runs when the toolbar search view collapses. It hides HomeActivity's toolbar, shows the
     * search menu item again and hides the header and content.
     */
    fun resetSearchView() {
        val activity = activity
        if (activity is HomeActivity) {
            activity.binding.toolbar.visibility = View.GONE
        }
        searchMenuItem?.isVisible = true
        binding.headerLayout.visibility = View.GONE
        binding.content.setBackgroundResource(2131100663)
        ViewUtils.hide(binding.content)
    }

    /**
     * Matches the kind of result to an analytics type name and an open action. The when branches
     * are tried in order, so a result that matches several types takes the first.
     */
    fun onItemSelected(result: SearchItem?, index: Int) {
        if (result == null) return
        val selection: Pair<String?, (() -> Unit)?> = when (result) {
            is AttachmentUiModel -> SearchType.BLOG_ARTICLE.typeName() to { urlResolver.open(this, result) }
            is WikiSearchItem -> SearchType.WIKI_ARTICLE.typeName() to { urlResolver.open(this, result) }
            is FileItem -> "file" to { urlResolver.open(this, result) }
            is ItemUiModel -> result.type to { urlResolver.open(this, result) }
            is AvatarSearchItem -> "event" to { urlResolver.open(this, result) }
            is ExcerptSearchItem -> SearchType.TIMELINE_POST.typeName() to { urlResolver.open(this, result) }
            is DocumentSearchItem -> "user" to { urlResolver.open(this, result) }
            else -> null to null
        }
        val (type, reaction) = selection
        // A kind with no type, such as a SearchSuggestion, sends no event and opens nothing. For
        // example, a FileItem at index 2 sends index "2" with type and type_filter both "file".
        // Only CantAccessPagesException is caught, and any other failure propagates.
        if (type != null) {
            viewModel.analyticsTracker.sendEvent(
                "item_selected",
                CategoryParams.toJson(
                    mapOf(
                        "index" to index.toString(),
                        "type" to type,
                        "entryPoint" to "search page",
                        "type_filter" to type
                    )
                )
            )
            try {
                reaction?.invoke()
            } catch (e: CantAccessPagesException) {
                requireContext().showToast(R.string.error_you_have_no_access_to_this)
            }
        }

        // Only supported ItemUiModel types, events and contacts are recorded. This runs even after
        // an access failure was shown as a toast.
        val recentlyViewedItem: RecentlyViewedItem? = when (result) {
            is ItemUiModel -> {
                val rawType = result.type.lowercase(Locale.ROOT)
                // The type is lowercased with Locale.ROOT first, so "Page" is checked as "page"
                // whatever the device locale.
                if (ContentType.isSupported(rawType)) {
                    RecentlyViewedItem(result.id, result.title, rawType, result.imageUrl, result.url, rawType)
                } else {
                    null
                }
            }

            is AvatarSearchItem -> RecentlyViewedItem(
                result.id,
                result.title,
                "Event",
                result.imageUrl,
                result.url,
                "event"
            )

            is DocumentSearchItem -> RecentlyViewedItem(
                result.id,
                result.title,
                result.subtitle.takeUnless { it.isBlank() } ?: result.action,
                result.imageUrl,
                result.url,
                "contact"
            )

            else -> null
        }

        if (recentlyViewedItem != null) {
            viewModel.addRecentlyViewed(recentlyViewedItem)
        }
    }

    /**
     * A tapped recently viewed entry, rebuilt as the result it was (SearchResultsHandler kind 0, left out), opens as a
     * result row does; index -1 marks it as coming from the recents. Unknown types give a plain suggestion.
     */
    fun onRecentlyViewedSelected(item: RecentlyViewedItem) {
        // Types not listed here become a SearchSuggestion, which onItemSelected neither opens nor
        // records.
        val model = when (item.type) {
            "contact" -> DocumentSearchItem(item.id, item.title, "", "", item.avatarImageUrl, item.initials, "")
            "workspace", "page", "community" -> ItemUiModel(item.title, item.avatarImageUrl, item.initials, item.type, item.id)
            "event" -> AvatarSearchItem(item.title, item.avatarImageUrl, item.initials, item.type, item.id, item.subtitle)
            else -> SearchSuggestion(item.title)
        }
        // Index -1 separates these taps from list positions in the analytics event.
        onItemSelected(model, -1)
    }

    /**
     * Logs the see-all event, selects that type's chip, scrolls to it and switches the view
     * model's search type.
     */
    fun onSeeAllClicked(type: SearchMoreItem) {
        viewModel.analyticsTracker.sendEvent(
            "see_all_by_type",
            CategoryParams.toJson(
                mapOf(
                    "trigger" to "see_all",
                    "type" to type.searchType.analyticsType
                )
            )
        )
        val searchType = type.searchType
        val group = binding.chipGroup
        // When a chip for this type is in the group, findViewById returns that chip and the
        // scroll moves to its position; otherwise the scroll is skipped.
        group.check(searchType.chipId)
        val chip = group.findViewById<Chip>(group.checkedChipId)
        if (chip != null) binding.scrollView.smoothScrollTo(chip.left, chip.top)
        viewModel.setSearchType(searchType)
    }

    /** The paged rows of a typed search (ComponentProvider 7). */
    val filteredResultsAdapter: OnDocumentFileClickListener get() = documentFileClickListener

    /** The grouped results' rows (ComponentProvider 8). */
    val groupedResultAdapter: AboutScreenBindingBase get() = aboutBinding

    /** Lists the results of one type for [query], a page at a time, until the filter or the view changes. */
    fun searchByType(type: SearchType, query: String) {
        // The job is kept on the view model so the filter observer can cancel it before starting
        // another. It also ends when the view is destroyed.
        viewModel.job = viewLifecycleOwner.lifecycleScope.launch { SearchPagingCollector(this@SearchFragment, query, type)(this) }
    }

    /** The grouped response's non-empty groups, each with its type, its server total and its hits as rows. */
    fun resultGroups(response: GlobalSearchResponse): List<IndexHolder> {
        // Counts pieces split on single spaces. "red car" gives 2, "" gives 1, and "a  b" with two
        // spaces gives 3.
        val tokens = (viewModel.searchResults.value as String? ?: "").split(" ").size.toString()
        viewModel.analyticsTracker.sendEvent("segmented_search", CategoryParams.toJson(mapOf("tokens" to tokens, "numberOfResults" to response.total.toString())))
        val language = sharedPrefsStorage.getContentLanguage()
        val defaultLanguage = sharedPrefsStorage.getDefaultLanguage()
        return with(response.result) {
            // This fixed order sets the order of the groups on screen. COMMUNITY is filled from
            // the workspace field. mapNotNull then drops groups that are null or have no hits.
            listOf(SearchType.FILE to file, SearchType.BLOG_ARTICLE to blog_article, SearchType.WIKI_ARTICLE to wiki_article, SearchType.PAGE to page,
                SearchType.COMMUNITY to workspace, SearchType.EVENT to event, SearchType.TIMELINE_POST to timeline_item, SearchType.USER to user)
        }.mapNotNull { (type, group) ->
            group?.takeIf { it.hits.isNotEmpty() }?.let { IndexHolder(type, it.total, it.hits.map { hit -> toSearchItem(hit, type, language, defaultLanguage) }) }
        }
    }

    /**
     * A logged-out user's term is neither saved nor sent to the results view model; it goes to
     * searchAction instead.
     */
    fun onSearchSubmitted(query: String) {
        viewModel.searchResults.value = query
        // Every new term starts on the EVERYTHING filter, whatever chip was active before.
        viewModel.setSearchType(SearchType.EVERYTHING)
        if (viewModel.appPreferences.isLoggedIn()) {
            viewModel.saveSearchQuery(query)
            resultsViewModel.handleSearchSubmit(query, sharedPrefsStorage.getContentLanguage(), sharedPrefsStorage.getDefaultLanguage())
        } else {
            viewModel.searchAction(query)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.menu_search_item)
        searchItem?.let {
            searchMenuItem = it
            // Hidden at first; resetSearchView shows it again after a collapse.
            it.isVisible = false
            searchView = it.actionView as SearchView
            searchView.apply {
                // A very large maxWidth lets the expanded search view use the full toolbar width.
                maxWidth = 10000
                setIconifiedByDefault(true)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        onSearchSubmitted(query)
                        // Clearing focus after a submit takes the cursor out of the field, which
                        // allows the keyboard to close.
                        clearFocus()
                        return true
                    }

                    // Returning false means typing alone never searches; only a submit does.
                    override fun onQueryTextChange(newText: String): Boolean = false
                })
            }

            it.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                // Returning true allows the action view to expand.
                override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    // Collapsing the search view restores the toolbar and hides the content
                    // through resetSearchView.
                    resetSearchView()
                    return true
                }
            })
        }
    }
}
