/*
 * Hosts the search results fragment and reacts to picks in the results: a community opens its
 * details and a page opens its subscription detail screen. On first creation it adds the fragment
 * to the container, and it also observes the view model's results.
 */
package com.quaranix.messenger.android.feature.search

import android.os.Bundle
import androidx.activity.viewModels
import onboarding.BaseActivity
import app.callbacks.LambdaDispatcher as ActivityFunction
import app.callbacks.ObserverFunctionWrapper
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import communities.CommunityItemListener
import app.communities.CommunityLambdas
import app.databinding.ActivitySearchBinding
import app.model2.Community
import app.model2.Page
import pages.PageItemListener
import search.SearchFragment
import search.SearchHost
import search.SearchViewModel
import app.binding.viewBinding

class SearchActivity : BaseActivity(10), PageItemListener, CommunityItemListener, SearchHost {

    private val viewModel: SearchViewModel by viewModels()
    // After a recreation it is the results fragment that the fragment manager restored.
    val resultsFragment by lazy {
        // On first creation no SearchFragment exists yet, so a new one is made here and added in
        // onCreate.
        supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull() ?: SearchFragment()
    }
    val binding by viewBinding(ActivitySearchBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added on first creation only; after a configuration change the
        // fragment manager restores it.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // Adds the results fragment to the container
            transaction.add(binding.container.id, resultsFragment, null)
            transaction.commit()
        }

        viewModel.results.observe(this, ObserverFunctionWrapper(18, CommunityLambdas(7)))
    }

    /**
     * If opening the details throws CantAccessCommunitiesException, the activity observes the view
     * model's searchHint instead of navigating; any other exception propagates.
     */
    override fun onCommunitySelected(item: Community) {
        try {
            navigator.openCommunityDetails(item.id)
        } catch (e: CantAccessCommunitiesException) {
            viewModel.searchHint.observe(this, ObserverFunctionWrapper(18, ActivityFunction(this, 25)))
        }
    }

    /**
     * Pages have no access check here, so the id goes straight to the navigator.
     */
    override fun onPageSelected(pageItem: Page) {
        navigator.openPageSubscriptionDetail(pageItem.id)
    }
}
