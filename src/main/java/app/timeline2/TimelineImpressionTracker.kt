/*
 * TimelineImpressionTracker is a Runnable whose kind chooses its work: kind 0 starts the
 * fragment's auto-refresh scheduling. Any other kind scans the visible RecyclerView rows and
 * launches impression tracking for each timeline item that is mostly visible.
 */
package app.timeline2

import android.graphics.Rect
import app.logging.Logger
import kotlinx.coroutines.launch

internal class TimelineImpressionTracker(private val fragment: TimelineFragment, private val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> fragment.run {
        scheduleAutoRefresh()
      }

      else -> fragment.run {
        try {
          binding.root
          val layoutManager = layoutManagerLazy.value
          // The range is inclusive of both the first and the last visible positions.
          val visibleCardIndices = layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
          val rvVisibleRect = Rect()
          binding.recyclerView.getGlobalVisibleRect(rvVisibleRect)

          for (i in visibleCardIndices) {
            layoutManager.findViewByPosition(i)?.let { child ->
              // Make sure to take the ViewHolder, not the View itself
              val holder = binding.recyclerView.findContainingViewHolder(child)
              // Rows whose holder is not a BaseTimelineItemViewHolder are skipped.
              val itemHolder = if (holder is BaseTimelineItemViewHolder) {
                binding.recyclerView.findContainingViewHolder(child) as BaseTimelineItemViewHolder
              } else {
                null
              }

              if (holder != null && itemHolder != null) {
                val rect = Rect()
                val isVisible = child.getLocalVisibleRect(rect)
                // The visible share is visible height over measured height; 150 of 200 px gives
                // 75.0, which meets the threshold.
                val visiblePercentage = if (isVisible) {
                  (rect.height().toDouble() / child.measuredHeight) * 100
                } else {
                  0.0
                }

                if (visiblePercentage >= 75.0) {
                  // launch runs in the fragment's coroutine scope, one coroutine per qualifying
                  // row.
                  launch {
                    trackItemImpression(child, holder, itemHolder)
                  }
                }
              }
            }
          }

        } catch (t: Throwable) {
          // Any failure during the scan is logged and swallowed, so the posted runnable does not
          // crash.
          Logger.e(t)
        }
      }
    }
  }

}
