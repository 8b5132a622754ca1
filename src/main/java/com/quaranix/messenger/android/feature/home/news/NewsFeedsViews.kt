package com.quaranix.messenger.android.feature.home.news

import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabPagerBinding
import com.google.android.material.tabs.TabLayout

// The names under which NewsFeedsFragment reads the views of its tab pager (TabPagerBinding).
internal val TabPagerBinding.tabLayout: TabLayout get() = tabs
internal val TabPagerBinding.viewPager: ViewPager2 get() = pager
