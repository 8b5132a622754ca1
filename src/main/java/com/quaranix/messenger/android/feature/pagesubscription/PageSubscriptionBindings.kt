package com.quaranix.messenger.android.feature.pagesubscription

import app.databinding.TabPagerBinding
import app.databinding.ToolbarBinding

/* The names under which PageSubscriptionActivity reads the views of its bindings. */
val TabPagerBinding.tabLayout get() = tabs
val TabPagerBinding.viewPager get() = pager
val ToolbarBinding.title get() = titleView
val ToolbarBinding.closeButton get() = iconView
