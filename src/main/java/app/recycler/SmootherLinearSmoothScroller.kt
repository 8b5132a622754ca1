/*
 * Smooth scroller that takes scroll direction from its SmootherScrollingLinearLayoutManager and
 * times each move from a duration fixed at construction. calculateTimeForDeceleration scales that
 * duration by dx relative to baseDistance. When scrolling down with scrolling enabled, target
 * views are shifted by screenHeight minus 180 dp before the base fit. Negative action durations
 * are made positive before the base class uses them.
 */
package app.recycler

import android.content.Context
import android.graphics.PointF
import android.util.TypedValue
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import kotlin.math.abs

internal class SmootherLinearSmoothScroller(
  private val manager: SmootherScrollingLinearLayoutManager,
  context: Context,
  private val baseDistance: Int,
  baseDuration: Int
) : LinearSmoothScroller(context) {

  private val duration: Int

  init {
    // Compute the duration from the time it takes to move the baseDistance.
    val speedPerPixel = calculateSpeedPerPixel(context.resources.displayMetrics)
    // Example: baseDistance 500 at 0.1 ms per px gives 50 ms. Distances of 10000 or more take
    // baseDuration instead, and both results are at least 1.
    duration = if (baseDistance < 10000) {
      // Shorter distances use the time for 1 px to compute the duration.
      abs(baseDistance * speedPerPixel).toInt().coerceAtLeast(1)
    } else {
      baseDuration.coerceAtLeast(1)
    }
  }

  override fun calculateDtToFit(
    viewStart: Int,
    viewEnd: Int,
    boxStart: Int,
    boxEnd: Int,
    snapPreference: Int
  ): Int {
    val target = mTargetVector

    // only in case of scroll down
    val offset =
      if (manager.scrollEnabled && target != null && target.y != 0f && target.y > 0) {
        val targetCenter = manager.screenHeight
        val centerItemHeight = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          180f,
          manager.displayMetrics
        ).toInt()
        // Example: at density 3, 180 dp is 540 px, so a screenHeight of 2000 shifts the view by
        // 1460 px.
        targetCenter - centerItemHeight
      } else {
        0
      }
    return super.calculateDtToFit(viewStart + offset, viewEnd + offset, boxStart, boxEnd, snapPreference)
  }

  override fun calculateTimeForDeceleration(dx: Int): Int {
    // Example: duration 300, baseDistance 1000 and dx 250 give 75 ms, with a floor of 1.
    val proportion = dx.toFloat() / baseDistance
    return abs(duration * proportion).toInt().coerceAtLeast(1)
  }

  override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
    return manager.computeScrollVectorForPosition(targetPosition)
  }

  override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: Action) {
    if (action.duration < 0) {
      action.duration = abs(action.duration).coerceAtLeast(1)
    }

    super.onSeekTargetStep(dx, dy, state, action)
  }

  override fun updateActionForInterimTarget(action: Action) {
    if (action.duration < 0) {
      action.duration = abs(action.duration).coerceAtLeast(1)
    }

    super.updateActionForInterimTarget(action)
  }
}
