package com.quaranix.messenger.android.feature.globalsearch

import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import app.databinding.AppBarFrameBinding
import app.databinding.ViewHomeToolbarBinding

/** The frame of activity_global_search that holds the search fragment, under the name this screen reads. */
internal val AppBarFrameBinding.container: FrameLayout get() = frame

/** The toolbar of view_home_toolbar, which this screen installs as its action bar. */
internal val ViewHomeToolbarBinding.toolbar: Toolbar get() = homeFragmentToolbar
