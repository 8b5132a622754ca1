/*
 * Dispatches on the integer kind fixed at construction: each branch casts owner and extra to the
 * types it expects and reads value as the callback's argument. Kinds 0 to 8, 13 and 14 drive UI
 * state: a teaser carousel's auto-scroll, the global search chips and header, a stored push token,
 * LiveData mediators, the home toolbar title, a feed load and a camera result. Kinds 15 to 28 and
 * every other kind run a Room DAO adapter on the SQLiteConnection passed as value. A kind paired
 * with the wrong owner, extra or value fails at its first cast with a ClassCastException. Only
 * kind 2 keeps state between calls.
 */
package app.teaser

import D9.V_2
import L0.X_2
import Wf.h_2
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.sqlite.SQLiteConnection
import callbacks.SearchResultCallback
import camera.CaptureResultHandler
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchFragment
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel.GlobalSearchTranslationsUIModel
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse
import com.quaranix.messenger.android.io.network.WebSocketService
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import common.UIModel
import dao.AttachmentDaoImpl
import dao.ChannelDaoImpl
import dao.ChannelMemberDaoImpl
import dao.DraftDaoImpl
import dao.MessageDaoImpl
import dao.ReactionDaoImpl
import dao.ReadReceiptDaoImpl
import dao.TeaserDaoImpl
import dao.UserDaoImpl
import databinding.FeedContainerBinding
import databinding.GlobalSearchHeaderBinding
import entity.ChannelEntity
import entity.Teaser
import feed.FeedEntries
import feed.FeedFragment
import feed.FeedViewModel
import java.io.IOException
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.ErrorReporter
import model.ScreenState
import navigation.TabHostFragment
import app.likes.FunctionObserver
import resource.Loading
import resource.Resource
import resource.Success
import app.globalsearch.model.SearchType
import app.chat.AppPreferences
import ui.SortComparator
import y1.d0_2

/**
 * Kinds of ActionDispatcher, an R8-merged callback class, that no file of the tree creates as
 * app.teaser.ActionDispatcher (all but 9 to 12). They go back into ActionDispatcher as a creating site comes in.
 */
class MergedActionDispatcher(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?
) : (Any?) -> Any? {

    /**
     * The results observer that kind 2 registered last, kept so the next call can remove it before
     * adding a new one; null until kind 2 first runs.
     */
    private var resultsObserver: FunctionObserver? = null

    /**
     * Returns Unit from every branch except the insert-adapter kinds, which return what the
     * adapter's t call returns.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val teaser = owner as Teaser
                val carousel = extra as TeaserCarouselHolder
                val isScrollingAllowed = value as Boolean
                // Auto-scroll restarts only when scrolling is allowed and the teaser has at least
                // two slides; the old job is cancelled and replaced by a fresh SupervisorJob
                // before AutoScrollTask is launched.
                if (isScrollingAllowed && teaser.slides.size > 1) {
                    carousel.autoScrollJob.cancel()
                    carousel.autoScrollJob = SupervisorJob()
                    carousel.launch(block = AutoScrollTask(teaser, carousel))
                }
                // The flag is stored on every call, also when no scroll was started because of a
                // false flag or a single slide.
                carousel.scrollingAllowed = isScrollingAllowed
                return Unit
            }
            1 -> {
                val fragment = owner as GlobalSearchFragment
                val searchTypes = extra as List<SearchType>?
                val content = value as UIModel?
                val binding = fragment.binding
                // Chips are rebuilt from nothing on each translations update, so repeated updates
                // do not pile up duplicate chips.
                binding.filterChips.removeAllViews()
                // The model must be the translations model; a null model or any other UIModel
                // fails this cast.
                val translations = content as GlobalSearchTranslationsUIModel
                val icon = fragment.iconFor(null)
                val title = translations.everythingLabel
                // The everything chip always comes first and is the only one passed true; a null
                // label shows as an empty string.
                fragment.addFilterChip(icon, title ?: "", SearchType.EVERYTHING, true)
                // The other types are added in SortComparator(7) order; a null list leaves the
                // everything chip alone.
                searchTypes?.sortedWith(SortComparator(7))?.forEach { searchType ->
                    if (searchType == SearchType.USER && !fragment.viewModel.featureFlags.isUserSearchEnabled()) {
                        // The user chip is left out while the user search feature flag is off.
                        return@forEach
                    }
                    // The type goes through its key and back for the icon lookup; a type with no
                    // icon gets no chip.
                    fragment.iconFor(SearchType.fromKey(searchType.key))?.let { rowIcon ->
                        // Labels follow the declaration order of SearchType
                        val label = when (searchType.ordinal) {
                            0 -> translations.everythingLabel
                            1 -> translations.teamLabel
                            2 -> translations.peopleLabel
                            3 -> translations.postsLabel
                            4 -> translations.filesLabel
                            5 -> translations.externalMessengerLabel
                            6 -> translations.supportLabel
                            7 -> translations.imagesLabel
                            8 -> translations.videosLabel
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Filter chips after the first are passed false, and a null label becomes
                        // an empty string.
                        fragment.addFilterChip(rowIcon, label ?: "", searchType, false)
                    }
                }
                return Unit
            }
            2 -> {
                val binding = owner as GlobalSearchHeaderBinding
                val fragment = extra as GlobalSearchFragment
                val content = value as UIModel?
                val translations = content as GlobalSearchTranslationsUIModel
                // Title and subtitle come straight from the translations each time they change.
                binding.searchTitle.text = translations.title
                binding.searchSubtitle.text = translations.subtitle
                val liveData = fragment.viewModel.results
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The previous observer is replaced each time translations arrive, and the new one
                // is tied to the view lifecycle so it ends with the view.
                resultsObserver?.let { liveData.removeObserver(it) }
                // The new observer wraps a SearchResultCallback that holds the current
                // translations, so results render with the latest labels.
                val observer = FunctionObserver(28, SearchResultCallback(3, binding, fragment, content))
                resultsObserver = observer
                liveData.observe(
                    viewLifecycleOwner,
                    observer
                )
                // Both result adapters get the same translations as the header, keeping labels
                // consistent across views.
                fragment.groupedResultAdapter.updateTranslations(translations)
                fragment.filteredResultsAdapter.updateTranslations(translations)
                return Unit
            }
            3 -> {
                // Kind 3 ignores the IOException's content; it only calls h on the editor while
                // holding the cache object's monitor, so the call never overlaps other code that
                // locks the same cache.
                val cache = owner as h_2
                val editor = extra as V_2
                value as IOException
                synchronized(cache) {
                    editor.h()
                }
                return Unit
            }
            4 -> {
                // A null token throws at the non-null assertion before the preference is written,
                // so onUpdate runs only after a token is stored.
                val appPreferences = owner as AppPreferences
                val onUpdate = extra as () -> Any?
                val token = value as String?
                appPreferences.firebaseToken = token!!
                onUpdate.invoke()
                return Unit
            }
            5 -> {
                // Emits the first value unconditionally, then only values that differ from the
                // current one by equals; null after null is the one repeat the second clause
                // catches. Example: null, null, 1, 1, 2, null emits null, 1, 2, null.
                val liveData = owner as MediatorLiveData<Any?>
                val firstTime = extra as Ref.BooleanRef
                val previousValue = liveData.value
                if (firstTime.element || previousValue == null && value != null || previousValue != null && previousValue != value) {
                    firstTime.element = false
                    liveData.value = value
                }
                return Unit
            }
            6 -> {
                // Every source value is mapped through block and set synchronously, so this must
                // run on the main thread like any LiveData setValue.
                val liveData = owner as MediatorLiveData<Any?>
                val block = extra as (Any?) -> Any?
                liveData.value = block.invoke(value)
                return Unit
            }
            7 -> {
                // The toolbar shows the title only while the TIMELINE tab is current and is
                // blanked otherwise, but both content descriptions always take the title.
                val tabFragment = owner as TabHostFragment
                val homeActivity = extra as HomeActivity
                val title = value as String?
                if (tabFragment.homeViewModel.currentTab() == "TIMELINE") {
                    homeActivity.binding.toolbarTitle.text = title
                } else {
                    homeActivity.binding.toolbarTitle.text = ""
                }
                homeActivity.binding.toolbarTitle.contentDescription = title
                homeActivity.binding.toolbarTitleContainer.contentDescription = title
                return Unit
            }
            8 -> {
                // One-shot: the first ScreenState is set, then the source is removed so later
                // emissions of it are ignored.
                val stateLiveData = owner as MediatorLiveData<ScreenState>
                val sourceLiveData = extra as MediatorLiveData<Any?>
                stateLiveData.value = value as ScreenState
                stateLiveData.removeSource(sourceLiveData)
                return Unit
            }
            13 -> {
                // The view model comes from owner; extra is only the source LiveData read below.
                val viewModel = extra.let { owner as FeedViewModel }
                val items = viewModel.items
                val isLoading = viewModel.isLoading
                val source = extra as LiveData<*>
                val resource = value as Resource<*>?
                when (resource) {
                    is Loading -> isLoading.postValue(true)
                    is Success -> {
                        items.removeSource(source)
                        val entries = resource.data as List<*>?
                        if (entries != null) {
                            items.postValue(entries)
                        }
                        isLoading.postValue(false)
                    }
                    else -> {
                        items.removeSource(source)
                        isLoading.postValue(false)
                    }
                }
                return Unit
            }
            14 -> {
                // A true result hands the URI held in capturedUri's value to the handler, and a
                // null URI is silently skipped; a false result is reported as an exception
                // instead.
                val capturedUri = owner as X_2
                val handler = extra as CaptureResultHandler
                if (value as Boolean) {
                    (capturedUri.value as Uri?)?.let { uri ->
                        handler.onImageCaptured(uri)
                    }
                } else {
                    ErrorReporter.report(Exception("Camera capture failed"))
                }
                return Unit
            }
            15 -> {
                // Insert kinds take a non-null List and return the adapter's result;
                // delete-or-update kinds take a nullable ArrayList and return Unit. All run on the
                // connection Room passes in.
                val dao = owner as ChannelDaoImpl
                val entities = extra as List<*>
                val connection = value as SQLiteConnection
                return dao.insertAdapter.t(connection, entities)
            }
            16 -> {
                val dao = owner as ChannelDaoImpl
                val entities = extra as ArrayList<*>?
                val connection = value as SQLiteConnection
                dao.deleteOrUpdateAdapter.v(connection, entities)
                return Unit
            }
            17 -> {
                val dao = owner as ChannelMemberDaoImpl
                val entities = extra as ArrayList<*>?
                val connection = value as SQLiteConnection
                dao.deleteOrUpdateAdapter.v(connection, entities)
                return Unit
            }
            18 -> {
                val dao = owner as MessageDaoImpl
                val entities = extra as ArrayList<*>?
                val connection = value as SQLiteConnection
                dao.deleteOrUpdateAdapter.v(connection, entities)
                return Unit
            }
            19 -> {
                val dao = owner as MessageDaoImpl
                val entities = extra as List<*>
                val connection = value as SQLiteConnection
                return dao.insertAdapter.t(connection, entities)
            }
            20 -> {
                val dao = owner as UserDaoImpl
                val entities = extra as List<*>
                val connection = value as SQLiteConnection
                return dao.insertAdapter.t(connection, entities)
            }
            21 -> {
                val dao = owner as UserDaoImpl
                val entities = extra as ArrayList<*>?
                val connection = value as SQLiteConnection
                dao.deleteOrUpdateAdapter.v(connection, entities)
                return Unit
            }
            22 -> {
                val dao = owner as ReactionDaoImpl
                val entities = extra as ArrayList<*>?
                val connection = value as SQLiteConnection
                dao.deleteOrUpdateAdapter.v(connection, entities)
                return Unit
            }
            23 -> {
                val dao = owner as ReactionDaoImpl
                val entities = extra as List<*>
                val connection = value as SQLiteConnection
                return dao.insertAdapter.t(connection, entities)
            }
            24 -> {
                val dao = owner as ReadReceiptDaoImpl
                val entities = extra as ArrayList<*>?
                val connection = value as SQLiteConnection
                dao.deleteOrUpdateAdapter.v(connection, entities)
                return Unit
            }
            25 -> {
                val dao = owner as AttachmentDaoImpl
                val entities = extra as List<*>
                val connection = value as SQLiteConnection
                return dao.insertAdapter.t(connection, entities)
            }
            26 -> {
                val dao = owner as AttachmentDaoImpl
                val entities = extra as ArrayList<*>?
                val connection = value as SQLiteConnection
                dao.deleteOrUpdateAdapter.v(connection, entities)
                return Unit
            }
            27 -> {
                val dao = owner as TeaserDaoImpl
                val entities = extra as List<*>
                val connection = value as SQLiteConnection
                return dao.insertAdapter.t(connection, entities)
            }
            28 -> {
                val dao = owner as TeaserDaoImpl
                val entities = extra as ArrayList<*>?
                val connection = value as SQLiteConnection
                dao.deleteOrUpdateAdapter.v(connection, entities)
                return Unit
            }
            else -> {
                // Every kind without its own branch lands here, including 9 to 12, negatives and
                // anything above 28, and runs as a draft insert.
                val dao = owner as DraftDaoImpl
                val entities = extra as List<*>
                val connection = value as SQLiteConnection
                return dao.insertAdapter.t(connection, entities)
            }
        }
    }
}
