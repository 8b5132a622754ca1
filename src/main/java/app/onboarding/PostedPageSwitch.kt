package app.onboarding

import androidx.viewpager2.widget.ViewPager2

/**
 * Posted to a pager to switch it to [page] once the current layout pass is over; [kind] names the
 * screen that posts it (6: the news feeds tabs after a configuration change).
 */
class PostedPageSwitch(
    private val page: Int,
    private val kind: Int,
    private val pager: ViewPager2,
) : Runnable {
    override fun run() {
        pager.currentItem = page
    }
}
