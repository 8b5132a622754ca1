package app.event.details

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranix.messenger.android.feature.events.EventDetailsActivity

/**
 * Names the event screen's two tabs: the event's info first, then its timeline. The second argument is
 * the kind of the merged callback that held this before; only the event screen's kind is created.
 */
class EventTabTitles(private val activity: EventDetailsActivity, @Suppress("UNUSED_PARAMETER") kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.getViewModel().translate(if (position == 1) 2131952799 else 2131952595)
    }
}
