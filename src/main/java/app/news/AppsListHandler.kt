/*
 * Acts as a callback that picks its branch from kind. Kind 0 fills the feeds tab adapter from app
 * responses and wires the pager and tab bar, kind 1 shows or hides the tab bar, and every other
 * kind passes a String to setFeedTitle. For kind 0, apps without a name are labelled by key, some
 * keys are gated by feature flags, and then a starting tab is selected. The argument is cast
 * unchecked, so a value of the wrong type for the kind throws ClassCastException.
 */
package app.news

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.evtafen.EvtaFenKind
import app.photo.detail.ViewPagerDispatcher
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.news.FeedsTabListener as TabTitleStrategy

/**
 * Implements the one-argument function type, so an instance can be passed wherever an (Any?) ->
 * Unit callback is expected; kind is fixed at construction.
 */
class AppsListHandler(
    private val fragment: NewsFeedsFragment,
    private val kind: Int,
) : ((Any?) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                // feed apps
                showApps(p1 as List<AppResponse>)
            }
            // p1 must be a non-null Boolean: false gives GONE, which takes no layout space, and
            // true gives VISIBLE.
            1 -> {
                // tab bar visibility
                fragment.binding.tabLayout.visibility = if (!(p1 as Boolean)) View.GONE else View.VISIBLE
            }
            2 -> {
                fragment.setFeedTitle(p1 as String)
            }
            3 -> {
                fragment.setFeedTitle(p1 as String)
            }
            else -> {
                // Any kind other than 0 and 1, including negative ones, is handled exactly like
                // kinds 2 and 3.
                fragment.setFeedTitle(p1 as String)
            }
        }
    }

    private fun showApps(appsToShow: List<AppResponse>) {
        val feedsTabAdapter = fragment.feedsTabAdapter
        val translationsRepository = fragment.translationsRepository
        val viewModel = fragment.viewModel
        appsToShow.forEach { app ->
            if (app.displayName.isNullOrEmpty()) {
                // Unnamed apps whose key is not listed here are dropped, so they never become
                // tabs; added apps keep the order of appsToShow.
                when (app.key) {
                    "timeline" -> {
                        // The same timeline key is labelled as a profile timeline on the user timeline
                        // and as the news feed elsewhere.
                        if (viewModel.feedType == FeedType.USER_TIMELINE) {
                            feedsTabAdapter.addApp(
                                app.copy(
                                    displayName = translationsRepository.getString(
                                        R.string.user_profile_feeds_timeline
                                    ),
                                ),
                            )
                        } else {
                            feedsTabAdapter.addApp(
                                app.copy(
                                    displayName = translationsRepository.getString(
                                        R.string.main_feeds_navigation_newsfeed,
                                    ),
                                ),
                            )
                        }
                    }

                    "blog" -> {
                        feedsTabAdapter.addApp(
                            app.copy(
                                displayName = translationsRepository.getString(
                                    R.string.main_feeds_navigation_blog,
                                ),
                            ),
                        )
                    }

                    "file-library" -> {
                        feedsTabAdapter.addApp(
                            app.copy(
                                displayName = translationsRepository.getString(
                                    R.string.main_feeds_navigation_library,
                                ),
                            ),
                        )
                    }

                    "all_apps" -> {
                        // Kept as a tab, but with displayName set explicitly to null instead of a
                        // translated label.
                        feedsTabAdapter.addApp(
                            app.copy(
                                displayName = null,
                            ),
                        )
                    }

                    "community_info", "page_info", "user_profile" -> {
                        feedsTabAdapter.addApp(
                            app.copy(
                                displayName = translationsRepository.getString(
                                    R.string.main_feeds_navigation_info
                                )
                            )
                        )
                    }

                    "wiki" -> {
                        // Wiki is added with its null or empty name left as it is.
                        feedsTabAdapter.addApp(app)
                    }

                    "content" -> {
                        // Without the engage_css_styles_enabled flag, the content app is left out
                        // entirely.
                        if (viewModel.featureFlags.getBooleanFlag("engage_css_styles_enabled")) {
                            feedsTabAdapter.addApp(app)
                        }
                    }

                    "notifications" -> {
                        feedsTabAdapter.addApp(
                            app.copy(
                                displayName = translationsRepository.getString(
                                    R.string.main_menu_labels_notifications,
                                ),
                            ),
                        )
                    }

                    "stories" -> {
                        val featureFlags = viewModel.featureFlags
                        // The test is inverted: stories is added unless the flags are available
                        // and home_app is on, so unavailable flags still show the tab.
                        if (!(featureFlags.isAvailable() && featureFlags.getBooleanFlag("home_app"))) {
                            feedsTabAdapter.addApp(
                                app.copy(
                                    displayName = translationsRepository.getString(
                                        R.string.main_feeds_navigation_stories,
                                    ),
                                ),
                            )
                        }
                    }
                }
            } else {
                feedsTabAdapter.addApp(app)
            }
        }
        // Called only after the loop, once every app is in the adapter.
        fragment.updateTitle()
        val viewPager = fragment.binding.viewPager
        viewPager.usePagerAdapter()
        // Keeps every page alive off screen, for example a limit of 3 for three apps; the guard is
        // needed because ViewPager2 rejects a limit of 0.
        if (feedsTabAdapter.apps.size > 0) {
            viewPager.offscreenPageLimit = feedsTabAdapter.apps.size
        }
        // A missing arguments bundle or a missing flag counts as false.
        if (fragment.arguments?.getBoolean("editProfileEnabled", false) == true) {
            viewPager.currentItem = feedsTabAdapter.indexOfApp(EvtaFenKind.USER_PROFILE)
            fragment.hostListener?.openUserProfileEdit(EvtaFenKind.USER_PROFILE)
        }
        // These listeners are registered before the starting tab is selected at the end, so that
        // selection reaches them.
        viewPager.registerOnPageChangeCallback(ViewPagerDispatcher(fragment, 3))
        fragment.binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(fragment, 0))
        fragment.binding.tabLayout.addOnTabSelectedListener(PagerTrackingCallback(fragment, 0))
        // TabLayoutMediator.attach throws if the pager has no adapter, which is why
        // usePagerAdapter runs earlier; it then builds one tab per adapter item and keeps tab and
        // page selection in sync.
        TabLayoutMediator(
            fragment.binding.tabLayout,
            fragment.binding.viewPager,
            TabTitleStrategy(fragment),
        ).attach()
        val tabLayout = fragment.binding.tabLayout
        tabLayout.setSelectedTabIndicatorColor(tabLayout.context.getColor(2131099675))
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.isSmoothScrollingEnabled = false
        // start on the requested app, or on the second tab for page and community timelines
        var selectedIndex = 0
        // An explicit initial app kind wins over the feed type; a page timeline with no initial
        // kind starts at index 1, and every other feed type stays at 0.
        val initialAppKind = viewModel.initialAppKind
        if (initialAppKind != null) {
            selectedIndex = feedsTabAdapter.indexOfApp(initialAppKind)
        } else {
            val feedType = viewModel.feedType
            if (feedType == FeedType.PAGE_TIMELINE || feedType == FeedType.COMMUNITY_TIMELINE) {
                selectedIndex = 1
            }
        }
        // getTabAt returns null for an index outside the tabs, such as 1 when only one app was
        // added, and then no tab is selected.
        fragment.binding.tabLayout.getTabAt(selectedIndex)?.select()
    }

    /**
     * With user input disabled, setting currentItem from code still changes the page.
     */
    private fun ViewPager2.usePagerAdapter() {
        adapter = fragment.feedsTabAdapter
        // tabs are switched only through the tab bar, not by swiping
        isUserInputEnabled = false
    }

}
