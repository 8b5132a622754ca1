/*
 * Shows one app's feed under a toolbar titled with the sender name from the intent, with back
 * navigation. A HomeFeedsFragment fills the content layout. One already registered under the tag,
 * for example after recreation, is reused, and otherwise a new one is built from the intent extras
 * and added.
 */
package com.quaranix.messenger.android.feature.apps

import android.os.Bundle

import onboarding.BaseActivity

import databinding.ActivityOtherAppsBinding

import app.news.FeedType
import app.news.HomeFeedsFragment

import app.binding.viewBinding

class OtherAppsActivity : BaseActivity(25) {

    private var feedsFragment: HomeFeedsFragment? = null

    private val binding by viewBinding(ActivityOtherAppsBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // A missing extra gives an empty title instead of null.
        supportActionBar?.title = intent.getStringExtra("senderName").orEmpty()

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val feedsFragment = supportFragmentManager
            .findFragmentByTag("tag_feeds_container_fragment") as HomeFeedsFragment?
        val actualFeedsFragment = feedsFragment ?: HomeFeedsFragment().apply {
            // The intent's own extras bundle gets feedType SINGLE_APP and becomes the fragment
            // arguments. With no extras at all, the arguments are null and no feed type is set.
            arguments = intent.extras?.apply {
                putSerializable("feedType", FeedType.SINGLE_APP)
            }
        }

        this.feedsFragment = actualFeedsFragment

        // A reused fragment is already added, so it is not added a second time.
        if (!actualFeedsFragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                binding.contentLayout.id,
                actualFeedsFragment,
                "tag_feeds_container_fragment"
            )
            transaction.commit()
        }
    }

}
