package com.quaranix.messenger.android.feature.pagesubscriptiondetail

import android.os.Bundle
import androidx.activity.viewModels
import onboarding.BaseActivity
import app.callbacks.LambdaDispatcher as ActivityFunction
import app.callbacks.ScreenObserver as ActivityObserver
import app.callbacks.ObserverFunctionWrapper
import databinding.ActivityPageSubscriptionDetailBinding
import feed.BackPressHandler
import javax.inject.Inject
import app.images.AvatarImageLoader as PageNavTarget
import app.pageitem.PageViewModel
import app.pageitem.SubscriptionActivityClickListener
import app.binding.viewBinding
import app.news.HomeFeedsFragment

class PageSubscriptionDetailActivity : BaseActivity(5) {
    val binding by viewBinding(ActivityPageSubscriptionDetailBinding::bind)
    val viewModel: PageViewModel by viewModels()

    @Inject
    lateinit var detailRepo: PageNavTarget

    /**
     * Null until something assigns it; back presses then only finish the activity.
     */
    var backHandler: BackPressHandler? = null

    var isTrackingActive = false
    var startedAtMillis = 0L
    var pausedAtMillis = 0L

    /** The page's feeds, added below the header once the page is loaded. */
    var feedsFragment: HomeFeedsFragment? = null

    /** The page's image loader under the name that the page observer reads. */
    val imageLoader: PageNavTarget get() = detailRepo

    /** When the page's content was shown: the start of the visit that onPause reports. */
    var openedAt: Long
        get() = startedAtMillis
        set(value) { startedAtMillis = value }

    override fun onBackPressed() {
        // The handler runs after the default back handling, which may already have finished the
        // activity.
        super.onBackPressed()
        backHandler?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        viewModel.tracker.trackScreen("Page")

        viewModel.page.observe(this, ActivityObserver(this, 7))

        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener(SubscriptionActivityClickListener(this, 0))
        toolbar.navigationIcon?.setTint(getColor(2131100663))

        binding.actionButton.setOnClickListener(SubscriptionActivityClickListener(this, 1))
        // This replaces the navigation listener set above, so only the listener with argument 2
        // takes effect.
        binding.toolbar.setNavigationOnClickListener(SubscriptionActivityClickListener(this, 2))

        viewModel.pageUpdate.observe(this, ObserverFunctionWrapper(11, ActivityFunction(this, 18)))
    }

    override fun onPause() {
        super.onPause()
        // The start time is only zero here unless something sets it, so the reported span can
        // measure from the epoch.
        pausedAtMillis = System.currentTimeMillis()
        // Reports the time spent on the page when tracking is enabled
        viewModel.trackVisitDuration(startedAtMillis, pausedAtMillis)
    }
}
