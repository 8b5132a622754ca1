package com.quaranix.messenger.android.feature.globalsearch

import android.widget.FrameLayout
import app.databinding.AppBarFrameBinding

/** The frame of activity_global_search that holds the search fragment, under the name this screen reads. */
internal val AppBarFrameBinding.container: FrameLayout get() = frame
