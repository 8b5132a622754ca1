/*
 * Shows the notifications feed in a single HomeFeedsFragment under a toolbar titled from the
 * "senderName" intent extra. Back navigation finishes the activity. In onCreate it reuses a
 * fragment already held under the container tag, which happens after recreation, and otherwise
 * builds a new one with the notifications feed type.
 */
package com.quaranix.messenger.android.feature.home.notifications

import onboarding.BaseActivity
import app.executors.AppBarScaffold
import app.databinding.ActivityOtherAppsBinding
import app.news.FeedType
import app.news.HomeFeedsFragment
import android.os.Bundle

class NotificationsActivity : BaseActivity(23) {
    private val binding by AppBarScaffold.activityViewBinding(this, ActivityOtherAppsBinding::inflate)
    private lateinit var feedsFragment: HomeFeedsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // A missing extra gives an empty title.
        supportActionBar?.setTitle(intent.getStringExtra("senderName") ?: "")
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        feedsFragment =
            (supportFragmentManager.findFragmentByTag("tag_feeds_container_fragment")
                ?: HomeFeedsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("feedType", FeedType.NOTIFICATIONS_FEED)
                    }
                }) as HomeFeedsFragment

        // A fragment restored by the manager is already added, so this check stops a second copy
        // being added.
        if(!feedsFragment.isAdded){
            supportFragmentManager.beginTransaction().apply {
                add(binding.contentLayout.id, feedsFragment, "tag_feeds_container_fragment")
                commit()
            }
        }
    }
}
