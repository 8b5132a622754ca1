package search

import android.widget.FrameLayout
import app.databinding.FrameLayoutBinding2

/** The frame of activity_search that the filter screen is added to over the results (FilterClickListener). */
internal val FrameLayoutBinding2.fragmentContainer: FrameLayout get() = frameLayout
