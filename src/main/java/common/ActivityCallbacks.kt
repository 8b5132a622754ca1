package common

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity

/**
 * Names the tabs of PageSubscriptionActivity's pager (variant 11), in PagesPagerAdapter's order: the subscribed
 * pages, then all pages.
 */
class ActivityCallbacks(
    private val activity: PageSubscriptionActivity,
    private val variant: Int,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.translationRepo.getString(
            if (position == 0) R.string.pages_tab_subscribed else R.string.pages_tab_all
        )
    }
}
