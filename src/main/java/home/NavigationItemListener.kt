package home

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.quaranix.messenger.android.feature.home.HomeActivity

/**
 * The home screen's bottom navigation listener: a selected item shows its tab's fragment and becomes the
 * view model's current tab; a reselected item leaves the tab as it is.
 */
class NavigationItemListener(private val activity: HomeActivity) :
    NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tab = activity.tabs.find { it.tab.itemId == item.itemId } ?: return false
        val content = tab.content ?: return false
        activity.showFragment(content)
        activity.viewModel.currentTab.value = item.itemId
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {}
}
