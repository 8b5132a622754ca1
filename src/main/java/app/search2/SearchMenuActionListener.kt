/*
 * Handles expanding and collapsing a search menu item for three screens: the search screen (mode
 * 0), a listing (mode 1) and a filter screen (any other mode). Expanding hides the home activity's
 * bottom navigation. Collapsing shows it again, and for the search and listing screens it also
 * stops or resets the search and restores their idle content. Every branch returns true, so the
 * item is always allowed to expand or collapse.
 */
package app.search2

import android.view.MenuItem
import android.view.View

import base.BaseFragment

import com.quaranix.messenger.android.feature.home.HomeActivity

import filter.FilterFragment

import listing.ListingFragment

/**
 * Reacts to a search menu item being expanded or collapsed; [mode] selects the owning screen.
 */
class SearchMenuActionListener(
    @JvmField val mode: Int,
    @JvmField val owner: BaseFragment,
) : MenuItem.OnActionExpandListener {

    override fun onMenuItemActionExpand(item: MenuItem): Boolean = when (mode) {
        0 -> {
            (owner as SearchFragment).onSearchExpanded()
            true
        }
        1 -> {
            val fragment = owner as ListingFragment
            // The bottom bar changes only when the host from W() is a HomeActivity; on other hosts
            // only the soft input mode changes.
            if (fragment.W() != null && fragment.W() is HomeActivity) {
                (fragment.W() as HomeActivity?)!!.binding.bottomNavigation.visibility =
                    View.GONE
            }
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes around the keyboard while
            // searching; collapsing switches to 32, SOFT_INPUT_ADJUST_PAN.
            fragment.W()?.window?.setSoftInputMode(16)
            true
        }
        else -> {
            (owner as FilterFragment).W()?.let { (it as HomeActivity).binding.bottomNavigation.visibility = android.view.View.GONE }
            true
        }
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean = when (mode) {
        0 -> {
            val fragment = owner as SearchFragment
            // The job is cancelled before the results are cleared, so a search still in flight is
            // stopped first.
            val job = fragment.viewModel.searchJob
            if (job != null) {
                job.cancel()
            }

            if (fragment.W() != null && fragment.W() is HomeActivity) {
                val homeActivity = fragment.W() as HomeActivity
                // 0 is View.VISIBLE.
                homeActivity.binding.bottomNavigation.visibility = 0
            }

            fragment.clearResults()
            val filterMenuItem = fragment.filterMenuItem
            filterMenuItem?.isVisible = false
            fragment.binding.defaultContent.visibility = 0
            fragment.binding.searchHeader.setBackgroundResource(2131100663)
            fragment.showDefaultContent(true)
            true
        }
        1 -> {
            val fragment = owner as ListingFragment
            fragment.W()?.window?.setSoftInputMode(32)
            if (fragment.W() != null && fragment.W() is HomeActivity) {
                (fragment.W() as HomeActivity?)!!.binding.bottomNavigation.visibility = 0
            }
            fragment.searchDisposables.c()
            // An empty term resets the listing's search once the menu closes.
            fragment.viewModel.search("")
            true
        }
        else -> {
            (owner as FilterFragment).W()?.let { (it as HomeActivity).binding.bottomNavigation.visibility = android.view.View.VISIBLE }
            true
        }
    }
}
