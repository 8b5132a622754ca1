package com.quaranix.messenger.android.feature.home.timeline.details

import android.view.View

/* Show and hide, as TimelineDetailsActivity switches its shared-content views. */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
