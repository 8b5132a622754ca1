/*
 * Routes a view click to one screen action picked by an integer kind: opening a link, photos, a
 * video, a blog article, contact details, the channel-creation screen or an app, or marking a
 * notification or timeline entry as read. Each instance keeps its kind and two untyped values.
 * onClick casts those values back to the holder, fragment, binding or model that the kind expects,
 * so whoever builds the instance must pair them correctly. Some kinds put the model first and the
 * holder second, and others do the reverse.
 */
package app.teaser

import timber.log.Timber
import android.content.Intent
import android.net.Uri
import android.view.View
import app.evtafen.AppViewHolder as AppsViewHolder
import app.loader2.ChatNavigator
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelActivity
import app.databinding.BottomNavBinding
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import app.menu.MenuNavigationFragment as ContactListFragment
import app.databinding.ConstraintCardBinding
import app.likes.FunctionObserver
import app.content.HomeObserver
import app.homepage.WidgetViewHolder as HomeWidgetViewHolder
import kotlinx.coroutines.launch
import app.lifecycle2.DimensionUtils
import app.model2.Contact
import app.model2.ImageWidgetSettings
import app.model2.LatestBlogArticle
import app.model2.News
import app.model2.Notification2
import app.model2.VideoWidget
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.pages.NotificationViewHolder
import app.notification.NotificationListAdapter
import app.notification.NotificationsFragment
import app.timeline2.TimelineViewHolder
import app.timeline2.invoke
import app.chat.TimelineUIListItem as TimelineEntry
import app.ui.widget.MediaWidgetViewHolder
import app.ui.widget.SimpleParamSerializer as VideoWidgetViewHolder
import app.ui.widget.WidgetViewHolder

/**
 * Click listener shared by several screens; [kind] selects the handler, [target] and [data]
 * are the values it works on.
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?,
) : View.OnClickListener {

    /**
     * Builds a kind 12 dispatcher with the fragment as target and the contact as data, so a click
     * opens that contact's details.
     */
    constructor(
        binding: ConstraintCardBinding?,
        fragment: ContactListFragment?,
        contact: Contact?,
    ) : this(12, fragment, contact)

    /**
     * A target or data of the wrong type makes a cast throw ClassCastException, and any kind
     * without a branch throws IllegalArgumentException.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The URL is unwrapped with !!, so an item with a null url throws NullPointerException
            // instead of opening anything.
            3 -> {
                val vh = target as WidgetViewHolder
                val item = data as ImageWidgetSettings
                (vh.router as DeepLinkRouter).openUrl(item.url!!)
            }
            4 -> {
                val vh = target as MediaWidgetViewHolder
                val items = data as ArrayList<WidgetMediaFileResponse>
                // Every media item is converted to a preview item, and the viewer opens at index
                // 0, the first item.
                vh.navigator.openPhotoDetail(
                    0,
                    items.map { MediaWidgetViewHolder.toPreviewItem(it) }
                )
            }
            5 -> {
                val video = target as VideoWidget
                val vh = data as VideoWidgetViewHolder
                // For this kind the model is the target and the holder is the data. A video with
                // no url makes the click do nothing.
                val videoLink = video.url ?: return
                val navigator = vh.navigator as ActivityNavigator
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(DimensionUtils.toExternalUrl(videoLink))
                )
                // If the intent cannot be started, the exception is caught and only a warning is
                // logged, so the click fails quietly.
                try {
                    navigator.startIntent(intent)
                } catch (e: Exception) {
                    Timber.w("Could not be opened")
                }
            }
            6 -> {
                val binding = target as BottomNavBinding
                val activity = data as HomeActivity
                // CreateChannelActivity starts only while the selected bottom navigation item has
                // id 101. Otherwise the click does nothing.
                if (binding.bottomNavigation.selectedItemId == 101) {
                    val navigator = activity.navigator2
                    navigator.startIntent(Intent(navigator.activity, CreateChannelActivity::class.java))
                }
            }
            10 -> {
                val vh = target as HomeWidgetViewHolder
                val latestBlogArchive = data as LatestBlogArticle
                // This local target hides the class property. When params is null, the News is
                // built with null appId and senderId.
                val target = latestBlogArchive.articleTarget.params
                vh.navigator.openBlogArticle(
                    News(latestBlogArchive.articleId, target?.appId, target?.senderId)
                )
            }
            12 -> {
                val fragment = target as ContactListFragment
                val contact = data as Contact
                // If opening the details throws, a message is shown instead. The message needs an
                // activity, so it is skipped when the fragment has none.
                runCatching {
                    fragment.navigator.openContactDetails(contact.contactId, true)
                }.onFailure {
                    fragment.activity?.let { activity ->
                        ChatNavigator.showMessage(activity, 2131952615)
                    }
                }
            }
            14 -> {
                val vh = target as NotificationViewHolder
                val adapter = data as NotificationListAdapter
                (vh.boundState as Notification2?)?.let { notification ->
                    val viewModel = (adapter.clickHandler as NotificationsFragment).viewModel
                    // Marking as read runs in a coroutine launched from the view model, so it
                    // finishes after the click returns. If the holder's bound state is null,
                    // nothing is launched.
                    viewModel.launch {
                        viewModel.markAsRead(notification)
                    }
                }
            }
            // Kinds 17, 21 and 24 have the same body, and kind 19 differs only in its holder type.
            // A null entry is ignored.
            17 -> {
                val item = target as TimelineEntry?
                val vh = data as TimelineViewHolder
                item?.let {
                    vh.onClickMarkAsReadHeader.markAsRead(it)
                }
            }
            19 -> {
                val item = target as TimelineEntry?
                val vh = data as app.timeline2.TimelineItemViewHolder
                item?.let {
                    vh.onClickMarkAsReadHeader.markAsRead(it)
                }
            }
            20 -> {
                // The post card's translate label: translates the item, or shows its original again.
                val vh = target as app.timeline2.TimelineItemViewHolder
                val item = data as app.model2.TimelineItem
                // The holder decides whether to translate the item or restore its original text.
                vh.onClickTranslate(item)
            }
            21 -> {
                val item = target as TimelineEntry?
                val vh = data as TimelineViewHolder
                item?.let {
                    vh.onClickMarkAsReadHeader.markAsRead(it)
                }
            }
            24 -> {
                val item = target as TimelineEntry?
                val vh = data as TimelineViewHolder
                item?.let {
                    vh.onClickMarkAsReadHeader.markAsRead(it)
                }
            }
            // The clicked app is passed unchanged to the holder's click handler.
            25 -> {
                val item = target as AppsViewHolder
                val clickAbleApp = data as AppResponse
                item.clickHandler.onAppClicked(clickAbleApp)
            }
            else -> throw IllegalArgumentException("ClickDispatcher kind $kind")
        }
    }

}
