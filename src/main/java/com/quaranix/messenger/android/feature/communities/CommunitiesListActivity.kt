/*
 * Shows communities in a two-tab pager, one tab for all communities and one for invitations, under
 * a toolbar whose icon opens community search. onCreate sets everything up in order. The toolbar
 * becomes the action bar and takes its title from the translation store. Then the pager gets its
 * adapter and the tab layout is bound to it. Finally, intent extras can preselect a tab before the
 * screen state is tracked.
 */
package com.quaranix.messenger.android.feature.communities

import android.os.Bundle
import android.view.View
import onboarding.BaseActivity
import com.quaranix.messenger.android.R
import app.databinding.TabsPagerBinding as ActivityCommunitiesListBinding
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.communities.CommunityPagerAdapter
import app.binding.viewBinding
import javax.inject.Inject
import analytics.TranslationRepository

class CommunitiesListActivity : BaseActivity(6) {
    private val binding by viewBinding(ActivityCommunitiesListBinding::bind)

    val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    @Inject
    lateinit var translationsRepository: TranslationRepository
    /**
     * Lazy, so the adapter is built the first time onCreate reads it rather than when the activity
     * is constructed.
     */
    private val pagerAdapter: CommunityPagerAdapter by lazy { CommunityPagerAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbarBinding.toolbar)
        // Cleared so the bar shows no label until the translated title arrives.
        supportActionBar?.title = null
        val layoutParams = toolbarBinding.toolbar.layoutParams as AppBarLayout.LayoutParams
        // The toolbar scrolls away with the content and comes back on any downward scroll, not
        // only at the top.
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS

        translationsRepository
            .observeString(R.string.communities)
            .observe(this) {
                // Keeps the text after the first space. With no space, indexOf gives -1, so the
                // whole string stays; for example "My Communities" becomes "Communities".
                supportActionBar?.title = it.substring(it.indexOf(' ') + 1)
            }
        toolbarBinding.backButton.setOnClickListener { finish() }
        toolbarBinding.iconView.apply {
            visibility = View.VISIBLE

            setColorFilter(context.getColor(R.color.custom_toolbar_item_tint_color))
            setOnClickListener {
                startCommunitySearchActivity(this@CommunitiesListActivity)
            }
        }

        binding.pager.apply {
            adapter = pagerAdapter
            // Swiping is off, so pages change only through the tabs.
            isUserInputEnabled = false
        }

        binding.tabs.apply {
            setSelectedTabIndicatorColor(context.getColor(R.color.custom_toolbar_item_tint_color))
            tabGravity = TabLayout.GRAVITY_CENTER
            tabMode = TabLayout.MODE_SCROLLABLE
        }

        // Titles are chosen by position, and any position past 1 throws, so the adapter must never
        // have more than two pages.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.all)
                1 -> getString(R.string.title_invites)
                else -> throw Exception("Unknown local type.")
            }
        }.attach()

        if (intent.getBooleanExtra("showInviteList", false)) {
            // The enum's ordinal is used as the tab index, so the tab order must match
            // CommunityLocalType's order.
            binding.tabs.getTabAt(CommunityLocalType.INVITATIONS.ordinal)?.select()
        }

        // Checked after the invite extra, so when both extras are true the All tab ends up
        // selected.
        if (intent.getBooleanExtra("showAllList", false)) {
            binding.tabs.getTabAt(CommunityLocalType.ALL.ordinal)?.select()
        }

        mixpanelManager.trackStateChange("Community List")
    }
}
