package app.news

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment

/** Receives a form app's tracking data ("mixpanel_tracking_data") and keeps it on the feeds screen's view model. */
class TrackingResultListener(val feedsFragment: NewsFeedsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FeedsTabListener(feedsFragment).restoreMixpanelData(result)
    }
}
