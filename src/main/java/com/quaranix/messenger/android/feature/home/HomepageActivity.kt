/*
 * Opens the homepage: the toolbar becomes the action bar with its navigation click handled, the
 * view model loads the page named by the intent's slug, and the view model's sender item is
 * observed while this activity lives.
 */
package com.quaranix.messenger.android.feature.home

import android.os.Bundle
import androidx.activity.viewModels
import app.callbacks.ObserverAdapter
import app.content.OtherAppsBinder
import app.executors.AppBarScaffold
import app.handlers.UnselectObserver
import app.homepage.HomepageFragment
import app.homepage.HomepageViewModel
import onboarding.BaseActivity
import app.onboarding.OnBoardingClickListener

class HomepageActivity : BaseActivity(21) {

    private val binding by AppBarScaffold.viewBinding(this, OtherAppsBinder.bindFunction)
    private val viewModel: HomepageViewModel by viewModels()
    lateinit var viewModelFactory: HomepageFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(OnBoardingClickListener(this, 21))

        // A missing extra becomes an empty string, so loadHomepage never gets null.
        val translation: String = intent.getStringExtra("home_page_slug").orEmpty()

        viewModel.loadHomepage(translation)

        viewModel.senderItem.observe(this, ObserverAdapter(UnselectObserver(this, 21), 0))
    }
}
