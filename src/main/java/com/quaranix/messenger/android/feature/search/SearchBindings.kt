package com.quaranix.messenger.android.feature.search

import android.widget.FrameLayout
import app.databinding.ActivitySearchBinding

/** The frame of activity_search that holds the results fragment, under the name this screen reads. */
internal val ActivitySearchBinding.container: FrameLayout get() = frameLayout
