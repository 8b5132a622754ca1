/*
 * Abstract base for per-orientation measurement helpers: subclasses supply the decorated sizes,
 * paddings, modes and layout callbacks, while the base keeps the last recorded total space and two
 * slots typed Any. Which kinds those slots hold depends on the constructor used.
 * getTotalSpaceChange is the only concrete method and compares getTotalSpace() with
 * lastTotalSpace. The companion factory maps orientation 0 or 1 to a CommentViewModel and rejects
 * any other value.
 */
package app.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.db.SqliteConnection
import app.recyclerview.CommentViewModel
import app.state.SavedState

abstract class OrientationHelper {
    var lastTotalSpace: Int = 0

    /**
     * Holds a Rect, an AppInfo or a String, depending on which constructor ran.
     */
    val tmpRect: Any
    /**
     * Holds a RecyclerView layout manager, an ArticleTarget or the identityHash string; may be
     * null.
     */
    val layoutManager: Any?

    constructor(layoutManager: ArticleTarget?) {
        // Starting at 0 rather than MIN_VALUE means getTotalSpaceChange reports the whole current
        // space, e.g. 800 gives 800.
        this.lastTotalSpace = 0
        this.tmpRect = AppInfo()
        this.layoutManager = layoutManager
    }

    constructor(lastTotalSpace: Int, identityHash: String, legacyIdentityHash: String) {
        this.lastTotalSpace = lastTotalSpace
        this.layoutManager = identityHash
        this.tmpRect = legacyIdentityHash
    }

    constructor(layoutManager: RecyclerView.LayoutManager?) {
        // MIN_VALUE marks that no total space is recorded yet, so getTotalSpaceChange returns 0.
        this.lastTotalSpace = Integer.MIN_VALUE
        this.tmpRect = Rect()
        this.layoutManager = layoutManager
    }

    abstract fun addDisappearingView(paramView: SqliteConnection?)

    abstract fun createSavedState(paramView: SqliteConnection?): SavedState
    abstract fun getDecoratedEnd(paramView: View?): Int

    abstract fun getDecoratedMeasurement(paramView: View?): Int

    abstract fun getDecoratedMeasurementInOther(paramView: View?): Int

    abstract fun getDecoratedStart(paramView: View?): Int

    abstract fun getDecoratedMeasurementOther(paramView: View?): Int

    abstract fun getDecoratedMeasurementInOther2(paramView: View?): Int

    abstract fun getEnd(): Int

    abstract fun getStartAfterPadding(): Int

    abstract fun getEndAfterPadding(): Int

    abstract fun getMode(): Int

    abstract fun getModeInOther(): Int

    abstract fun getTotalSpace(): Int


    // Integer.MIN_VALUE means no total space has been recorded yet.
    open fun getTotalSpaceChange():Int{
      // Without this check, getTotalSpace() minus MIN_VALUE would overflow Int and give a meaningless
      // change.
      if(Integer.MIN_VALUE == this.lastTotalSpace){
         return 0
      } else {
        // Example: lastTotalSpace 1000 and getTotalSpace() 1200 give a change of 200.
        return this.getTotalSpace() -this.lastTotalSpace
      }

    }

    abstract fun getStartAfterPaddingInOther():Int

    abstract fun offsetChildren(paramInt:Int)

    abstract fun removeDisappearingView(paramView: SqliteConnection?)

    abstract fun onDetach(paramView: SqliteConnection?)

    abstract fun onLayoutChildren(paramView: SqliteConnection?)

    abstract fun onLayoutCompleted(paramView: SqliteConnection?)

    abstract fun onMeasure(paramView: SqliteConnection?)



    companion object {
        @JvmStatic
        fun createOrientationHelper(
            paramLayoutManager: RecyclerView.LayoutManager?,
            paramOrientation: Int
        ): OrientationHelper {
            // Both valid values pass straight through to CommentViewModel; an orientation of 2
            // throws IllegalArgumentException.
            when (paramOrientation) {
                1 -> {
                    return CommentViewModel(paramLayoutManager, 1)
                }
                0 -> {
                    return CommentViewModel(paramLayoutManager, 0)
                }
                else -> {
                    throw IllegalArgumentException("invalid orientation")
                }

            }
        }
    }
}
