package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.binding.ViewBindingDelegate
import app.callbacks.TextCallback
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import feature.error.ErrorViewModel
import app.images.AvatarImageLoader
import app.timeline2.ClickSender
import app.timeline2.TimelineBottomSheet
import app.timeline.details.DetailsOptionListener as MoreOptionListener
import listeners.TimelineDetailsListener
import app.model2.Sender
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.moreoptions.MoreOptionItem
import app.recycler.EdgeSpacingItemDecoration
import app.chat.ui.ViewUtils
import app.lifecycle2.UrlResolver
import app.lifecycle2.DimensionUtils.dp
import app.webview.BaseWebFragment
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Base class for timeline detail fragments.
 * Sets up the details list and handles more-option, link and sender clicks.
 */
abstract class BaseTimelineDetailsFragment(contentResId: Int) :
    BaseWebFragment(contentResId),
    TextCallback,
    MoreOptionListener,
    ClickSender {

    val viewModel: TimelineDetailViewModel by activityViewModels()

    @Inject
    lateinit var markwon: io.noties.markwon.Markwon

    @Inject
    lateinit var imageLoader: AvatarImageLoader

    @Inject
    lateinit var imageUrlFormatter: UrlResolver

    @Inject
    lateinit var coilImageLoader: coil.ImageLoader

    @Inject
    lateinit var errorHandler: ErrorViewModel

    lateinit var timelineAdapter: TimelineDetailAdapter
    lateinit var layoutManager: NonScrollingLinearLayoutManager
    lateinit var itemSpacing: EdgeSpacingItemDecoration

    var detailsListener: TimelineDetailsListener? = null
    var moreOptionsListener: ClickSender? = null

    /** The host, told when the user marks the shown item read (a tap on its "mark as read" header). */
    val onClickMarkAsReadHeader: OnTimelineItemClickListener get() = requireActivity() as OnTimelineItemClickListener

    final override fun createViewBindingDelegate() = ViewBindingDelegate(WeakReference(this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host has to be a TimelineDetailsActivity.
        context as TimelineDetailsActivity
        // These casts throw ClassCastException when the host activity lacks either interface, so a
        // wrong host fails at attach time rather than on first use.
        detailsListener = context as TimelineDetailsListener
        moreOptionsListener = context as ClickSender
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        timelineAdapter = TimelineDetailAdapter(imageLoader, this)

        layoutManager = NonScrollingLinearLayoutManager(requireActivity())

        // Item spacing is 4dp, converted to pixels for the current screen density.
        val spacing = dp(4)
        itemSpacing = EdgeSpacingItemDecoration(spacing, 0, true)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Observers registered in onStart use the fragment as owner, so they are removed here
        // explicitly.
        viewModel.mainState.removeObservers(this)
        viewModel.secondaryState?.removeObservers(this)
    }

    final override fun onStart() {
        super.onStart()
        // The main state always replaces the adapter item, including with null when the result has
        // no timeline item.
        // Each loaded state of the item is bound to the fragment's views.
        viewModel.timelineState.removeObservers(this)
        viewModel.mainState.removeObservers(this)
        viewModel.secondaryState?.removeObservers(this)
        viewModel.timelineState.observe(this) { bindTimelineItem(it) }
        viewModel.mainState.observe(this) { main ->
            val item = main.result?.timelineItem
            timelineAdapter.timelineItem = item
        }
        // With no secondary state, only the main state feeds the adapter.
        viewModel.secondaryState?.observe(this) { detail ->
            val item = detail?.details
            item?.let {
                // Detail updates are applied only while the listener reports this page visible. A
                // null listener or a false answer drops the update.
                if (detailsListener?.isPageVisible(it) == true) {
                    timelineAdapter.timelineItem = item
                }
            }
        }
    }

    final override fun onText(url: String) {
        try {
            // Any failure while routing the URL goes to the error handler instead of escaping the
            // click callback.
            urlNavigator.openUrl(url)
        } catch (exception: Exception) {
            errorHandler.handleError(exception)
        }
    }

    final override fun onDeleteOptionSelected(moreOptionItem: MoreOptionItem) {
        navigator.openReportItem(moreOptionItem.id, blockUserOrPost = true)
    }

    final override fun onReportOptionSelected(moreOptionItem: MoreOptionItem) {
        viewModel.reportPost(moreOptionItem.id)
    }

    final override fun onEditOptionSelected(moreOptionItem: MoreOptionItem) {
        navigator.openReportItem(moreOptionItem.id, reportUserOrPost = true)
    }

    final override fun onCopyLinkOptionSelected(moreOptionItem: MoreOptionItem) {
        ViewUtils.copyToClipboard(
            requireContext(),
            "https://" + viewModel.sharedPrefsStorage.getDomain() + "/timeline/item/" + moreOptionItem.id
        )
    }

    /** The header's more icon opens the item's options sheet, as on the timeline. */
    override fun onMoreOptionClicked(item: app.model2.TimelineItem?, view: View) {
        TimelineBottomSheet.showFor(requireActivity(), item ?: return, viewModel.sharedPrefsStorage.permissions, this)
    }

    /** Binds what every detail fragment shows of an item; subclasses bind their own views after it. */
    open fun bindTimelineItem(item: TimelineItemWithMentions) = bindTimelineItemClicks(item)

    open fun bindTimelineItemClicks(timelineItem: TimelineItemWithMentions) {
        // Listeners are bound only when a timeline exists. Each click reads the property again, so
        // a value cleared later is skipped.
        if (timelineItem.timeline != null) {
            view?.findViewById<TextView>(R.id.tvSender)?.setOnClickListener {
                timelineItem.timeline?.let { onSenderClicked(it.sender) }
            }
            view?.findViewById<ImageView>(R.id.ivSenderImage)?.setOnClickListener {
                timelineItem.timeline?.let { onSenderClicked(it.sender) }
            }
        }
    }

    final override fun onSenderClicked(sender: Sender) {
        try {
            navigator.openBelroRel(sender)
        } catch (exception: Exception) {
            errorHandler.handleError(exception)
            // On failure, the exception is reported and errors are taken from the sender error
            // stream for the view's lifetime.
            // This needs a view to exist, because viewLifecycleOwner throws without one.
            viewModel.senderError.removeObservers(viewLifecycleOwner)
            viewModel.senderError.observe(viewLifecycleOwner) {
                errorHandler.handleError(it)
            }
        }
    }

}
