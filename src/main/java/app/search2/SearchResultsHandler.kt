/*
 * A single function object whose handlerId picks one of several search-screen callbacks, each
 * casting the untyped argument to the type that branch expects and acting on the shared
 * SearchFragment. Branch 2 turns a GlobalSearchResponse into a list of IndexHolder groups, one per
 * result category, and returns it wrapped in a ValueResult. Branch 5 builds a BaseResult from the
 * current user state, reusing branch 2 for the success case, and passes it to searchTextLive.
 * Branch 4 draws a BaseResult onto the loading, recent-search and result views. The other branches
 * open a recently viewed item, prefill the search box, submit queries, refill the grouped adapter
 * or switch the result filter. Every branch but 2 returns Unit.
 */
package app.search2

import analytics.*
import app.callbacks.ObserverFunctionWrapper
import app.globalsearch.model.*
import app.loader2.ChatNavigator
import app.mappers.ErrorResultMapper
import app.model3.CurrentUserState
import app.model3.ErrorResult
import app.model3.IdleState
import app.model3.LoadingState
import app.model3.SuccessState
import app.states.StateResultFactory
import app.teaser.ActionDispatcher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import android.view.MenuItem
import android.view.View
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.coroutines.launch
import model.response.*

class SearchResultsHandler(
    val fragment: SearchFragment,
    val handlerId: Int
) : (Any?) -> Any? {

    // Each cast fails with a ClassCastException if the caller passes an argument of the wrong type
    // for this handlerId, so the pairing of id and argument type must stay fixed at the call
    // sites.
    override fun invoke(p1: Any?): Any {
        when (handlerId) {
            // Rebuilds a result model from a recently viewed entry so it opens the same way as a
            // live hit. A "contact" becomes a DocumentSearchItem with empty subtitles.
            // "workspace", "page" and "community" become an ItemUiModel with no open state or
            // member count. An "event" becomes an AvatarSearchItem. Any other type becomes a plain
            // SearchSuggestion holding only the title.
            0 -> {
                val item = p1 as RecentlyViewedItem
                val model = when (item.type) {
                    "contact" -> DocumentSearchItem(
                        id = item.id,
                        title = item.title,
                        subtitle = "",
                        subsubtitle = "",
                        imageUrl = item.avatarImageUrl,
                        initials = item.initials,
                        color = ""
                    )
                    "workspace", "page", "community" -> ItemUiModel(
                        title = item.title,
                        imageUrl = item.avatarImageUrl,
                        initials = item.initials,
                        type = item.type,
                        id = item.id,
                        isOpen = null,
                        membersCount = null
                    )
                    "event" -> AvatarSearchItem(
                        title = item.title,
                        avatarUrl = item.avatarImageUrl,
                        initials = item.initials,
                        type = item.type,
                        id = item.id,
                        subtitle = item.subtitle
                    )
                    else -> SearchSuggestion(item.title)
                }
                // A position of -1 is passed because the item does not come from a row of the
                // result list.
                fragment.onItemSelected(model, -1)
            }

            // Puts a chosen text into the search box. The view is reset and expanded first, so the
            // query lands in a visible, cleared field.
            1 -> {
                val query = p1 as String
                fragment.resetSearchView()
                fragment.searchMenuItem?.let { it.expandActionView() }
                fragment.searchView?.let { searchView ->
                    searchView.parent?.let { parent ->
                        if (parent is MenuItem) {
                            parent.expandActionView()
                        }
                    }
                    // The true argument asks SearchView to submit the query at once, so the query
                    // listener runs without the user pressing search.
                    searchView.setQuery(query, true)
                    searchView.requestFocus()
                }
            }

            2 -> {
                val response = p1 as GlobalSearchResponse
                // Hides the history panel as soon as a response arrives, so it is not shown on top
                // of the results.
                fragment.binding.globalSearchHistoryView.visibility = View.GONE

                // Both languages are read once here and used only by the page branch to pick a
                // localized page title.
                val contentLang =
                    fragment.sharedPrefsStorage.getContentLanguage()
                val defaultLang =
                    fragment.sharedPrefsStorage.getDefaultLanguage()

                // Holders are appended in a fixed order: file, blog article, wiki article, page,
                // workspace, event, timeline post, user. That order is the order in which the
                // groups are shown. A category that is null in the response adds no holder at all.
                val holders = mutableListOf<IndexHolder>()

                val searchResult = response.result

                // Every hit in a file collection must carry a FileItem, or the cast throws.
                // Missing names and contexts become empty strings, and a missing modified date
                // becomes 0L.
                searchResult.file?.let { collection ->
                    val items = collection.hits.map { hit ->
                        val data = hit.hitData as FileItem
                        FileSearchItem(
                            id = data.id,
                            workspaceId = data.context?.id.orEmpty(),
                            spaceId = data.context?.id.orEmpty(),
                            fileName = data.name.orEmpty(),
                            spaceName = data.context?.displayName.orEmpty(),
                            updateDate = data.modifiedDate ?: 0L
                        )
                    }
                    // The holder count comes from collection.total, the server's total for the
                    // category, and can exceed the number of hits mapped here.
                    holders += IndexHolder(SearchType.FILE, collection.total, items)
                }

                // Blog hits become AttachmentUiModel rows. The context display name is shown as
                // the subtitle, and the teaser image, which may be null, is used as the picture.
                searchResult.blogArticle?.let { collection ->
                    val items = collection.hits.map { hit ->
                        val data = hit.hitData as BlogArticleItem
                        AttachmentUiModel(
                            title = data.displayTitle,
                            subtitle = data.context?.displayName.orEmpty(),
                            modifiedDate = data.modifiedDate ?: 0L,
                            senderId = (hit.hitData as BlogArticleItem).senderId,
                            appId = (hit.hitData as BlogArticleItem).appId,
                            id = (hit.hitData as BlogArticleItem).id,
                            imageUrl = data.imageUrls?.teaserImage
                        )
                    }
                    holders += IndexHolder(SearchType.BLOG_ARTICLE, collection.total, items)
                }

                // Wiki hits reuse the context display name as the sender label, next to the hit's
                // own senderId and appId.
                searchResult.wikiArticle?.let { collection ->
                    val items = collection.hits.map { hit ->
                        val data = hit.hitData as WikiArticleItem
                        AppSearchItem(
                            modifiedDate = data.modifiedDate ?: 0L,
                            title = data.displayTitle,
                            sender = data.context?.displayName.orEmpty(),
                            senderId = (hit.hitData as WikiArticleItem).senderId,
                            appId = (hit.hitData as WikiArticleItem).appId,
                            id = (hit.hitData as WikiArticleItem).id
                        )
                    }
                    holders += IndexHolder(SearchType.WIKI_ARTICLE, collection.total, items)
                }

                // A page counts as open only when its visibility is exactly "PUBLIC". Any other
                // value, including null, gives false.
                searchResult.page?.let { collection ->
                    val items = collection.hits.map { hit ->
                        val data = hit.hitData as PageItem
                        ItemUiModel(
                            title = data.localize(contentLang, defaultLang),
                            imageUrl = (hit.hitData as PageItem).imageUrls?.avatar.orEmpty(),
                            initials = (hit.hitData as PageItem).initials.orEmpty(),
                            type = "page",
                            id = (hit.hitData as PageItem).id,
                            isOpen = (hit.hitData as PageItem).visibility == "PUBLIC"
                        )
                    }
                    holders += IndexHolder(SearchType.PAGE, collection.total, items)
                }

                // Workspace hits are grouped under SearchType.COMMUNITY. The member count is the
                // size of the members list, or 0 when the list is null.
                searchResult.workspace?.let { collection ->
                    val items = collection.hits.map { hit ->
                        val data = hit.hitData as WorkspaceItem
                        ItemUiModel(
                            title = data.name.orEmpty(),
                            imageUrl = (hit.hitData as WorkspaceItem).imageUrls?.avatar.orEmpty(),
                            initials = (hit.hitData as WorkspaceItem).initials.orEmpty(),
                            type = "workspace",
                            id = (hit.hitData as WorkspaceItem).id,
                            membersCount = (hit.hitData as WorkspaceItem).members?.size ?: 0
                        )
                    }
                    holders += IndexHolder(SearchType.COMMUNITY, collection.total, items)
                }

                // A null event id becomes an empty string, and events get no subtitle.
                searchResult.event?.let { collection ->
                    val items = collection.hits.map { hit ->
                        val data = hit.hitData as EventItem
                        AvatarSearchItem(
                            title = data.name.orEmpty(),
                            avatarUrl = (hit.hitData as EventItem).imageUrls?.avatar.orEmpty(),
                            initials = (hit.hitData as EventItem).initials.orEmpty(),
                            type = "event",
                            id = (hit.hitData as EventItem).id.orEmpty(),
                            subtitle = ""
                        )
                    }
                    holders += IndexHolder(SearchType.EVENT, collection.total, items)
                }

                // Timeline posts turn the author into a SenderItemResponse. The author id is used
                // for both id and senderId, and zero or false is used for the fields the author
                // does not carry. A post with no author gets a null sender.
                searchResult.timelineItem?.let { collection ->
                    val items = collection.hits.map { hit ->
                        val data = hit.hitData as TimelineItem
                        ExcerptSearchItem(
                            id = data.itemId,
                            sender = data.author?.let {
                                SenderItemResponse(
                                    id = it.id,
                                    senderId = it.id,
                                    appId = 0,
                                    spaceId = 0,
                                    displayName = it.displayName,
                                    initials = it.initials,
                                    color = it.color,
                                    deleted = false,
                                    imageUrls = ImageUrls(
                                        it.imageUrls?.cover,
                                        it.imageUrls?.avatar
                                    ),
                                    title = "",
                                    external = false
                                )
                            },
                            title = data.resolveTitle(),
                            modifiedDate = (hit.hitData as TimelineItem).modifiedDate ?: 0L,
                            subTitle = data.subtitle.orEmpty()
                        )
                    }
                    holders += IndexHolder(SearchType.TIMELINE_POST, collection.total, items)
                }

                // User hits are called through toString() on several fields before orEmpty(), so a
                // null field still gives an empty string rather than the text "null".
                searchResult.user?.let { collection ->
                    val items = collection.hits.map { hit ->
                        DocumentSearchItem(
                            id = (hit.hitData as UserItem).id,
                            title = (hit.hitData as UserItem).displayName?.toString().orEmpty(),
                            subtitle = (hit.hitData as UserItem).properties?.department.orEmpty(),
                            subsubtitle = (hit.hitData as UserItem).properties?.jobTitle.orEmpty(),
                            imageUrl = (hit.hitData as UserItem).imageUrls?.avatar?.toString().orEmpty(),
                            initials = (hit.hitData as UserItem).initials?.toString().orEmpty(),
                            color = (hit.hitData as UserItem).color?.toString().orEmpty()
                        )
                    }
                    holders += IndexHolder(SearchType.USER, collection.total, items)
                }

                // Drops groups whose item list is empty or null, so a category that returned no
                // hits adds no section header.
                val nonEmptyHolders = holders.filter { holder ->
                    holder.items?.isNotEmpty() == true
                }

                // The analytics event reports response.total and the number of space-separated
                // pieces in the current query text. For example, "red car" sends tokens "2", while
                // "red  car" with two spaces sends "3", because split keeps the empty piece
                // between the spaces.
                val total = response.total
                val queryText = fragment.viewModel.searchResults.d()
                    .toString()

                val tokensCount =
                    queryText.split(" ").size.toString()

                fragment.viewModel.mixpanelManager.sendEvent(
                    "segmented_search",
                    AnalyticsPropertiesBuilder.fromMap(
                        mapOf(
                            "tokens" to tokensCount,
                            "numberOfResults" to total.toString()
                        )
                    )
                )

                // Only the filtered holders are returned. The analytics event above still counts
                // the unfiltered total.
                return ValueResult(nonEmptyHolders)
            }

            // A null or empty query is ignored. Only text with at least one character is
            // submitted.
            3 -> {
                val query = p1 as String?
                if (!query.isNullOrEmpty()) {
                    fragment.onSearchSubmitted(query)
                }
            }

            // The empty state is cleared at the start of every branch, and only the ResultWithKey
            // branch turns it back on.
            4 -> {
                val result = p1 as BaseResult<*>
                fragment.updateEmptyState(false)

                when (result) {
                    is ValueResult -> {
                        val holders = result.value as List<IndexHolder>

                        fragment.binding.loadingIndicator.visibility = View.GONE

                        // Recent searches are shown instead of results when there are no groups,
                        // or when every group has a null type.
                        if (
                            holders.isEmpty() ||
                            holders.any { holder -> holder.type != null }.not()
                        ) {

                            val progress = fragment.binding.globalSearchHistoryView
                            // When the history panel is already visible, the branch only hides the
                            // loading indicator and leaves the panel as it is.
                            if (progress.isVisible.not()) {
                                fragment.setLoading(false)

                                // The recent-search list comes from the first holder that contains
                                // a SearchSuggestion, keeping only the suggestion titles. It is
                                // null when no holder has one.
                                val recentSearches =
                                    holders
                                        .firstOrNull { holder ->
                                            holder.items?.any { item ->
                                                item is SearchSuggestion
                                            } == true
                                        }
                                        ?.items
                                        ?.mapNotNull { item ->
                                            (item as? SearchSuggestion)?.title
                                        }

                                fragment.showRecentSearches(
                                    recentSearches = recentSearches,
                                    isVisible = true
                                )
                            }

                        } else {
                            // The types are passed on through requireNoNulls(), which throws if
                            // any holder has a null type. The branch condition above ensures at
                            // least one holder has a type, not that all of them do.
                            val types = holders.map { it.type }

                            fragment.viewModel.eventTracker.e(
                                fragment.viewLifecycleOwner,
                                ObserverFunctionWrapper(
                                    28,
                                    actionDispatcher = ActionDispatcher(
                                        actionType = 1,
                                        instance = fragment,
                                        data = types.requireNoNulls()
                                    )
                                )
                            )

                            // After the type list has been passed to eventTracker, the loading
                            // state and the result list are both turned on.
                            fragment.setLoading(true)
                            fragment.setResultsVisible(true)
                        }
                    }

                    is ResultWithKeyB -> {
                        // This result kind shows the spinner and hides both the recent searches
                        // and the results while a search is running.
                        fragment.binding.loadingIndicator.visibility = View.VISIBLE
                        fragment.showRecentSearches(
                            emptyList(),
                            isVisible = false
                        )
                        fragment.setResultsVisible(false)
                    }

                    is ProcessingException -> {
                        // A failed search clears the views the same way as the loading case, but
                        // also hides the spinner and shows the search error message.
                        fragment.binding.loadingIndicator.visibility = View.GONE
                        fragment.showRecentSearches(
                            emptyList(),
                            isVisible = false
                        )
                        fragment.setResultsVisible(false)

                        ChatNavigator.showMessage(
                            fragment,
                            fragment.getString(
                                R.string.error_search_request
                            )
                        )
                    }

                    is ResultWithKey -> {
                        // This result kind only turns the empty state back on and leaves the other
                        // views as they are.
                        fragment.updateEmptyState(true)
                    }
                }
            }

            // When featureManager reports the feature as disabled, the user state is dropped and
            // nothing is passed on.
            5 -> {
                val userState = p1 as CurrentUserState

                if (fragment.viewModel.featureManager.isEnabled()) {
                    // Success data is mapped by handler 2, the other states by their own callbacks
                    val result = when (userState) {
                        is SuccessState ->
                            SearchResultsHandler(fragment, 2).invoke(userState.data)

                        is ErrorResult ->
                            ErrorResultMapper(16).invoke(userState.message, null)

                        is LoadingState ->
                            StateResultFactory(2).invoke()

                        is IdleState ->
                            StateResultFactory(3).invoke()
                    } as BaseResult<*>

                    // The mapped result is handed to searchTextLive through its i method.
                    fragment.viewModel.searchTextLive.i(result)
                }
            }

            // Replaces the grouped adapter's contents under a lock on the adapter, so the clear,
            // the refill and the redraw are not interleaved with other work that locks the same
            // adapter. A null list leaves the adapter empty.
            6 -> {
                val contactRequests = p1 as List<Any?>?
                val adapter = fragment.groupedResultAdapter
                synchronized(adapter) {
                    adapter.items.clear()
                    if (contactRequests != null) {
                        adapter.items.addAll(contactRequests)
                    }
                    // A full data-set change is sent, because the old and new lists are not
                    // compared.
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                // Switches the result view to a new filter type. The query text is read from
                // searchResults, and a null value becomes "".
                val decoration = fragment.itemsLazy
                val type = p1 as SearchType
                val query = fragment.viewModel.searchResults.d() as String? ?: ""

                // The decoration is always removed first. Adding it again in the filtered branch
                // then never stacks two copies when filters are switched repeatedly.
                fragment.binding.resultsRecyclerView.removeItemDecoration(decoration.value)

                // EVERYTHING shows the grouped adapter with no decoration. The search is repeated
                // only when there is query text to submit.
                if (type == SearchType.EVERYTHING) {
                    val recyclerView = fragment.binding.resultsRecyclerView
                    // Setting the adapter to null before the new one forces the RecyclerView to
                    // drop the view holders of the adapter shown before.
                    recyclerView.setAdapter(null)
                    recyclerView.setAdapter(fragment.groupedResultAdapter)

                    if (query.length > 0) {
                        fragment.onSearchSubmitted(query)
                    }
                } else {
                    val recyclerView = fragment.binding.resultsRecyclerView
                    // Any single type uses the decorated filtered adapter. Its search runs in the
                    // fragment's lifecycleScope, so it is cancelled when the fragment is
                    // destroyed.
                    recyclerView.setAdapter(null)
                    recyclerView.addItemDecoration(decoration.value)
                    recyclerView.setAdapter(fragment.filteredResultsAdapter)

                    fragment.lifecycleScope.launch {
                        fragment.searchByType(type, query)
                    }
                }
            }
        }
        // Every branch except 2 reaches this line, so callers get Unit from them.
        return Unit
    }
}
