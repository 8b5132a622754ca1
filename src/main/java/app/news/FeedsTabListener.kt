/*
 * Sets up the tabs that a TabLayoutMediator creates for the news feeds fragment, and restores
 * saved form-app state into that fragment and its view model. Both methods read the fragment they
 * were given for its view model, tab adapter and JSON decoder. Tab labels come from the adapter's
 * apps by position, and restored fields go both to the fragment's items and into the view model's
 * map, keyed by app id.
 */
package app.news

import android.os.Bundle
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import model.response.FormAppFieldsResponseItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import timber.log.Timber
import kotlinx.serialization.decodeFromString

class FeedsTabListener(val feedsFragment: NewsFeedsFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(currentTab: TabLayout.Tab, index: Int) {
        // Only the first tab can become an icon tab. On a page or community timeline it gets the
        // pen icon and no text; for example, index 0 on COMMUNITY_TIMELINE returns right after
        // setIcon.
        if (index == 0) {
            val feedType: FeedType? = feedsFragment.viewModel.feedType
            if (feedType === FeedType.PAGE_TIMELINE ||
                feedType === FeedType.COMMUNITY_TIMELINE
            ) {
                // The tab's icon; the tab layout and the tab view follow.
                currentTab.setIcon(feedsFragment.requireContext().getDrawable(R.drawable.ic_pen))
                return
            }
        }
        // Every other tab takes the display name of the adapter's app at the same position, so
        // apps must hold an entry for each index the mediator asks for.
        currentTab.setText(
            feedsFragment.feedsTabAdapter.apps[index].displayName
        )
    }

    fun restoreMixpanelData(savedInstanceState: Bundle) {
        // getBoolean gives false when the key is absent.
        val valid = savedInstanceState.getBoolean("submission_limit")
        val appId = savedInstanceState.getString("app_id")
        val data: ArrayList<String>? = savedInstanceState.getStringArrayList("form_app_state")
        var fieldsList: List<FormAppFieldsResponseItem>? = null
        val obj = savedInstanceState.getString("form_app_fields_data")
        if (obj != null) {
            try {
                fieldsList = feedsFragment.json
                    .decodeFromString<List<FormAppFieldsResponseItem>?>(obj)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // items can get null here, while the tracking data below gets an empty list instead.
        feedsFragment.items = fieldsList
        val mixPanelTrackingData: FeedsViewModel.MixPanelTrackingData = FeedsViewModel.MixPanelTrackingData(
            valid,
            data,
            fieldsList ?: emptyList()
        )
        val viewModel = feedsFragment.viewModel
        // Without a saved app id nothing is written to the view model's map, but the fragment's
        // items were still set above.
        if (appId != null) {
            viewModel.entitiesState.value.put(
                appId,
                mixPanelTrackingData
            )
        }
    }
}
