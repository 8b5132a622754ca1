/*
 * Shows a screen of page subscriptions as tabs over a pager, under a detail toolbar whose back and
 * close buttons both finish the activity. onCreate makes the toolbar the action bar and takes its
 * title from the translation repository. It then gives the pager its adapter, styles the tabs, and
 * attaches a mediator that ties tabs to pager positions. The intent flag show_all_pages_first
 * makes the pager open on its second item instead of the first.
 */
package com.quaranix.messenger.android.feature.pagesubscription

import android.os.Bundle
import android.view.View
import onboarding.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.ActivityCallbacks
import databinding.ActivityPageSubscriptionBinding
import databinding.ViewDetailScreenToolbarBinding
import javax.inject.Inject
import app.pages.PagesPagerAdapter
import app.pages.PageSubscriptionClickListener
import analytics.TranslationRepository
import app.binding.viewBinding

class PageSubscriptionActivity : BaseActivity(4) {
    private val binding by viewBinding(ActivityPageSubscriptionBinding::bind)
    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)
    /**
     * Built on first access in onCreate, so there is one adapter per activity instance, with this
     * activity passed to its constructor.
     */
    private val pagerAdapter by lazy { PagesPagerAdapter(this) }

    @Inject
    lateinit var translationRepo: TranslationRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setTitle(null)

        // Defaults to false when the extra is absent, which leaves the pager on its first item.
        val showAllPagesFirst = intent.getBooleanExtra("show_all_pages_first", false)

        val appBar = toolbarBinding.toolbar
        // The toolbar becomes the action bar. Its scroll flags make it scroll away with the
        // content and come back on any upward scroll; the layout-params cast requires the
        // toolbar's parent to be an AppBarLayout.
        setSupportActionBar(appBar)
        (appBar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS

        toolbarBinding.title.text = translationRepo.getString(2131952429)
        toolbarBinding.closeButton.setOnClickListener { finish() }

        val backButton = toolbarBinding.backButton
        backButton.visibility = View.VISIBLE
        backButton.setColorFilter(backButton.context.getColor(2131099675))
        backButton.setOnClickListener { finish() }
        // The toolbar's other icon (toolbar_binding_3) opens the pages search.
        findViewById<View>(2131362336)?.setOnClickListener(PageSubscriptionClickListener(this, 1))

        binding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through tab taps or by setting currentItem in code.
        binding.viewPager.isUserInputEnabled = false

        binding.tabLayout.setSelectedTabIndicatorColor(binding.tabLayout.context.getColor(2131099675))
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        // This is set before the mediator attaches, so the tab it selects on attach matches pager
        // item 1.
        if (showAllPagesFirst) {
            binding.viewPager.currentItem = 1
        }

        // Links the tabs to the pager pages
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ActivityCallbacks(this, 11)).attach()

        // Sent on every creation, including recreations after a configuration change.
        mixpanelManager.track("Page List")
    }
}
