/*
 * Runs one of several unrelated callbacks chosen by kind. Each reads its two captured values with
 * casts fixed for that kind, plus its single argument. They cover navigation options for a
 * destination, lifecycle and effect hooks of a navigation controller, and list and empty-view
 * updates. Others handle image-load fallbacks, HTTP header and cancellation work, share-screen
 * routes, recipient search, list scrolling, wiki article binding and unread-message loading. Every
 * branch casts without checking, so captures must match their kind. Kinds 9 and 10, and any above
 * 21, throw.
 */
package app.home.lambda

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import body.OutgoingBody
import app.chat2.ChannelPresenter
import chat.MessageListScroller
import chat.ScrollMode
import coil.request.NullRequestDataException
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import common.BaseScreen
import common.DateFormats
import app.form.contacts.ContactSelectorViewModel
import app.form.contacts.RecipientSearchJob
import app.likes.FunctionObserver
import databinding.EmptyListBinding
import databinding.RefreshListBinding
import destinations.DestinationHierarchy
import effects.EffectDisposal
import entries.EntryListFragment
import executors.TaskExecutors
import feed.FeedEntry
import graphics.IconPainter
import headers.HeaderListBuilder
import headers.RequestHeaders
import httpclient.ApiClient
import httpevents.ClientEvents
import httpresponse.ApiResponse
import imagestate.FailedState
import imagestate.ImageLoadState
import imagestate.LoadingState
import io.ktor.util.StringValuesBuilderImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import listing.ListScreen
import app.model2.UnreadMessageCount
import navhost.EmptyDisposal
import navhost.ScreenNavigator
import pagedlist.LivePagedItems
import pagedlist.PagedItems
import pagedlist.PagedItemsAdapter
import pagedlist.SuspendingSourceFactory
import pagingsource.SourceFactoryAdapter
import persistence.MessageDao
import persistence.WikiRevisionObserver
import app.cio.MutableRange
import app.recycler.RecyclerObserver
import app.recycler.ScrollPosition
import results.Outcome
import app.deeplink.ActivityNavigator
import runtime.ComposeState
import runtime.EffectScope
import rx.ReactiveValue
import timelinefeed.TimelineFeedFragment
import views.ViewUpdater
import app.wiki.WikiClickListener
import app.wiki.WikiDetailFragment
import app.wiki.WikiDetailsObserver
import app.wiki.WikiDetailsTask
import app.wiki.WikiFragment
import app.wiki.WikiStateFactory
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import composables.ComposableContent
import navroutes.NavGraphRoutes
import app.shareitem.ShareItemScreenContent

/**
 * Branches of HomeLambda, an R8-merged lambda class, that do not compile yet: the navigation-compose,
 * Compose effect, coil and Ktor lambdas R8 merged in (0, 1, 2, 5, 7, 11, 12) and screen lambdas
 * whose creating sites the tree does not hold as such (3, 4, 6, 8, 13, 15 to 21), none of which a
 * file of the tree creates, and ShareItemActivity's navigation graph (14: navigation-compose's
 * composable(), not served here). They go back into HomeLambda as their owners come in.
 */
class MergedHomeLambda(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : (Any?) -> Any? {

    /**
     * Builds a kind-2 instance. The owner is stored as the first capture and the controller as the
     * second, which is how branch 2 reads them back.
     */
    constructor(navController: NavigationController, owner: LifecycleOwner) : this(2, owner, navController)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Configures the navigation options for a request to destination. First the
                // animations are set, then a graph destination may also get a pop-up target.
                val destination = firstCapture as Destination
                val impl = (secondCapture as NavigationController).impl
                val options = arg as NavOptionsSpec
                val animBuilder = io.ktor.client.plugins.sse.c_2(29)
                // Both animation ids start at -1 before the builder runs on them. Whatever values
                // it leaves are then copied into the options builder.
                val animation = AnimationSpec()
                animation.enter = -1
                animation.exit = -1
                animBuilder.invoke(animation)
                val optionsBuilder = options.optionsBuilder
                optionsBuilder.enterAnim = animation.enter
                optionsBuilder.exitAnim = animation.exit
                // Only a graph destination gets pop-up handling. Any other destination returns
                // with just the animations set.
                if (destination is DestinationGraph) {
                    // Pop up to the start destination unless the current destination already belongs to this graph.
                    val iterator = DestinationHierarchy.hierarchy(destination).iterator()
                    // The loop ends at the first ancestor equal to the current destination's
                    // parent, and then returns with no pop-up target. The pop-up target is set
                    // only when the hierarchy runs out.
                    do {
                        if (!iterator.hasNext()) {
                            val graph = impl.graph()
                            // The start destination is the last element of the sequence that
                            // DestinationLambda(3) generates from the root graph. Its id becomes
                            // the pop-up target.
                            val startDestinationId =
                                (generateSequence<Any>(graph, DestinationLambda(3)).last() as Destination).details.id
                            val popUpToBuilder = DestinationLambda(0)
                            options.popUpToId = startDestinationId
                            val popUpTo = PopUpToSpec()
                            popUpToBuilder.invoke(popUpTo)
                            // Of the PopUpToSpec that DestinationLambda(0) fills, only the
                            // inclusive flag is copied into the options.
                            options.inclusive = popUpTo.inclusive
                            return Unit
                        }
                        val ancestor = iterator.next() as Destination
                        val current = impl.currentDestination()
                    } while (ancestor != current?.parent)
                }
                return Unit
            }
            1 -> {
                val state = firstCapture as ComposeState
                val navigator = secondCapture as ScreenNavigator
                arg as EffectScope
                // The effect scope argument is only cast. The returned disposal keeps the captured
                // state and navigator.
                return EffectDisposal(6, state, navigator)
            }
            2 -> {
                val navController = secondCapture as NavigationController
                val owner = firstCapture as LifecycleOwner
                arg as EffectScope
                val impl = navController.impl
                val observer = impl.lifecycleObserver
                // The controller's observer moves to the new owner only when the owner changes. It
                // is removed from the previous owner first, so it is not left registered on both
                // lifecycles.
                if (owner != impl.lifecycleOwner) {
                    impl.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    impl.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                // This effect has nothing to undo, so it returns an empty disposal.
                return EmptyDisposal()
            }
            3 -> {
                val adapter = firstCapture as PagedItemsAdapter
                val screen: BaseScreen = secondCapture as ListScreen
                // A null list shows the empty state without touching the adapter, so the adapter
                // keeps its previous items.
                val list = arg as List<*>?
                if (list != null) {
                    adapter.submitList(list)
                } else {
                    screen.showEmpty()
                }
                return Unit
            }
            4 -> {
                val screen = firstCapture as ListScreen
                val range = secondCapture as MutableRange
                arg as Unit
                // The Unit argument only triggers the load. The result is whatever loadRange
                // returns for the captured range's bounds.
                return screen.loadRange(range.start, range.end)
            }
            5 -> {
                // Chains two handlers with the same argument: the optional first runs before the
                // required second.
                val before = firstCapture as ((Any?) -> Any?)?
                val after = secondCapture as (Any?) -> Any?
                before?.invoke(arg)
                after.invoke(arg)
                return Unit
            }
            6 -> {
                val fragment = firstCapture as TimelineFeedFragment
                val entry = secondCapture as FeedEntry
                val succeeded = arg as Boolean
                // On success, the post's link-preview URL is opened if there is one. On failure,
                // the load error shows. Both outcomes end by detaching the fragment from
                // actionResult.
                if (succeeded) {
                    val navigator = fragment.navigator
                    val url = entry.post.linkPreview?.target?.url
                    if (url != null) {
                        navigator.openLink(url)
                    }
                } else {
                    fragment.showLoadError()
                }
                fragment.viewModel.actionResult.detach(fragment)
                return Unit
            }
            // Loading and other states pass through unchanged. A failure caused by
            // NullRequestDataException (the request had no data) gets the fallback painter, and
            // any other failure gets the error painter. When the matching painter is null, the
            // original state is kept.
            7 -> {
                val fallback = firstCapture as IconPainter?
                val error = secondCapture as IconPainter?
                val state = arg as ImageLoadState?
                return when (state) {
                    is LoadingState -> state
                    is FailedState -> {
                        val result = state.result
                        if (result.throwable is NullRequestDataException) {
                            if (fallback != null) FailedState(fallback, result) else state
                        } else if (error != null) {
                            FailedState(error, result)
                        } else {
                            state
                        }
                    }
                    else -> state
                }
            }
            8 -> {
                val activity = firstCapture as TimelineDetailsActivity
                val fragment = secondCapture as CommentsFragment
                val response = arg as LikeCountResponse?
                if (response != null) {
                    val commentsFragment =
                        activity.supportFragmentManager.findFragmentById(2131362158) as CommentsFragment
                    val count = response.count
                    commentsFragment.binding.likeBar.setLikeCount(count)
                    fragment.binding.likeBar.updateReaction(
                        response.likedBySender,
                        response.senderReaction,
                        fragment.sessionViewModel.currentUserId()
                    )
                    fragment.binding.likeBar.setLikeCount(response.count)
                }
                return Unit
            }
            11 -> {
                val client = firstCapture as ApiClient
                val response = secondCapture as ApiResponse
                // Any non-null throwable raises responseCancelled for the captured response. A
                // completion without an error raises nothing.
                if (arg as Throwable? != null) {
                    client.events.raise(ClientEvents.responseCancelled, response)
                }
                return Unit
            }
            12 -> {
                val requestHeaders = firstCapture as RequestHeaders
                val body = secondCapture as OutgoingBody
                val builder: StringValuesBuilderImpl = arg as HeaderListBuilder
                // Request headers are appended before the body's, so for a name present in both,
                // the body's values come after the request's.
                builder.appendAll(requestHeaders)
                builder.appendAll(body.headers)
                return Unit
            }
            13 -> {
                val emptyView = (firstCapture as EmptyListBinding).emptyView
                val fragment = secondCapture as EntryListFragment
                val list = arg as List<*>
                // An empty list shows the empty view and any other list hides it. The entries are
                // submitted to the adapter in both cases.
                if (list.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                } else {
                    emptyView.visibility = View.GONE
                }
                fragment.adapter.submitEntries(list)
                return Unit
            }
            14 -> {
                val activity = firstCapture as ShareItemActivity
                val navController = secondCapture as NavigationController
                val graphBuilder = arg as GraphBuilder
                // Registers two routes on the graph, share_message and select_target. Both use the
                // same content class, with variant 0 or 1.
                val shareMessage = ShareItemScreenContent(activity, navController, 0)
                NavGraphRoutes.screen(graphBuilder, "share_message", ComposableContent(true, 1915556458, shareMessage))
                val selectTarget = ShareItemScreenContent(activity, navController, 1)
                NavGraphRoutes.screen(graphBuilder, "select_target", ComposableContent(true, -2018746669, selectTarget))
                return Unit
            }
            15 -> {
                val viewModel = firstCapture as ContactSelectorViewModel
                val fieldId = secondCapture as String
                val term = arg as String
                // Each new term is stored in query and launches its own search job for the field
                // in the view model's scope. Nothing here cancels a job started by an earlier
                // term.
                viewModel.query.value = term
                viewModel.viewModelScope.launch(block = RecipientSearchJob(viewModel, term, 0, true, fieldId, null))
                return Unit
            }
            16 -> {
                val items = firstCapture as PagedItems
                val observer = secondCapture as RecyclerObserver
                arg as View
                // Acts only when the paged storage holds items and the observer's mode is
                // SCROLL_TO_FIRST_POSITION. The view argument only triggers the check.
                if (items.storage.size() > 0 &&
                    observer.scrollPosition as ScrollPosition == ScrollPosition.SCROLL_TO_FIRST_POSITION
                ) {
                    (observer.recyclerView as RecyclerView).p0(0)
                }
                return Unit
            }
            17 -> {
                val fragment = firstCapture as WikiFragment
                val binding = secondCapture as RefreshListBinding
                // The paged items must not be null; a null value throws at this cast.
                val items = (arg as PagedItems?)!!
                // Non-empty items go to the adapter and make the list visible. An empty result
                // shows the empty view and hides the progress indicator, without submitting
                // anything to the adapter.
                if (!items.isEmpty()) {
                    fragment.adapter.submitItems(items)
                    val listBinding = fragment.binding
                    listBinding.list.visibility = View.VISIBLE
                    listBinding.emptyView.visibility = View.GONE
                } else {
                    val listBinding = fragment.binding
                    listBinding.list.visibility = View.GONE
                    listBinding.emptyView.visibility = View.VISIBLE
                    listBinding.progress.visibility = View.GONE
                }
                val layout = binding.swipeRefresh
                if (layout.D) {
                    layout.isRefreshing = false
                }
                return Unit
            }
            18 -> {
                val fragment = firstCapture as WikiDetailFragment
                val openComments = secondCapture as Boolean?
                val results = arg as Pair<*, *>
                // The argument pairs the app result with the article result. The visibility lines
                // below follow these results on every call. The one-time setup runs only on the
                // first call that has an app and a non-null article.
                val appResult = results.first as Outcome?
                val articleResult = results.second as Outcome?
                val articleMissing = (articleResult?.value() as WikiArticle?) == null
                // articleMissing is true both for a null result and for a result whose value is
                // null. In either case the content, divider and comments are hidden.
                val author = (articleResult?.value() as WikiArticle?)?.author
                val hasAuthor = author != null
                val binding = fragment.binding
                val hasError = articleResult?.error != null
                binding.errorView.visibility = if (hasError) View.VISIBLE else View.GONE
                binding.articleContent.visibility = if (articleMissing) View.GONE else View.VISIBLE
                // The author row needs both an article and an author.
                binding.authorRow.visibility = if (!articleMissing && hasAuthor) View.VISIBLE else View.GONE
                binding.divider.visibility = if (articleMissing) View.GONE else View.VISIBLE
                binding.commentsContainer.visibility = if (articleMissing) View.GONE else View.VISIBLE
                val app = appResult?.value() as AppResponse?
                fragment.app = app
                if (!fragment.articleLoaded && app != null && articleResult != null) {
                    val article = articleResult.value() as WikiArticle?
                    if (article != null) {
                        // articleLoaded is set before any observer is registered. A later emission
                        // then skips this block and does not register the observers a second time.
                        fragment.articleLoaded = true
                        fragment.article = article
                        fragment.viewModel.appState.observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(27, WikiDetailsObserver(fragment, 4))
                        )
                        val headerBinding = fragment.binding
                        val shownArticle = fragment.article
                        if (shownArticle != null) {
                            val modifiedLabel = headerBinding.modifiedLabel
                            val modified = shownArticle.modified
                            // A missing modified time leaves the label empty.
                            val modifiedText = if (modified != null) {
                                DateFormats.formatTimestamp(modified, fragment.resources)
                            } else {
                                null
                            }
                            modifiedLabel.text = modifiedText ?: ""
                            headerBinding.titleLabel.text = shownArticle.title
                        }
                        if (fragment.article?.author == null) {
                            fragment.binding.authorRow.visibility = View.GONE
                        } else {
                            val typeName = fragment.article?.author?.typeName
                            // Users get their own avatar and status, with no badge. Pages and
                            // workspaces get the sender details' avatar, and a badge only when
                            // showsBadge is true. Other types leave the row's contents as they
                            // are. Every author, whatever its type, gets the click listener.
                            when (typeName) {
                                "user" -> {
                                    val articleAuthor = fragment.article?.author
                                    if (articleAuthor != null) {
                                        val authorBinding = fragment.binding
                                        val loader = fragment.imageLoader
                                        val avatar = articleAuthor.imageUrls.avatar
                                        val initials = articleAuthor.displayNameInitials
                                        val color = articleAuthor.color
                                        val avatarBinding = authorBinding.avatar
                                        loader.loadAvatar(avatar, initials, color, avatarBinding.image, avatarBinding.initials)
                                        authorBinding.badge.visibility = View.GONE
                                        authorBinding.authorName.text = articleAuthor.displayName
                                        fragment.viewModel.authorStatus.observe(
                                            fragment.viewLifecycleOwner,
                                            FunctionObserver(27, ViewUpdater(authorBinding, 18))
                                        )
                                    }
                                }
                                "page", "workspace" -> {
                                    val authorBinding = fragment.binding
                                    val loader = fragment.imageLoader
                                    val avatar = fragment.senderDetails?.imageUrls?.avatar
                                    val sender = fragment.senderDetails
                                    val initials = sender?.initials
                                    val color = sender?.color
                                    val avatarBinding = authorBinding.avatar
                                    loader.loadAvatar(avatar, initials, color, avatarBinding.image, avatarBinding.initials)
                                    val badge = authorBinding.badge
                                    badge.visibility = if (fragment.senderDetails?.showsBadge == true) View.VISIBLE else View.GONE
                                    fragment.viewModel.senderStatus.observe(
                                        fragment.viewLifecycleOwner,
                                        FunctionObserver(27, ViewUpdater(badge, 17))
                                    )
                                }
                            }
                            fragment.binding.authorRow.setOnClickListener(WikiClickListener(fragment, 3))
                        }
                        fragment.showArticle(article)
                        val viewModel = fragment.viewModel
                        val senderId = article.senderId ?: ""
                        val appId = article.appId
                        val id = article.id
                        val repository = viewModel.repository
                        // The comment source is built for this article's app, sender and id; a
                        // missing sender id becomes an empty string.
                        val factory = WikiStateFactory(repository, appId, senderId, id, true)
                        val config = repository.pagingConfig
                        // Comments are paged on the IO executor and delivered on the main thread.
                        val scope = GlobalScope
                        val ioExecutor = TaskExecutors.getIOThreadExecutor()
                        val fetchDispatcher = ioExecutor.asCoroutineDispatcher()
                        val sourceFactory = SourceFactoryAdapter(12, fetchDispatcher, factory)
                        val pagingSourceFactory = SuspendingSourceFactory(fetchDispatcher, sourceFactory)
                        val mainExecutor = TaskExecutors.getMainThreadExecutor()
                        val notifyDispatcher = mainExecutor.asCoroutineDispatcher()
                        // The paged comments run in GlobalScope, while their observer below is
                        // bound to the fragment's view lifecycle.
                        val comments: LiveData<*> =
                            LivePagedItems(scope, config, null, pagingSourceFactory, notifyDispatcher, fetchDispatcher)
                        comments.observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(27, WikiDetailsObserver(fragment, 5))
                        )
                        val commentsFragment =
                            fragment.childFragmentManager.findFragmentById(2131362158) as CommentsFragment?
                        if (commentsFragment != null) {
                            commentsFragment.bindArticle(article)
                            fragment.refreshComments()
                            commentsFragment.binding.likeBar.binding.reactionsButton.visibility =
                                if (commentsFragment.featureFlags.reactionsEnabled()) View.VISIBLE else View.GONE
                        }
                        // Comments open on their own only when the capture asks for it and the
                        // article grants comment permission. The mainCommentId argument, possibly
                        // null, is passed on.
                        if (openComments == true) {
                            val permissions = article.permissions
                            if (permissions?.comment == true) {
                                val mainCommentId = fragment.arguments?.getString("mainCommentId")
                                ActivityNavigator.openComments(fragment.navigator, mainCommentId, false, true)
                            }
                        }
                        // WikiDetailsTask runs on the scroll container after a 100 ms delay.
                        fragment.binding.scrollContainer.postDelayed(WikiDetailsTask(fragment, 0), 100L)
                        val revisionNumber = article.revisionNumber
                        val revisionAppId = article.appId
                        // The revision observer gets the revision number and app id as they were
                        // when the article loaded.
                        fragment.viewModel.revisionState.observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(27, WikiRevisionObserver(fragment, revisionNumber, revisionAppId))
                        )
                        fragment.viewModel.actionResult.observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(27, WikiDetailsObserver(fragment, 6))
                        )
                    }
                }
                return Unit
            }
            19 -> {
                val items = firstCapture as PagedItems
                val scroller = secondCapture as MessageListScroller
                arg as View
                // Scrolls to position 0 only for a non-empty list in SCROLL_TO_LAST_MESSAGE mode.
                // The mode is left as it is, so every later call that meets these conditions
                // scrolls again.
                if (items.storage.size() > 0 && scroller.scrollMode == ScrollMode.SCROLL_TO_LAST_MESSAGE) {
                    scroller.scrollToPosition(0)
                }
                return Unit
            }
            20 -> {
                val scroller = firstCapture as MessageListScroller
                var position = secondCapture as Int?
                arg as View
                // In first-unread mode the position must not be null. A negative position is
                // clamped to 0 (for example, -1 becomes 0) before scrolling. The mode then
                // switches to SCROLL_TO_LAST_MESSAGE, so this jump happens once per entry into
                // that mode.
                if (scroller.scrollMode == ScrollMode.SCROLL_TO_FIRST_UNREAD_MESSAGE) {
                    if (position!! < 0) {
                        position = 0
                    }
                    scroller.scrollToPosition(position)
                    scroller.scrollMode = ScrollMode.SCROLL_TO_LAST_MESSAGE
                }
                return Unit
            }
            21 -> {
                val unread = firstCapture as UnreadMessageCount
                val presenter = secondCapture as ChannelPresenter
                val messageCount = arg as Long
                val count = unread.count
                val result: ReactiveValue<*>
                // With no unread messages, the result is an empty string at once, without touching
                // the repository.
                if (count == 0L) {
                    result = ReactiveValue.just("")
                } else {
                    val repository = presenter.messageRepository
                    val channelId = presenter.channelId
                    val contactId = presenter.session.contactId()
                    // The offset is one less than the smaller of the unread count and
                    // messageCount. For example, 5 unread of 3 messages gives 2, and 2 unread of
                    // 10 gives 1.
                    val offset = if (count > messageCount) messageCount - 1L else count - 1L
                    result = (repository.dao as MessageDao).loadMessages(offset, channelId, contactId)
                }
                return result
            }
            else -> throw IllegalArgumentException("MergedHomeLambda kind $kind")
        }
    }
}
