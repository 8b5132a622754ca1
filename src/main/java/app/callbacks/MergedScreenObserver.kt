/*
 * Hands each value from a LiveData-style Observer to one screen handler, picked by the integer
 * kind fixed when the observer is built. Each branch casts target to the class its kind expects,
 * and casts the incoming value to that branch's payload type. A target or payload of the wrong
 * class therefore fails with ClassCastException at the first change, not at construction. Most
 * branches write the value into the target's views or fields, start navigation, or pass it on to
 * an event stream or view model. A few register more observers, listeners or subscriptions on the
 * target, and a kind with no branch throws IllegalArgumentException on its first change.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import bindings.BindingCleaner
import app.chat2.ConsumerAdapter
import chat.ActionConsumer
import chat.BlockedUsersHolder
import chat.DialogAction
import chat.IncomingFileHolder
import chat.MembersViewModel
import chat.OutgoingFileHolder
import chat.UploadDialogController
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.BaseFragment
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.io.model.receive.IncomingEvent
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.views.AttachmentDocs
import communitydetails.CommunityLabelCallback
import communitydetails.SubscribeAnimationListener
import communitydetails.SubscribeClickListener
import databinding.ItemCategoryBinding
import dispatch.EventSink
import downloads.DownloadDialogFragment
import downloads.DownloadState
import app.news.FeedType
import feeds.FeedListFragment
import feeds.FeedsContainerFragment
import feeds.NewsFragment
import feedtabs.FeedTab
import fragments.FragmentChange
import app.photo.detail.Share
import handlers.ErrorLogger
import holders.ValueHolder
import home.HomeTabFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logging.Log
import login.ScreenTransition
import members.MemberSelection
import model.ChannelGroup
import model.CommunityDetails
import model.PageDetails
import model.UploadStatus
import model.User
import pagedetails.EnumMembershipStatus
import app.pageitem.PageClickListener
import pagedetails.PageDetailsFragment
import rx.CallbackSubscriber
import scrolling.ListScrollController
import scrolling.ScrollBehavior
import state.ContentState
import state.ScreenState
import status.EnumUserListState
import status.listStateOf
import subscriptions.SubscriptionLabelCallback
import subscriptions.SubscriptionListFragment
import transfer.FileTransferStatus
import transfer.TransferDone
import transfer.TransferFailed
import transfer.TransferOpened
import transfer.TransferProgress
import transfer.TransferQueued
import ui.AttachmentMessageView
import ui.FileMessageView
import ui.list.ListItem
import ui.scrollOnNextLayout
import ui.setVisible
import ui.smoothScrollThen
import ui.viewHeight
import viewutils.FragmentBindingDelegate
import viewutils.isScrolled

// Routes a LiveData change to the screen selected by kind.
/**
 * Branches of ScreenObserver, an R8-merged observer class, that no file of the tree creates (kinds 1 to 6,
 * 9 to 14, 16 to 18, 20, 21, and the rest of 8): their screens' observers are not made through this class here. They go back
 * into ScreenObserver as a creating site comes in. Kinds 15, 22, 23 and 24 (ScreenObserver's former
 * else branch) name holder classes that no file holds; the sites that build ScreenObserver with these
 * kinds pass other targets (the news view model, the chat screen's channel observers, the audio row).
 */
class MergedScreenObserver(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * The kind is read on every call, so one instance always takes the same branch. The value
     * arrives untyped, and each branch does its own cast. Kinds 7 and 19 have no branch and fall
     * into the else, which throws.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            1 -> {
                val controller = target as ChannelGroupDetailsActivity
                // Nullable cast: a null group leaves the screen unchanged, and only a non-null
                // group updates it.
                val group = it as ChannelGroup?
                if (group != null) {
                    // The group is stored first because the following lines read controller.group
                    // rather than the local value.
                    controller.group = group
                    controller.invalidateOptionsMenu()
                    // orEmpty gives the view model an empty name when the group name is null,
                    // while setText on the next line receives the raw nullable name.
                    controller.groupViewModel.groupName = controller.group.name.orEmpty()
                    controller.binding.groupNameInput.setText(controller.group.name)
                    val groupNameLayout = controller.binding.groupNameLayout
                    // The name field is enabled only for an admin. A blank session user id
                    // disables it. Otherwise it is enabled only when adminIds is non-null and
                    // contains the id. For example, adminIds = null gives null == true, which is
                    // false.
                    val userId = controller.session.userId()
                    groupNameLayout.isEnabled =
                        if (userId.isBlank()) false
                        else {
                            group.adminIds?.contains(userId) == true
                        }
                }
            }
            2 -> {
                val controller = target as DownloadDialogFragment
                // Each download state drives the progress indicator, and only DOWNLOADED also
                // finishes the host activity. A null state does nothing.
                when (it as DownloadState?) {
                    DownloadState.DOWNLOADING -> controller.progressIndicator.show()
                    DownloadState.DOWNLOADED -> {
                        controller.progressIndicator.hide()
                        controller.requireHost().finish()
                    }
                    DownloadState.FAILED -> controller.progressIndicator.hide()
                    null -> {}
                }
            }
            3 -> {
                val controller = target as AttachmentDocs
                // Non-null cast, so a null status throws here, unlike kinds that cast to a
                // nullable type.
                val status = it as FileTransferStatus
                Log.debug(status.toString())
                val downloadBinding = controller.binding

                // Queued hides all three action buttons and shows the progress bar at zero.
                // INVISIBLE rather than GONE keeps each button's space, so the row does not shift
                // between states.
                if (status == TransferQueued) {
                    downloadBinding.downloadButton.visibility = View.INVISIBLE
                    downloadBinding.openButton.visibility = View.INVISIBLE
                    downloadBinding.retryButton.visibility = View.INVISIBLE
                    downloadBinding.progressBar.visibility = View.VISIBLE
                    downloadBinding.progressBar.progress = 0
                } else if (status is TransferProgress) {
                    downloadBinding.downloadButton.visibility = View.INVISIBLE
                    downloadBinding.openButton.visibility = View.INVISIBLE
                    downloadBinding.retryButton.visibility = View.INVISIBLE
                    downloadBinding.progressBar.visibility = View.VISIBLE
                    downloadBinding.progressBar.progress = 0
                    Log.debug("Progress: 0")
                } else if (status == TransferDone || status == TransferOpened) {
                    downloadBinding.downloadButton.visibility = View.INVISIBLE
                    downloadBinding.openButton.visibility = if (controller.hideActions) View.INVISIBLE else View.VISIBLE
                    downloadBinding.progressBar.visibility = View.INVISIBLE
                    downloadBinding.retryButton.visibility = View.INVISIBLE
                } else if (status == TransferFailed) {
                    downloadBinding.retryButton.visibility = if (controller.hideActions) View.INVISIBLE else View.VISIBLE
                    downloadBinding.downloadButton.visibility = View.INVISIBLE
                    downloadBinding.openButton.visibility = View.INVISIBLE
                    downloadBinding.progressBar.visibility = View.INVISIBLE
                } else {
                    downloadBinding.downloadButton.visibility = if (controller.hideActions) View.INVISIBLE else View.VISIBLE
                    downloadBinding.openButton.visibility = View.INVISIBLE
                    downloadBinding.progressBar.visibility = View.INVISIBLE
                    downloadBinding.retryButton.visibility = View.INVISIBLE
                }
            }
            4 -> {
                val controller = target as WebLoginActivity
                val screen = it as ScreenTransition?
                Log.debug("ScreenTransition: $screen")
                // LOGGED_IN shows the loading overlay, LOGGED_OUT hides it, FINISHED navigates
                // home, and null is ignored.
                when (screen) {
                    ScreenTransition.LOGGED_IN -> {
                        controller.loadingIndicator.show()
                        controller.binding.loadingView.visibility = View.VISIBLE
                    }
                    ScreenTransition.LOGGED_OUT -> {
                        controller.loadingIndicator.hide()
                        controller.binding.loadingView.visibility = View.GONE
                    }
                    ScreenTransition.FINISHED -> {
                        val navigator = controller.navigator
                        val intent = Intent(navigator.context, HomeActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK starts HomeActivity as the root of a
                        // fresh task. This clears the login activity and everything below it from
                        // the back stack, so Back cannot return to the login screen.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        navigator.startActivity(intent)
                    }
                    null -> {}
                }
            }
            5 -> {
                val adapter = target as SubscriptionListFragment
                // The nullable event is re-emitted on the fragment's events stream, null included.
                val messages = it as IncomingEvent?
                adapter.events.emit(messages)
            }
            6 -> {
                val fragment = target as PageDetailsFragment
                // Only ContentState is handled. Any other screen state, including null, changes
                // nothing and tracks no visit.
                when (val screenState = it as ScreenState?) {
                    is ContentState -> {
                        (screenState.data as PageDetails?)?.let { contentState ->
                            fragment.binding.titleText.text = contentState.title

                            // subscriberCount is narrowed with toInt, and a null count becomes 0.
                            // The result is what the label callback receives.
                            val communityId = contentState.subscriberCount?.toInt() ?: 0
                            // The label text depends on hasSubscription, while the button state
                            // further down depends on isAutoSubscribed and isSubscribed instead.
                            val subscriptionButtonName = if (contentState.hasSubscription) {
                                fragment.viewModel.localizedString(R.string.mymsg_membership_subscribed)
                            } else {
                                fragment.viewModel.localizedString(R.string.mymsg_membership_unsubscribed)
                            }
                            val owner = fragment.viewOwner
                            val subscriptionActionHandler = SubscriptionLabelCallback(fragment, communityId, 1)
                            // e is called on the chosen label with the fragment's viewOwner and a
                            // HandlerObserver wrapping the callback. Each ContentState makes a new
                            // pair.
                            subscriptionButtonName.e(owner, HandlerObserver(10, subscriptionActionHandler))

                            // The settings background shows only when permissions is non-null and
                            // getManage() returns true. Null permissions hide it.
                            fragment.binding.settingsContainerBackground.setVisible(contentState.permissions?.getManage() == true)

                            val pageInfoButtonName = fragment.viewModel.localizedString(R.string.mymsg_communitydetails_label_about)
                            fragment.binding.setButtonName(pageInfoButtonName)
                            fragment.binding.pageInfoButton.setOnClickListener(PageClickListener(fragment, 1))

                            val description = contentState.description
                            // A null description leaves the text view untouched, so whatever text
                            // and visibility it had before remain.
                            if (description != null) {
                                fragment.binding.descriptionText.text = description
                                fragment.binding.descriptionText.visibility = View.VISIBLE
                                // ScrollingMovementMethod lets a long description scroll inside
                                // its own TextView.
                                fragment.binding.descriptionText.movementMethod = ScrollingMovementMethod()
                            }

                            val categories = contentState.categories
                            // The container is emptied before inflating, so a repeated
                            // ContentState replaces the category rows instead of appending a
                            // second copy.
                            if(!categories.isNullOrEmpty()) {
                                fragment.binding.categoriesContainer.removeAllViews()
                                categories.forEach { category ->
                                    val container = fragment.binding.categoriesContainer
                                    // Inflated with a null parent and attachToParent false, then
                                    // added by hand. With no root, the item's root layout params
                                    // are not applied at inflate time.
                                    val view = ItemCategoryBinding.inflate(fragment.inflater, null, false)
                                    view.categoryName.text = category.getName()
                                    container.addView(view.root)
                                }
                            }
                            else {
                                // Null or empty categories hide both the title and the container.
                                // The non-empty path never sets them back to VISIBLE.
                                fragment.binding.categoriesTitle.visibility = View.GONE
                                fragment.binding.categoriesContainer.visibility = View.GONE
                            }

                            // Auto-subscription takes priority: when isAutoSubscribed and
                            // isSubscribed are both true, the state is AUTOSUBSCRIBED.
                            val communityButtonState = when{
                                contentState.isAutoSubscribed ->{
                                    EnumMembershipStatus.AUTOSUBSCRIBED
                                }
                                contentState.isSubscribed -> {
                                    EnumMembershipStatus.SUBSCRIBED
                                }
                                else -> {
                                    EnumMembershipStatus.UNSUBSCRIBED
                                }
                            }

                            // AUTOSUBSCRIBED calls W1, UNSUBSCRIBED hides the subscribe button,
                            // and SUBSCRIBED reaches the else and calls V1.
                            when (communityButtonState) {
                                EnumMembershipStatus.AUTOSUBSCRIBED -> {
                                    fragment.W1()
                                }

                                EnumMembershipStatus.UNSUBSCRIBED -> {
                                    fragment.binding.subscribeButton.visibility= View.GONE
                                }

                                else -> {
                                    fragment.V1()
                                }

                            }

                        }
                        val viewModel = fragment.viewModel
                        // The timestamp is taken before launch, so it records when the state
                        // arrived rather than when the coroutine runs.
                        val currentTimeMillis = System.currentTimeMillis()
                        // A visit is tracked only while the tracker settings report enabled, and
                        // the call runs in the view model's coroutine scope.
                        if (viewModel.tracker.settings.isEnabled()) {
                            viewModel.launch { viewModel.trackVisit(currentTimeMillis, 0L) }
                        }
                    }
                    else -> {}
                }
            }

            8 -> {
                val controller = target as CommunityDetailsActivity
                // Nullable cast: a null CommunityDetails skips the whole branch, including
                // tracking.
                val communityDetails = it as CommunityDetails?

                if (communityDetails != null) {

                    // isSubscribable, not membershipStatus, chooses between the subscribed and
                    // not-subscribed label strings further down.
                    val subscription = communityDetails.isSubscribable
                    val name = communityDetails.name
                    val author = communityDetails.imageUrls
                    val communityMembershipStatus = communityDetails.membershipStatus

                    val viewModel = controller.viewModel
                    // Unlike kind 6, trackVisit here receives only 0L and no arrival timestamp.
                    if (viewModel.tracker.settings.isEnabled()) {
                        viewModel.launch { viewModel.trackVisit(0L) }
                    }
                    // The header and the feeds fragment stand in ScreenObserver kind 8; what is left is the
                    // visit tracking and the subscribe button, which activity_community_details does not hold.

                    controller.binding.searchInput.setOnEditorActionListener(null)

                    // NONE wires a subscribe click and label, and REQUESTED watches the join
                    // request state and shows the requested icon. Every other status adds nothing
                    // in this when.
                    when (communityMembershipStatus) {
                        MembershipStatus.NONE -> {
                            controller.binding.subscribeButton.apply {
                                background =
                                    context.getDrawable(R.drawable.ic_message_subscribe_icon)
                                // setOnClickListener replaces any earlier listener, so each update
                                // leaves one listener holding the latest details.
                                setOnClickListener(
                                    SubscribeClickListener(
                                        communityDetails,
                                        controller
                                    )
                                )
                            }

                            val subscribeLable =
                                if (subscription) controller.viewModel
                                    .localizedString(R.string.mymsg_communitydetails_label_subscribed) else controller.viewModel
                                    .localizedString(R.string.mymsg_communitydetails_label_notsubscribed)
                            // Every NONE update calls e again on the label with a new
                            // HandlerObserver and CommunityLabelCallback, passing the activity
                            // itself.
                            subscribeLable.e(
                                controller,
                                HandlerObserver(13, CommunityLabelCallback(controller, 5))
                            )

                        }

                        MembershipStatus.REQUESTED -> {
                            // The RequestStateCallback receives this community's details along
                            // with the activity, wrapped in a HandlerObserver of the same kind
                            // number 13.
                            controller.viewModel.joinRequestState.e(
                                controller,
                                HandlerObserver(
                                    13,
                                    RequestStateCallback(
                                        13,
                                        controller,
                                        communityDetails
                                    )
                                )
                            )
                            controller.binding.subscribeButton.background =
                                controller.baseContext.getDrawable(R.drawable.ic_message_requested_icon)

                        }

                        else -> {

                        }
                    }

                    // The animation chosen depends only on whether the status is NONE or
                    // REQUESTED. Each animation starts only when the button's current visibility
                    // equals the value tested just before starting it.
                    if(communityMembershipStatus == MembershipStatus.REQUESTED || communityMembershipStatus == MembershipStatus.NONE) {
                        val hideSubscribeButton: Animation = AnimationUtils.loadAnimation(
                            controller,
                            R.anim.move_out_community
                        )
                        // The listener gets 0 for the move-out animation here and 1 for the
                        // move-in animation below.
                        hideSubscribeButton.setAnimationListener(
                            SubscribeAnimationListener(
                                controller,
                                0
                            )
                        )
                        if (controller.binding.subscribeButton.visibility == View.GONE)
                        controller.binding.subscribeButton.startAnimation(hideSubscribeButton)
                    }
                    else{
                        val showSubscribeButton: Animation = AnimationUtils.loadAnimation(
                            controller,
                            R.anim.move_in_community
                        )
                        showSubscribeButton.setAnimationListener(
                            SubscribeAnimationListener(
                                controller,
                                1
                            )
                        )
                        if (controller.binding.subscribeButton.visibility == View.VISIBLE)
                        controller.binding.subscribeButton.startAnimation(showSubscribeButton)
                    }
                }
            }

            9 ->{
                val controller = target as PhotoDetailActivity
                // Non-null cast, so a null Share throws before anything is shared.
                val share = it as Share
                val sharingManager = controller.sharingManager
                val file = share.file
                var mimeType = share.mimeType
                // Fall back to the type derived from the file path, then to a generic image type
                if (mimeType == null) {
                    mimeType = sharingManager.mimeTypes.fromPath(file.path)
                    if (mimeType.isBlank()) {
                        mimeType = "image/*"
                    }
                }
                sharingManager.shareFile(file, mimeType)
            }
            10 ->{
                val controller = target as FragmentBindingDelegate
                // A null owner adds nothing. Otherwise the owner's lifecycle receives a
                // BindingCleaner through a.
                val owner = it as LifecycleOwner?
                if (owner != null) {
                    // A fresh Ref holder starting at null is made for each owner. It is handed to
                    // BindingCleaner with the owner and this delegate.
                    val clearedBinding = Ref.ObjectRef<Any?>()
                    clearedBinding.element = null
                    owner.lifecycle.a(BindingCleaner(owner, controller, clearedBinding))
                }
            }

            11->{
                val controller =  target as ContactDetailsActivity
                val user = it as User?

                if (user != null) {
                    // The fragment is looked up by tag first, so a fragment already registered
                    // under this tag is reused rather than rebuilt.
                    var feedsFragment = controller.fragmentRegistry
                        .findByTag("profile_feeds_fragment_tab")
                    if (feedsFragment == null) {
                        val bundle = Bundle()
                        feedsFragment = FeedsContainerFragment()
                        // Arguments are set only when the fragment is created here. A fragment
                        // found by tag keeps the arguments it was created with, even if the user's
                        // id or name has since changed.
                        bundle.putSerializable("feedType", FeedType.USER_TIMELINE)
                        bundle.putString("senderId", user.id)
                        bundle.putString("senderName", user.name)
                        bundle.putBoolean("activeTimeline", true)
                        // Missing extras and a missing key both give false.
                        bundle.putBoolean("editProfileEnabled", controller.intent.extras?.getBoolean("editProfileEnabled")?:false)
                        // Permission to create timeline items means the stored permissions contain
                        // the string CREATE_TIMELINE_ITEM.
                        bundle.putBoolean("createTimelineItemPermission", controller.accountManager.preferences.permissions().contains("CREATE_TIMELINE_ITEM"))
                        feedsFragment.putArguments(bundle)
                    }
                    // This cast throws if a fragment of another type is registered under the same
                    // tag.
                    controller.feedsFragment = feedsFragment as FeedsContainerFragment

                    // Adding only when the fragment is not yet attached keeps repeated user
                    // updates from adding it to the container twice.
                    if (!feedsFragment.isAttached()) {
                        val transaction = FragmentChange(controller.fragmentRegistry)
                        transaction.addOperation(
                            controller.binding.feedsContainer.id,
                            controller.feedsFragment as BaseFragment,
                            "profile_feeds_fragment_tab",
                            1
                        )
                        transaction.commitInternal(true, true)
                    }
                }
            }

            12 ->{
                val controller =  target as LanguageActivity
                // A null list becomes an empty list for the adapter. The adapter is then
                // reassigned to the RecyclerView.
                val list = it as List<*>?

                controller.languageAdapter.languages = list ?: emptyList<Any>()
                controller.binding.languageList.adapter = controller.languageAdapter
            }
            13->{
                @Suppress("UNCHECKED_CAST")
                val binding =  target as ValueHolder<Any?>
                // Stores the value as is, null included. The only type check is the unchecked
                // holder cast, so a wrong value type surfaces later, wherever the holder is read.
                binding.value = it
            }

            14->{
                val controller = target as HomeTabFragment
                // Non-null Boolean cast, so null throws.
                val isAuthRefreshFailed = it as Boolean
                // With no homeHost the value is dropped, and a host that is not a HomeActivity
                // throws ClassCastException.
                controller.homeHost?.let { host ->
                    val homeActivity = host as HomeActivity
                    when(isAuthRefreshFailed){
                        true -> homeActivity.showAuthRefreshFailed(true)
                        false -> homeActivity.showAuthRefreshFailed(false)
                    }
                }
            }

            16->{
                val controller = target as NewsFragment
                val channelGroup = it as PagedList<ListItem>?

                if(channelGroup!=null){
                    // Visibility follows the view model's list state. LOADING hides the empty view
                    // but leaves the recycler's visibility as it was.
                    when(listStateOf(controller.viewModel.listState)){
                        EnumUserListState.LOADING ->{
                            controller.binding.emptyState.root.visibility = View.GONE
                        }

                        EnumUserListState.EMPTY ->{
                            controller.binding.emptyState.root.visibility = View.VISIBLE
                            controller.binding.newsFragmentRecycler.visibility = View.GONE
                        }

                        EnumUserListState.CONTENT ->{
                            controller.binding.emptyState.root.visibility = View.GONE
                            controller.binding.newsFragmentRecycler.visibility = View.VISIBLE
                        }

                    }

                    val newsFragmentRecycler = controller.binding.newsFragmentRecycler
                    // Keep the list at its top when it was not scrolled before the update
                    val scrollToTop = !isScrolled(newsFragmentRecycler) && controller.newsAdapter.differ.itemCount() > 0
                    controller.newsAdapter.submitList(channelGroup)

                    if(scrollToTop){
                        // The scroll waits for the next layout, so position 0 refers to the
                        // submitted content rather than the old one.
                        controller.binding.newsFragmentRecycler.scrollOnNextLayout { recycler: RecyclerView ->
                            recycler.scrollToPosition(0)
                        }
                    }

                    // The refresh flag is cleared for every non-null list, whatever the list
                    // state.
                    controller.viewModel.isRefreshing.emit(false)
                }
            }
            17->{
                val controller = target as ListScrollController
                val channelGroup = it as PagedList<ListItem>
                // An empty list causes no scrolling, whatever the behavior.
                if(channelGroup.storage.size() > 0){
                    val scrollBehavior = controller.behavior as ScrollBehavior
                    val recyclerView = controller.recyclerView as RecyclerView
                    if(scrollBehavior == ScrollBehavior.SCROLL_TO_FIRST_POSITION) {
                        // Only SCROLL_TO_FIRST_POSITION scrolls. It first smooth-scrolls by a
                        // quarter of the view height, for example 300 for a height of 1200, and
                        // then jumps to position 0.
                        recyclerView.smoothScrollThen(recyclerView.viewHeight() / 4) {
                            (controller.recyclerView as RecyclerView).scrollToPosition(0)
                        }
                    }
                }
            }
            18->{
                val binding = target as EventSink
                // The raw value, null included, goes straight to the sink.
                binding.accept(it)
            }

            20->{
                val controller = target as OutgoingFileHolder
                // Non-null status cast. The holder's contentView must be a FileMessageView or the
                // second cast throws.
                val returnType = it as FileTransferStatus
                (controller.contentView as FileMessageView).setFileTransferStatus(returnType)
            }
            // Written after kind 20, but every branch tests a distinct constant, so branch order
            // changes nothing. Like kind 5, the nullable event is re-emitted on the fragment's own
            // stream.
            15->{
                val controller = target as FeedListFragment
                val messages = it as IncomingEvent?

                controller.events.emit(messages)
            }

            21->{
                val controller = target as MembersViewModel
                val channelGroup = it as MemberSelection
                val userIds = channelGroup.users.map { user -> user.id }
                // The session user is removed from the selection, so addMembers never receives the
                // current user, though duplicates in the selection remain. For example, ids a, b
                // and the session id give a and b. The session id is read once per element.
                val otherUserIds = userIds.filter { itt -> itt!=controller.session.userId() }
                // addMembers runs inside the view model's coroutine scope, so this observer
                // returns before the members are added.
                controller.launch { controller.addMembers(otherUserIds) }
            }

            22->{
                val controller = target as UploadDialogController
                val status = it as UploadStatus
                // The message is shown first, and the close subscription is then set up for this
                // status.
                controller.activity.binding.progressView.setMessage(status.message)
                // closeEvents is delayed with delayBy(100L), and the resulting subscriber is
                // stored in closeSubscription. Each new status overwrites the stored subscriber.
                val delayedEvents = controller.closeEvents.delayBy(100L)
                // Values go through ActionConsumer to DialogAction for this controller. Errors go
                // through ConsumerAdapter to ErrorLogger.
                val subscriber = CallbackSubscriber(
                    ActionConsumer(DialogAction(controller, 1), 4),
                    ConsumerAdapter(18, ErrorLogger(27))
                )
                delayedEvents.attach(subscriber)
                controller.closeSubscription = subscriber
            }
            23->{
                val binding = target as BlockedUsersHolder
                // Non-null Int cast, and the count is written to the holder unchanged.
                val blockedUserSize= it as Int
                binding.blockedCount = blockedUserSize
            }

            24 -> {
                val controller = target as IncomingFileHolder
                // Same handling as kind 20, but for incoming files, whose contentView must be an
                // AttachmentMessageView.
                val returnType = it as FileTransferStatus
                (controller.contentView as AttachmentMessageView).setFileTransferStatus(returnType)

            }

            else -> throw IllegalArgumentException("MergedScreenObserver kind $kind")
        }
    }
}
