/*
 * Hosts the home feeds screen: a tab pager of feed pages whose adapter is built in onViewCreated
 * from view model data, while two view model streams are observed to fill it. The host
 * HomeActivity's toolbar title, floating action button and app bar lift are updated from onStart,
 * and readiness is forwarded to the visible page. Most methods reach into HomeActivity and quietly
 * do nothing under any other host. Because feedsTabAdapter is lateinit, every method that reads it
 * needs onViewCreated to have run first.
 */
package com.quaranix.messenger.android.feature.home.news

import app.onboarding.HiltBaseFragment
import app.onboarding.PostedPageSwitch
import app.chat.ui.ViewUtils
import app.deeplink.ScopedFragment
import app.databinding.FragmentHomeFeedsBinding
import app.executors.AppBarScaffold
import app.news.AppBarLiftUpdater
import app.news.AppPagerAdapter
import app.news.AppsListHandler
import app.news.FeedItemMarkerC
import app.news.TrackingResultListener
import app.timeline2.TimelineFragment
import analytics.CacheListener
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import androidx.fragment.app.viewModels
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider

class NewsFeedsFragment : HiltBaseFragment(19) {
      /**
       * Nullable list whose default is an empty list rather than null.
       */
      var items: List<model.response.FormAppFieldsResponseItem>? = emptyList()

    /**
     * Set in onAttach only when the host context implements FeedItemMarkerC; otherwise it stays
     * null.
     */
    var hostListener: FeedItemMarkerC? = null
    @Inject
    lateinit var translationsRepository: CacheListener
    @Inject
    lateinit var json: Json
    private var app: AppResponse? = null
    /** The app of the current tab, as the home feeds tab reads it. */
    var appResponse: AppResponse?
        get() = app
        set(value) { app = value }
    /**
     * Applied to the activity app bar in onResume only when non-null.
     */
    var outlineProvider: ViewOutlineProvider? = null
    val viewModel: FeedsViewModel by viewModels()
    /**
     * Created in onViewCreated; any read before then throws because the property is lateinit.
     */
    lateinit var feedsTabAdapter: AppPagerAdapter
    val binding by AppBarScaffold.viewBinding(this, FragmentHomeFeedsBinding::bind)

    // Polls every 50 ms, at most 100 times, until the activity is attached and the tabs are filled.
    suspend fun waitForTabs() {
        // The longest wait is 100 × 50 ms, about 5 seconds; after that it returns without an error
        // even if the tabs are still empty.
        var maxTries = 0
        while ((activity == null || feedsTabAdapter.apps.size == 0) && maxTries < 100) {
            delay(50)
            maxTries++
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Child pages send results under this key, and the listener is bound to the view
        // lifecycle.
        childFragmentManager.setFragmentResultListener("mixpanel_tracking_data", viewLifecycleOwner, TrackingResultListener(this))
        feedsTabAdapter = AppPagerAdapter(this, viewModel.feedType,
            viewModel.senderName, viewModel.senderAvatar,
            viewModel.featureManager.storage.globalPermissions.contains("CREATE_TIMELINE_ITEM"))
        viewModel.feedItems.observe(viewLifecycleOwner, AppsListHandler(this, 0))
        viewModel.hasMinimumItems.observe(viewLifecycleOwner, AppsListHandler(this, 1))
    }

    override fun onStart() {
        super.onStart()
        updateTitle()
        updateFloatingActionButton()
        // AppBarLiftUpdater runs inside a coroutine, so its update may suspend without holding up
        // onStart.
        launch { AppBarLiftUpdater(this@NewsFeedsFragment).update() }
    }

    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.let { homeActivity ->
            val appBar = homeActivity.binding.appBar
            appBar.isLiftOnScroll = true
            outlineProvider?.let { appBar.outlineProvider = it }
        }
    }

    override fun onPrepared() {
        if (isAdded) {
            // Child pages are found by the tag "f" plus the pager position; for position 2 that
            // tag is "f2".
            val activeFragment = childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
            if (activeFragment is ScopedFragment && activeFragment.isAdded)
                activeFragment.onPrepared()
        }
    }

    fun updateTitle() {
        if (activity !is HomeActivity) return
        // Only a single-tab feed takes its title from its app. Zero or several tabs fall to the
        // else branch and use viewModel.title.
        if (feedsTabAdapter.apps.size == 1) {
            val app = feedsTabAdapter.getApp(0)
            // Observers from earlier calls are removed first, because onStart calls this each time
            // and they would otherwise stack up.
            viewModel.headerText.removeObservers(viewLifecycleOwner)
            viewModel.subtitleText.removeObservers(viewLifecycleOwner)
            viewModel.buttonText.removeObservers(viewLifecycleOwner)

            if (app.key == "timeline")
                viewModel.headerText.observe(viewLifecycleOwner, AppsListHandler(this, 2))
            else if (app.key == "stories")
                viewModel.subtitleText.observe(viewLifecycleOwner, AppsListHandler(this, 3))
            else if (app.key != "homepage") {
                viewModel.buttonText.observe(viewLifecycleOwner, AppsListHandler(this, 4))
            } else
                app.displayName?.let(::setToolbarTitle)
        } else {
            setToolbarTitle(viewModel.title)
        }
    }

    /** The title of the feed that the tabs show, as the app list handler sets it. */
    fun setFeedTitle(title: String) = setToolbarTitle(title)

    fun setToolbarTitle(title: String) {
        with(activity as? HomeActivity ?: return) {
            toolbarBinding.titleView.text = title
            // Both the title view and its container get the title as their content description.
            toolbarBinding.titleView.contentDescription = title
            toolbarBinding.titleContainer.contentDescription = title
        }
    }

    fun updateFloatingActionButton() {
        val activity = activity as? HomeActivity ?: return
        // If the current page cannot be found or is not a ScopedFragment, the method returns and
        // the button keeps its present state.
        val itemInBackStack =childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? ScopedFragment ?: return
        // The button is shown only when menu item 100 is checked, the page is a TimelineFragment,
        // both story permissions are granted and stories are available; every other case falls
        // through to hide it.
        if (activity.binding.bottomNavigation.menu.findItem(100).isChecked && itemInBackStack is TimelineFragment) {
            val featureManager = activity.featureManager
            val storage = featureManager.storage
            if (storage.globalPermissions.contains("STORIES_PUBLISH") && storage.globalPermissions.contains("STORIES_WRITE") && featureManager.isStoriesAvailable()) {
                ViewUtils.showAnimated(activity.binding.floatActionButton, 100L)
                return
            }
        }
        ViewUtils.hideAnimated(activity.binding.floatActionButton, 200L)
    }

    override fun onAttach(context: Context) {
        if (context is FeedItemMarkerC)
            hostListener = context

        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Switch to a neighbouring page and back shortly after, so the pager lays out its pages again.
        if (binding.tabLayout.tabCount > 1) {
            val currentItem = binding.viewPager.currentItem
            val viewPager = binding.viewPager
            // From position 0 the pager steps to 1; from position 3 it steps to 2. The posted
            // switch then returns it to the original position 50 ms later.
            viewPager.currentItem = if (currentItem > 0) currentItem-1 else currentItem+1
            viewPager.postDelayed(PostedPageSwitch(currentItem, 6, viewPager), 50)
        }
    }
}
