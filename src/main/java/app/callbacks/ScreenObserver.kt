package app.callbacks

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import base.BaseActivity as BaseScreen
import app.likes.ReactionsFragment as ChannelListFragment
import com.quaranix.messenger.android.R
import androidx.fragment.app.Fragment
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.*
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.communities.avatarImage
import com.quaranix.messenger.android.feature.communities.avatarInitials
import com.quaranix.messenger.android.feature.communities.feedsContainer
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import app.model2.Community as CommunityDetails
import app.news.FeedType
import app.news.HomeFeedsFragment as FeedsContainerFragment
import feedtabs.FeedTab
import fragments.FragmentChange
import kotlinx.coroutines.launch
import app.model2.Page as PageDetails
import app.pageitem.AppBarOffsetListener as HeaderOffsetListener
import app.pageitem.PageState as ContentState
import app.pageitem.PageState as ScreenState
import subscriptions.SubscriptionLabelCallback
import app.lifecycle2.DimensionUtils.dpToPx
import app.callbacks.ObserverFunctionWrapper as HandlerObserver
import app.chat2.ChannelLifecycleObserver
import app.chat2.FloatingChannelBehavior
import app.chat2.InputCallback
import app.chat2.AudioMessageViewHolder
import app.sync.ErrorState
import app.sync.SocketState
import app.model2.Channel
import java.util.concurrent.TimeUnit
import ui.list.ListItem

/** How long the chat box's text stays unchanged before it is stored as the channel's draft. */
private const val DRAFT_SAVE_DELAY_MS = 500L

// Routes a LiveData change to the screen selected by kind.
class ScreenObserver(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * kind selects both the cast applied to target and the cast applied to the emitted value, so a
     * ScreenObserver must be built with the kind that matches the screen it wraps and the LiveData
     * it observes; a mismatch fails with a ClassCastException on the first emission.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val controller = target as BaseScreen
                // A null emission is not accepted here: the non-null Boolean cast throws, so the
                // source must always emit true or false.
                val isScreenVisible = it as Boolean
                if(isScreenVisible) controller.loadingIndicator.show() else controller.loadingIndicator.hide()
            }
            7->{
                val controller = target as PageSubscriptionDetailActivity
                when(val screenState = it as ScreenState?){
                    is ContentState -> {
                        screenState.data?.let { details ->
                            val imgUrls = details.imageUrls
                            val isSubscribed = details.isSubscribed
                            val isSubscription = details.hasSubscription
                            // The feeds fragment is looked up by tag first, so a fragment restored
                            // after a configuration change is reused instead of being created
                            // twice.
                            var pageIntroFragment = controller.supportFragmentManager
                                .findFragmentByTag("tag_feeds_container_fragment")
                            if (pageIntroFragment == null) {
                                pageIntroFragment = FeedsContainerFragment()
                                val bundle = Bundle()
                                bundle.putString("senderId", details.id)
                                bundle.putString("senderName", details.senderName)
                                bundle.putString("senderAvatar", imgUrls?.avatar?:"")
                                bundle.putSerializable("feedType", FeedType.PAGE_TIMELINE)
                                // The info tab is preselected only for a page that offers a
                                // subscription the user does not have yet.
                                if (isSubscription && !isSubscribed)
                                bundle.putSerializable("selectedFeedTab", FeedTab.PAGE_INFO)
                                pageIntroFragment.arguments = bundle
                            }

                            controller.feedsFragment = pageIntroFragment as FeedsContainerFragment

                            // The fragment is added only when it is not already attached; a
                            // reused, attached instance only needs to be assigned to the screen.
                            if (!pageIntroFragment.isAdded) {
                                val transaction = FragmentChange(controller.supportFragmentManager)
                                transaction.addOperation(
                                    controller.binding.feedsContainer.id,
                                    controller.feedsFragment as Fragment,
                                    "tag_feeds_container_fragment",
                                    1
                                )
                                transaction.commit()
                            }

                            controller.imageLoader.loadAvatar(
                                imgUrls?.avatar,
                                details.avatarName,
                                details.avatarColor, controller.binding.avatarImage, controller.binding.avatarInitials
                            )

                            // A blank cover URL is handled like a missing one and shows the
                            // placeholder instead.
                            if (imgUrls?.cover != null && !imgUrls.cover.isNullOrBlank()) {
                                controller.binding.coverImage.visibility = View.VISIBLE
                                controller.binding.coverPlaceholder.visibility = View.INVISIBLE
                                controller.binding.coverOverlay.visibility = View.VISIBLE
                                val cover = imgUrls.cover
                                if (cover != null) {
                                    controller.imageLoader.loadListImage(cover, "XL").into(controller.binding.coverImage)
                                }
                            } else {
                                controller.binding.coverImage.visibility = View.INVISIBLE
                                controller.binding.coverPlaceholder.visibility = View.VISIBLE
                                controller.binding.coverOverlay.visibility = View.INVISIBLE
                            }

                            if (isSubscribed) {
                                // A subscribed page shows a leading badge icon, so the expanded
                                // title starts further in (115 dp instead of 88 dp) to leave room
                                // for it.
                                controller.binding.toolbarLayout.setExpandedTitleMarginStart(dpToPx(115))
                                controller.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_affiliated_page_control,
                                    0,
                                    0,
                                    0
                                )
                            } else {
                                controller.binding.toolbarLayout.setExpandedTitleMarginStart(dpToPx(88))
                                controller.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            }

                            val toolbarLayout = controller.binding.toolbarLayout
                            toolbarLayout.title = details.title
                            val typeface = ResourcesCompat.getFont(toolbarLayout.context, R.font.lato_bold)
                            toolbarLayout.setCollapsedTitleTypeface(typeface)
                            toolbarLayout.setExpandedTitleTypeface(typeface)

                            val subscriptionId = details.subscriberCount?.toInt() ?: 0
                            val subscriptionButtonName = if (isSubscription) {
                                controller.viewModel.translateLive(R.string.mymsg_membership_subscribed)
                            } else {
                                controller.viewModel.translateLive(R.string.mymsg_membership_unsubscribed)
                            }
                            val subscriptionActionHandler = SubscriptionLabelCallback(controller, subscriptionId, 2)
                            subscriptionButtonName.observe(controller, HandlerObserver(11, subscriptionActionHandler))

                        }

                        // openedAt is stored on the activity before tracking, so the same
                        // timestamp stays available to other code on the activity.
                        controller.openedAt = System.currentTimeMillis()
                        val viewModel = controller.viewModel
                        val openedAt = controller.openedAt
                        if (viewModel.featureManager.settings.isEnabled()) {
                            viewModel.launch { viewModel.trackVisitDuration(openedAt, 0L) }
                        }

                        // A new offset listener is added on every content emission, so listeners
                        // build up when the state is emitted more than once.
                        controller.binding.header.addOnOffsetChangedListener(HeaderOffsetListener(controller,0))
                    }
                    else -> {}
                }

            }

            8 -> {
                val controller = target as CommunityDetailsActivity
                val communityDetails = it as CommunityDetails?

                if (communityDetails != null) {

                    val subscription = communityDetails.isJoinable
                    val name = communityDetails.displayName
                    val author = communityDetails.imageUrls
                    val communityMembershipStatus = communityDetails.membershipStatus

                    controller.imageLoader.loadAvatar(
                        author?.avatar,
                        communityDetails.displayNameInitials,
                        communityDetails.color, controller.binding.avatarImage, controller.binding.avatarInitials
                    )
                    val toolbarLayout = controller.binding.toolbarLayout
                    toolbarLayout.title = name
                    val typeface = ResourcesCompat.getFont(toolbarLayout.context, R.font.open_sans_semi_bold)
                    toolbarLayout.setCollapsedTitleTypeface(typeface)
                    toolbarLayout.setExpandedTitleTypeface(typeface)

                    var feedsFragment = controller.supportFragmentManager
                        .findFragmentByTag("tag_feeds_container_fragment")
                    if (feedsFragment == null) {
                        feedsFragment = FeedsContainerFragment()
                        val bundle = Bundle()
                        bundle.putString("senderId", communityDetails.id)
                        bundle.putString("senderName", name)
                        // Unlike the page screen, a missing avatar is stored as null here, not as
                        // an empty string.
                        bundle.putString("senderAvatar", author?.avatar)
                        bundle.putSerializable("feedType", FeedType.COMMUNITY_TIMELINE)
                        // The info tab is preselected only when the community can be subscribed to
                        // and the user has no membership yet.
                        if(subscription && communityMembershipStatus == MembershipStatus.NONE)
                        bundle.putSerializable("selectedFeedTab", FeedTab.COMMUNITY_INFO)
                        feedsFragment.arguments = bundle
                    }
                    controller.fragment = feedsFragment as FeedsContainerFragment

                    if (!feedsFragment.isAdded) {
                        val transaction = FragmentChange(controller.supportFragmentManager)
                        transaction.addOperation(
                            controller.binding.feedsContainer.id,
                            controller.fragment as Fragment,
                            "tag_feeds_container_fragment",
                            1
                        )
                        transaction.commit()
                    }
                }
            }

            9 -> {
                // The photo screen's share: the fetched image file goes to the share sheet.
                photodetail.PhotoDetailActions(target as com.quaranix.messenger.android.feature.photo.PhotoDetailActivity, 0).invoke(it)
            }

            19->{
                val controller = target as ChannelListFragment
                val channelGroup = it as PagedList<ListItem>?

                controller.adapter.submitList(channelGroup)
            }

            22 -> {
                // The chat screen's channel (ChannelLifecycleObserver): once the stored channel is
                // there, the text typed into its chat box (the draft stream) is kept as the
                // channel's draft, DRAFT_SAVE_DELAY_MS after the last change.
                val controller = target as ChannelLifecycleObserver
                val channel = it as Channel
                if (channel.isNotEmpty() && controller.subscription == null) {
                    val saveDraft = InputCallback(controller, 1)
                    controller.subscription = controller.draftSubject
                        .debounce(DRAFT_SAVE_DELAY_MS, TimeUnit.MILLISECONDS)
                        .subscribe { text -> saveDraft(text) }
                }
            }

            23 -> {
                // The chat's unread marker (FloatingChannelBehavior): it decorates the first unread
                // message only while the channel has unread messages.
                val controller = target as FloatingChannelBehavior
                val unreadCount = it as Int?
                controller.visibleCount = unreadCount ?: 0
            }

            24 -> {
                // An audio message's transfer state (AudioMessageViewHolder): its view shows the control for it.
                val controller = target as AudioMessageViewHolder
                controller.audioView.fileTransferStatus = it as SocketState
            }

            25 -> {
                // The same state's running download: its percent on the download progress.
                val controller = target as AudioMessageViewHolder
                if (it is ErrorState) controller.audioView.downloadProgress.progress = it.code
            }

            else -> throw IllegalArgumentException("ScreenObserver kind $kind")
        }
    }
}
