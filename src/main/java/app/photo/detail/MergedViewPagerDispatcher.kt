package app.photo.detail

import androidx.viewpager2.widget.ViewPager2
import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * Modes of ViewPagerDispatcher, an R8-merged page change callback, that no file of the tree creates: 1 (a
 * ViewPager2-internal X4.c_2 object) and 2 (ViewPager2's own dispatch to a callback list). They are library
 * code; they go back into ViewPagerDispatcher as a creating site comes in.
 */
class MergedViewPagerDispatcher(
    val target: Any?,
    val mode: Int
) : ViewPager2.OnPageChangeCallback() {

    // Dispatches every event to a list of registered callbacks.
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 2)

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            1 -> {
                (target as X4.c_2).b(false)
            }
            // Callbacks must not be added or removed while iterating; the list iterator's
            // concurrent modification is rethrown as a state error.
            2 -> try {
                target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (callback in target) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    /**
     * Only the list dispatcher forwards scroll offsets; other modes ignore them.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            2 -> try {
                target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (callback in target) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            1 -> {
                (target as X4.c_2).b(false)
            }
            2 -> try {
                target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (callback in target) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }
}
