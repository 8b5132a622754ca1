package search

import android.widget.FrameLayout
import app.databinding.ActivitySearchBinding

/** The frame of activity_search that the filter screen is added to over the results (FilterClickListener). */
internal val ActivitySearchBinding.fragmentContainer: FrameLayout get() = frameLayout
