/*
 * Applies the result of loading an event to the details screen of the activity it holds. One
 * instance is built per kind: kind 0 takes an error flag, and any other kind takes an event or
 * null. invoke casts the value and hands it to the matching private overload. A loaded event fills
 * the header, toolbar, tab pager and reply button, while a null event falls through to the same
 * error layout the flag produces.
 */
package app.event.details

import android.view.View
import app.chat.ui.ViewUtils
import app.event.details.EventTabTitles as MultiCallback
import app.lifecycle2.DimensionUtils
import app.model2.Event
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import app.res.TypefaceHelper
import java.util.Locale

class EventDetailsUiCallback(
    val activity: EventDetailsActivity,
    val kind: Int
) : Function1<Any?, kotlin.Unit> {

    /**
     * The casts choose the private overloads. A value of the wrong type for the kind, or null when
     * kind is 0, makes the cast throw.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> invoke(value as Boolean)
            else -> invoke(value as Event?)
        }
    }

    /**
     * Both outcomes show the detail layout and hide the progress indicator. A false flag stops
     * there and changes nothing else on screen.
     */
    private fun invoke(isError: Boolean): kotlin.Unit {
        val binding = activity.getBinding()
        activity.lifecycleHelper.hideProgress()

        ViewUtils.setVisible(binding.eventDetailLayout, true)

        if (isError) {
            ViewUtils.setVisibleAnimated(binding.eventSubCollapsingToolbarContent, true)
            ViewUtils.setVisible(binding.eventErrorViewContainer, true)

            binding.toolbar.navigationIcon?.setTint(activity.getColor(2131099675))

            activity.setLightStatusBar()
            // In the error state the counter text takes over as the control that calls
            // submitAcceptance, and the reply button is hidden.
            binding.counterText.setOnClickListener { activity.submitAcceptance() }
            ViewUtils.setVisible(binding.replyButton, false)
        }
        return kotlin.Unit
    }

    private fun invoke(result: Event?): kotlin.Unit {
        val binding = activity.getBinding()
        val event = result
        ViewUtils.setVisible(binding.eventDetailLayout, true)
        activity.lifecycleHelper.hideProgress()

        if (event != null) {
            val startDate = event.startDate

            binding.run {
                logoImage.visibility = View.VISIBLE
                shadowView.visibility = View.INVISIBLE
                overlayView.visibility = View.VISIBLE

                // A cover image is requested only when both imageUrls and its cover are present;
                // otherwise no load is started.
                event.imageUrls?.cover?.let { cover ->
                    activity.imageLoader
                        .loadListImage(cover, "XL")
                        .into(logoImage)
                }

                titleText.text = DimensionUtils.formatEventDay(startDate, Locale.getDefault())
                subtitleText.text = DimensionUtils.formatEventTime(startDate, Locale.getDefault())

                collapsingToolbar.apply {
                    title = event.name
                    val typeface = TypefaceHelper.load(context, 2131296256)
                    setCollapsedTitleTypeface(typeface)
                    setExpandedTitleTypeface(typeface)
                }

                // The timeline tab needs both the CREATE_TIMELINE_ITEM permission from feature
                // storage and accessTimeline set on the event's participation permission. A
                // missing participation permission counts as false.
                val isTimelineVisible = activity.getViewModel().featureManager.storage.permissions().contains("CREATE_TIMELINE_ITEM")
                val permission = event.participationPermission
                val hasTimelinePermission = isTimelineVisible && permission?.accessTimeline == true

                val stateAdapter = EventDetailsPagerAdapter(activity, event, hasTimelinePermission)
                activity.eventTabAdapter = stateAdapter
                pager.adapter = stateAdapter
                pager.isUserInputEnabled = false
                pager.offscreenPageLimit = 2

                // The mediator is attached only after the pager has its adapter, because
                // TabLayoutMediator.attach throws when the ViewPager2 has none.
                TabLayoutMediator(
                    tabs,
                    pager,
                    MultiCallback(activity, 25)
                ).attach()

                tabs.setSelectedTabIndicatorColor(tabs.context.getColor(2131099675))
                tabs.tabGravity = 0
                tabs.isSmoothScrollingEnabled = false
            }
        }

        // A null result (no event loaded) shows the error state instead.
        val event2 = event ?: return invoke(true)
        binding.replyButton.apply {
            // 8 is View.GONE and 0 is View.VISIBLE, so the reply button disappears once the event
            // has ended.
            visibility = if (event2.hasEnded()) 8 else 0
            text = activity.getViewModel().eventRepository.statusLabel(event2.status)

            activity.bindActionButton(
                this,
                event2.isParticipantsLimitReached() == true,
                event2.isOngoing() == true,
                event2
            )
        }
        return kotlin.Unit
    }
}
