package com.quaranix.messenger.android.feature.globalsearch

import android.os.Bundle
import app.executors.AppBarScaffold
import onboarding.BaseActivity
import app.search2.ActivityGlobalSearchBinder
import app.search2.SearchFragment
import app.search2.ViewHomeToolbarBinder
import app.search2.header

/**
 * Description: This class is used to handle global search activity in the app.
 */
class GlobalSearchActivity : BaseActivity(19) {

    val binding by AppBarScaffold.viewBinding(
        this,
        ActivityGlobalSearchBinder
    )

    val toolbarBinding by AppBarScaffold.viewBinding(
        this,
        ViewHomeToolbarBinder
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = SearchFragment()

        // The toolbar must be installed as the action bar before supportActionBar is read,
        // otherwise the apply block below does nothing.
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar?.apply {
            // The fragment's toolbar shows the back button and the title (SearchFragment.hideHomeContent).
            title = null
            show()
            setCustomView(null)
        }
        // That back button leaves the screen (the action bar's up arrow, which nothing handles, stays off).
        toolbarBinding.header.backButton.setOnClickListener { finish() }

        supportFragmentManager.beginTransaction().apply {
            replace(binding.container.id, fragment)
            // The full-screen state is set only after the transaction commits, so the fragment is
            // attached when it receives it.
            runOnCommit { fragment.setFullScreenState(true) }
        }.commit()
    }
}
