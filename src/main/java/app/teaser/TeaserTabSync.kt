/*
 * Mirrors a ViewPager2 position onto a TabLayout holding one non-clickable dot tab per page.
 * attach may run only once: it builds the dots and registers this callback. onPageSelected only
 * records the position, and the dot moves when scrolling settles back to idle.
 */
package app.teaser

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TeaserTabSync(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val pageCount: Int,
) : ViewPager2.OnPageChangeCallback() {

    private var dots = java.util.ArrayList<TabLayout.Tab>()

    private var scrollState = ViewPager2.SCROLL_STATE_IDLE

    private var scrollPosition = 0

    fun attach() {
        // A non-empty dots list means attach already ran.
        check(dots.size <= 0) { "Already attached!" }
        tabLayout.removeAllTabs()
        for (index in 0 until pageCount) {
            val tab = tabLayout.newTab().apply {
                view.isClickable = false
            }
            // Only the first added tab is selected.
            tabLayout.addTab(tab, index, tabLayout.tabCount == 0)
            dots.add(tab)
        }
        viewPager.registerOnPageChangeCallback(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
        val prevState = scrollState
        scrollState = state

        if (state == ViewPager2.SCROLL_STATE_IDLE && prevState != ViewPager2.SCROLL_STATE_IDLE) {
            // Maps pager positions past pageCount back to a dot. For example, with 3 pages
            // position 301 selects dot 1.
            val index = scrollPosition % pageCount
            tabLayout.selectTab(dots[index], true)
        }
    }

    override fun onPageSelected(position: Int) {
        scrollPosition = position
    }
}
