/*
 * Builds the home screen: it picks the bottom-navigation tabs from feature flags and preferences,
 * adds one fragment per tab into the content frame, and switches tabs by hiding one fragment and
 * showing another. activeFragment is the shared state. The first created fragment sets it, and
 * showFragment, onRestoreInstanceState, back handling and the toolbar logic in hideHomeContent all
 * read or replace it. MainViewModel LiveData drive tab visibility, badges, the floating button,
 * the toolbar spinner and the title. Launch and new intents are replayed on every resume. They can
 * carry a news item, which opens later through pendingTab, a tab to select, and a deep link held
 * in preferences. The saved state is cut down to the selected tab id.
 */
package com.quaranix.messenger.android.feature.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.distinctUntilChanged
import onboarding.BaseActivity
import app.channels.ui.HomeChannelsFragment as ChannelListFragment
import app.channels.ui.ChannelsFragment
import com.quaranix.messenger.android.R
import home.contacts.HomeContactsFragment
import app.deeplink.ScopedFragment
import dashboard.DashboardFragment
import app.databinding.BottomNavBinding as ActivityHomeBinding
import app.databinding.ViewHomeToolbarBinding
import app.search2.SearchFragment
import app.search2.header
import home.ActionModeListener
import app.content.BottomMenuItem
import app.content.HomeListener
import app.content.HomeObserver
import app.content.MainViewModel
import app.likes.FunctionObserver
import home.NavigationItemListener
import home.SyncDirection
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger3
import app.menu.MenuNavigationFragment
import app.model2.News
import navigation.ContactsNavigator
import app.news.HomeFeedsFragment
import app.chat2.NotificationCanceller
import android.view.ActionMode
import app.timeline2.TimelineFragment
import analytics.TranslationRepository
import app.chat.ui.LoadingDialogHelper
import utils.dpToPx
import app.binding.viewBinding
import config.AppInfo
import app.images.AvatarImageLoader

/**
 * Responsible for [BottomNavigationView] implementation
 */
class HomeActivity : BaseActivity(20), ActionModeListener, HomeListener {

    /**
     * Bound through the viewBinding delegate. It supplies the bottom navigation, the content frame
     * and the floating button that every handler here uses.
     */
    val binding by viewBinding(ActivityHomeBinding::bind)

    /**
     * Inflated rather than bound. onCreate makes its toolbar the support action bar, and
     * hideHomeContent toggles its content, logo, back arrow and title.
     */
    val toolbarBinding by viewBinding(ViewHomeToolbarBinding::inflate)

    val viewModel: MainViewModel by viewModels()
    /**
     * Set in onCreate before any observer uses it. Reading it or the dialog getter earlier throws,
     * because it is lateinit.
     */
    lateinit var lifecycleHelper2: LoadingDialogHelper
    /** The home screen's layout binding: its app bar, content frame, bottom navigation and button. */
    fun getHomeBinding(): ActivityHomeBinding = binding

    /** The loading dialog of the home screen. */
    val dialog: LoadingDialogHelper get() = lifecycleHelper2
    /**
     * A one-shot action. handleNotificationExtras or onNewIntent sets it to open a news item, and
     * onResume runs it and then clears it. A later intent replaces an action that has not run yet.
     */
    var pendingTab: Runnable? = null

    /** The snackbar over the bottom navigation (the maintenance notice) that its handlers show and dismiss. */
    val snackBarFactory = IncomingCallSnackBarFactory()
    /**
     * Set by the first fragment created in onCreate's tab loop, then by showFragment once its
     * transaction commits, and by onRestoreInstanceState. A fragment found again by its tag is
     * reused without setting this field.
     */
    lateinit var activeFragment: ScopedFragment
    /**
     * Every add, hide and show in this class goes through this one manager, and the per-tab tags
     * are looked up in it.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Replaced in onCreate. Order matters: the first element is treated as the home tab by
     * onBackPressed and setNavigatingToHome, and each element's content holds that tab's fragment.
     */
    var tabs = ArrayList<BottomMenuItem>()

    @Inject
    lateinit var notificationCanceller: NotificationCanceller

    /**
     * Opens news details from notifications and external intents, and receives the terms-screen
     * flag from termsMediator.
     */
    @Inject
    lateinit var navigationController: ContactsNavigator

    @Inject
    lateinit var translationRepository: TranslationRepository

    /**
     * Its applicationId decides in hideHomeContent whether the toolbar logo can replace the
     * toolbar content.
     */
    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var imageLoader: AvatarImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback passed is empty, so nothing here waits on the translations loading.
        viewModel.loadCustomTranslations(resources) {}
        lifecycleHelper2 = LoadingDialogHelper(this, WeakReference(this))

        setSupportActionBar(toolbarBinding.homeFragmentToolbar)
        // The overflow icon can be null, hence the safe call. It is tinted white to match the
        // toolbar.
        toolbarBinding.homeFragmentToolbar.overflowIcon?.setTint(getColor(R.color.white))
        // Cleared so that the default label does not show. The toolbarTitleCount observer sets the
        // title later.
        supportActionBar?.title = null
        // The search tab's back arrow (SearchFragment.hideHomeContent shows it) leaves the search as back does.
        toolbarBinding.header.backButton.setOnClickListener { onBackPressed() }

        // Initialize the list of tabs based on feature flags and user preferences
        val list = ArrayList<BottomMenuItem>()
        // Example: dashboard on, mode "TIMELINE", timeline, channels and contacts on gives
        // TIMELINE, HOME, CHANNELS, CONTACTS, MORE. Dashboard off with feeds, channels, search and
        // contacts on gives FEEDS, CHANNELS, GLOBAL_SEARCH, CONTACTS, MORE.
        if (viewModel.featureManager.isDashboardEnabled()) {
            // In timeline mode the timeline tab comes first, so it becomes the active fragment and
            // the back target. If the timeline is disabled, HOME still comes first.
            if (viewModel.sharedPrefsStorage.homeScreenMode == "TIMELINE") {
                if (viewModel.featureManager.isTimelineEnabled()) {
                    list += BottomMenuItem(
                        SyncDirection.TIMELINE,
                        R.drawable.ic_bnv_timeline_outlined
                    )
                }

                list +=
                    BottomMenuItem(
                        SyncDirection.HOME,
                        R.drawable.ic_bnv_new_dashboard
                    )
            } else {
                list += BottomMenuItem(SyncDirection.HOME, R.drawable.ic_bnv_new_dashboard)
                if (viewModel.featureManager.isTimelineEnabled()) {
                    list += BottomMenuItem(
                        SyncDirection.TIMELINE,
                        R.drawable.ic_bnv_timeline_outlined
                    )
                }
            }
        } else {
            // Without the dashboard, the feeds tab takes the first slot and uses the same
            // dashboard icon.
            if (viewModel.feedsTabEnabled) {
                list += BottomMenuItem(SyncDirection.FEEDS, R.drawable.ic_bnv_new_dashboard)
            }
        }

        if (viewModel.channelsTabEnabled) {
            list += BottomMenuItem(SyncDirection.CHANNELS, R.drawable.ic_bnv_channels)
        }

        // Global search gets a tab only when the dashboard is off, even if its own flag is on.
        if (viewModel.globalSearchTabEnabled && !viewModel.featureManager.isDashboardEnabled()) {
            list += BottomMenuItem(
                SyncDirection.GLOBAL_SEARCH,
                R.drawable.ic_bnv_global_search
            )
        }
        if (viewModel.contactsTabEnabled) {
            list += BottomMenuItem(SyncDirection.CONTACTS, R.drawable.ic_bnv_contacts)
        }

        // MORE is added unconditionally and last, so tabs is never empty and the tab loop always
        // sets up at least one fragment.
        list += BottomMenuItem(SyncDirection.MORE, R.drawable.ic_bnv_more)
        tabs = list

        // Main UI
        for (tab in tabs) {
            // The first fragment created becomes the active one and stays visible, the others are added hidden
            when (tab.tab) {
                SyncDirection.TIMELINE -> {
                    val timelineTag = "tag_timeline_fragment"
                    var homeFragment = fragmentManager.findFragmentByTag(timelineTag)
                    if (homeFragment == null) {
                        homeFragment = TimelineFragment().also {
                            val render = Bundle().apply {
                                // The flag is read once, when the fragment is created. A fragment
                                // found by its tag keeps the arguments it was given then.
                                putBoolean(
                                    "createTimelineItemPermission",
                                    viewModel.featureManager.permissionStore.permissions().contains("CREATE_TIMELINE_ITEM")
                                )
                            }
                            it.arguments = render
                        }
                        // oldTag equal to newTag tells addFragment to leave this fragment visible.
                        // Only the first tab in the list passes that test.
                        if (!::activeFragment.isInitialized) {
                            activeFragment = homeFragment
                            addFragment(homeFragment, timelineTag, timelineTag)
                        } else {
                            addFragment(homeFragment, null, timelineTag)
                        }
                    }
                    // The tag lookup result is cast, so whatever fragment sits under this tag must
                    // be of the cast type. Otherwise a ClassCastException ends onCreate.
                    tab.content = homeFragment as TimelineFragment
                }
                SyncDirection.HOME -> {
                    val homeFragmentTag = "tag_home_fragment"
                    var homeFragment = fragmentManager.findFragmentByTag(homeFragmentTag)
                    if (homeFragment == null) {
                        homeFragment = DashboardFragment()
                        if (!::activeFragment.isInitialized) {
                            activeFragment = homeFragment
                            addFragment(homeFragment, homeFragmentTag, homeFragmentTag)
                        } else {
                            addFragment(homeFragment, null, homeFragmentTag)
                        }
                    }
                    tab.content = homeFragment as DashboardFragment
                    // Checked while setting up this tab, so a notification that started the
                    // activity queues its news item in pendingTab before the first onResume.
                    handleNotificationExtras(intent)
                }
                SyncDirection.FEEDS -> {
                    val tag = "tag_feeds_container_fragment"
                    var feedsFragment = fragmentManager.findFragmentByTag(tag)
                    if (feedsFragment == null) {
                        feedsFragment = HomeFeedsFragment()
                        if (!::activeFragment.isInitialized) {
                            activeFragment = feedsFragment
                            addFragment(feedsFragment, tag, tag)
                        } else {
                            addFragment(feedsFragment, null, tag)
                        }
                    }
                    tab.content = feedsFragment as HomeFeedsFragment
                    // Same notification check as the HOME tab. When the dashboard is off, feeds is
                    // the tab that handles it.
                    handleNotificationExtras(intent)
                }
                SyncDirection.CHANNELS -> {
                    val tag = "tag_channels_fragment"
                    var channelFragment = fragmentManager.findFragmentByTag(tag)
                    if (channelFragment == null) {
                        channelFragment = ChannelsFragment()
                        if (!::activeFragment.isInitialized) {
                            activeFragment = channelFragment
                            addFragment(channelFragment, tag, tag)
                        } else {
                            addFragment(channelFragment, null, tag)
                        }
                    }
                    tab.content = channelFragment as ChannelListFragment
                }
                SyncDirection.CONTACTS -> {
                    val tag = "tag_contacts_fragment"
                    var contactsFragment = fragmentManager.findFragmentByTag(tag)
                    if (contactsFragment == null) {
                        contactsFragment = HomeContactsFragment()
                        if (!::activeFragment.isInitialized) {
                            activeFragment = contactsFragment
                            addFragment(contactsFragment, tag, tag)
                        } else {
                            addFragment(contactsFragment, null, tag)
                        }
                    }
                    tab.content = contactsFragment as HomeContactsFragment
                }
                SyncDirection.MORE -> {
                    val tag = "tag_menu_navigations_fragment"
                    var menu_navigations_fragment = fragmentManager.findFragmentByTag(tag)
                    if (menu_navigations_fragment == null) {
                        menu_navigations_fragment = MenuNavigationFragment()
                        if (!::activeFragment.isInitialized) {
                            activeFragment = menu_navigations_fragment
                            addFragment(menu_navigations_fragment, tag, tag)
                        } else {
                            addFragment(menu_navigations_fragment, null, tag)
                        }
                    }
                    tab.content = menu_navigations_fragment as MenuNavigationFragment
                }
                SyncDirection.GLOBAL_SEARCH -> {
                    val tag = "tag_global_search_fragment"
                    var globalSearchFragment = fragmentManager.findFragmentByTag(tag)
                    if (globalSearchFragment == null) {
                        globalSearchFragment = SearchFragment()
                        if (!::activeFragment.isInitialized) {
                            activeFragment = globalSearchFragment
                            addFragment(globalSearchFragment, tag, tag)
                        } else {
                            addFragment(globalSearchFragment, null, tag)
                        }
                    }
                    tab.content = globalSearchFragment as SearchFragment
                }
            }
            // The item id comes from the tab enum, which is what findItem, badges and
            // selectedItemId later use. The empty title leaves an icon-only item, and Menu.NONE as
            // order keeps insertion order.
            binding.bottomNavigation.menu
                .add(
                    Menu.NONE,
                    tab.tab.itemId,
                    Menu.NONE,
                    ""
                )
                .apply {
                    setIcon(tab.drawableId)
                }
        }

        // The first matching state wins: checked items are black, and the empty state set matches
        // every other item, which is dark grey. Reversing the arrays would make every item grey.
        binding.bottomNavigation.itemIconTintList = ColorStateList(
            arrayOf(
                intArrayOf(
                    android.R.attr.state_checked
                ),
                intArrayOf(
                )
            ), intArrayOf(
                getColor(R.color.black),
                getColor(R.color.dark_grey)
            )
        )

        // Add reselect event handler
        binding.bottomNavigation.setOnItemReselectedListener(
            NavigationItemListener(
                this
            )
        )

        // findItem returns null for a tab that was not added to tabs, and the safe call then skips
        // it. Each visibility observer below follows the same rule.
        viewModel.feedsTabVisible.observe(this) { visible ->
            binding.bottomNavigation.menu.findItem(SyncDirection.FEEDS.itemId)?.isVisible = visible
        }

        viewModel.channelsTabVisible.observe(this) { visible ->
            binding.bottomNavigation.menu.findItem(SyncDirection.CHANNELS.itemId)?.isVisible = visible
        }

        viewModel.globalSearchTabVisible.observe(this) { visible ->
            binding.bottomNavigation.menu.findItem(SyncDirection.GLOBAL_SEARCH.itemId)?.isVisible = visible
        }

        viewModel.contactsTabVisible.observe(this) { visible ->
            binding.bottomNavigation.menu.findItem(SyncDirection.CONTACTS.itemId)?.isVisible = visible
        }

        viewModel.timelineTabVisible.observe(this) { visible ->
            binding.bottomNavigation.menu.findItem(SyncDirection.TIMELINE.itemId)?.isVisible = visible
        }

        // Initialize FloatingActionButton
        binding.fab.apply {
            // Starts invisible. Only the currentTab observer makes it visible, and only on the
            // channels tab. onActionModeFinished's show() also reveals it.
            visibility = View.INVISIBLE
            setOnClickListener {
                // On the timeline tab the button does not refresh. Its icon is switched to the
                // add-post image by the currentTab observer. On the chats tab it starts a new chat.
                if (viewModel.currentTab.value == SyncDirection.CHANNELS.itemId) {
                    app.teaser.ClickDispatcher(6, binding, this@HomeActivity).onClick(it)
                } else if (viewModel.currentTab.value != SyncDirection.TIMELINE.itemId) {
                    setToolbarLoading(true)
                    viewModel.refresh()
                }
            }
        }

        // Both isRefreshing and the view model's pendingTab drive the same spinner. Whichever
        // emits last decides whether the spinner shows.
        viewModel.isRefreshing.observe(this) { isRefreshing ->
            setToolbarLoading(isRefreshing)
        }

        // The timeline branch changes only the icon and leaves visibility as it was. Any tab other
        // than timeline or channels leaves the button untouched.
        viewModel.currentTab.observe(
            this
        ) { tabId ->
            if (tabId == SyncDirection.TIMELINE.itemId) {
                binding.fab.setImageResource(R.drawable.ic_add_post)
            } else if (tabId == SyncDirection.CHANNELS.itemId) {
                binding.fab.setImageResource(R.drawable.ic_bnv_channels)
                binding.fab.visibility = View.VISIBLE
            }
        }

        // The event carries no payload that is used here. Every error event shows the same short
        // toast.
        viewModel.errorHandler.errorEvent.observe(this) {
            Toast.makeText(this, R.string.error_loading_items, Toast.LENGTH_SHORT).show()
        }

        // The session's errors (an outdated app version, an ended or deleted session): the session handler acts on
        // them (the home screen's observer of its error state, HomeObserver kind 2).
        viewModel.errorHandler.errorStateLiveData.observe(this) { viewModelErrorConsumerFactory2.createDownloader(navigator).handleAction(it) }

        // This is the view model's LiveData, not the Runnable field of the same name on the
        // activity.
        viewModel.pendingTab.observe(this) {
            setToolbarLoading(it)
        }

        // Shows or hides the loading dialog with the page-loading message, so the dialog follows
        // the view model's loading state.
        viewModel.loadingState.observe(this) { isLoading ->
            lifecycleHelper2.setLoading(
                isLoading,
                getString(R.string.loading_page_message)
            )
        }

        // Badges are shown only for channels and more. updateTabBadge removes the badge when the
        // value is false.
        viewModel.channelsBadgeVisible.observe(this) { visible ->
            updateTabBadge(SyncDirection.CHANNELS, visible)
        }

        viewModel.moreBadgeVisible.observe(this) { visible ->
            updateTabBadge(SyncDirection.MORE, visible)
        }

        // distinctUntilChanged lets only a changed value through. A false-to-true change triggers
        // a refresh, and a repeated true does nothing.
        viewModel.refreshEnabled.distinctUntilChanged().observe(this) {
            refreshIfEnabled()
        }

        // Forwards the terms-screen state to the navigator, which reads it when routing.
        viewModel.termsMediator.observe(this) { data ->
            navigationController.onTermsConditionScreenEntryActive = data
        }

        // A user who has still to agree to the instance's terms is sent to the terms screen (HomeObserver kind 1).
        viewModel.requiredAction.observe(this, FunctionObserver(0, HomeObserver(this, 1)))

        // Watches the signed-in user's own contact by the stored user id. Each change rebuilds the
        // options menu so it shows current data.
        viewModel.contactDao.observeContact(
            viewModel.sharedPrefsStorage.userId
        ).observe(
            this
        ) {
            invalidateOptionsMenu()
        }

        // Needs activeFragment to be set by this point. If the tab loop set nothing, this call
        // throws.
        hideHomeContent()

        // On a fresh start, the first tab is checked from its tag. This happens before the
        // selection listener is attached, so it does not fire NavigationItemListener.
        if (savedInstanceState == null) {
            if (::activeFragment.isInitialized) {
                binding.bottomNavigation.selectedItemId = when (activeFragment.tag) {
                    "tag_home_fragment" -> SyncDirection.HOME.itemId
                    "tag_channels_fragment" -> SyncDirection.CHANNELS.itemId
                    "tag_feeds_container_fragment" -> SyncDirection.FEEDS.itemId
                    "tag_contacts_fragment" -> SyncDirection.CONTACTS.itemId
                    "tag_timeline_fragment" -> SyncDirection.TIMELINE.itemId
                    "tag_global_search_fragment" -> SyncDirection.GLOBAL_SEARCH.itemId
                    else -> SyncDirection.MORE.itemId
                }
            }
        }

        // Example: a count of 0 shows the short title string, and a count of 5 shows "5".
        viewModel.toolbarTitleCount.observe(this) { data ->
            toolbarBinding.homeFragmentToolbar.title =
                if (data == 0) getString(R.string.chat_explorer_title_short) else data.toString()
        }

        // Attach the item selected listener to the bottom navigation
        binding.bottomNavigation
            .setOnItemSelectedListener(
                NavigationItemListener(
                    this
                )
            )

        // Request permission for Android 13 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and above, notifications need this runtime permission. The request
            // code 1 is not handled in this class.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )
            }
        }
    }

    /**
     * Each true call starts a fresh 0-to-360 degree rotation around the view's centre that lasts
     * 1000 ms and repeats without end. A false call hides the view and stops the animation.
     */
    fun setToolbarLoading(loading: Boolean) {
        toolbarBinding.homeFragmentToolbarLoadingIndicator.apply {
            visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) {
                startAnimation(
                    RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        duration = 1000
                        repeatCount = Animation.INFINITE
                    }
                )
            } else {
                clearAnimation()
            }
        }
    }

    /**
     * Acts only when the "fromNotification" flag is present and "newsItem" deserializes to News.
     * The flag is removed only in that case, so later replays of the same intent from onCreate and
     * onResume do not queue the item again.
     */
    fun handleNotificationExtras(intent: Intent?) {
        intent?.let { it ->
            if (it.extras?.containsKey("fromNotification") == true) {
                val news = it.extras?.getSerializable("newsItem") as? News
                news?.let {
                    // The true argument marks a notification origin, while onNewIntent passes
                    // false for external intents. The action waits for onResume.
                    pendingTab = Runnable { navigationController.openNewsDetail(this, it, true) }
                    intent.removeExtra("fromNotification")
                }
            }
        }
    }

    /**
     * The badge sits 2 dp to the side and 1 dp up, converted to pixels. getOrCreateBadge reuses an
     * existing badge, so repeated true calls do not stack badges.
     */
    fun updateTabBadge(tab: SyncDirection, show: Boolean) {
        val tabId = tab.itemId
        val badgeOffsetPx = dpToPx(2)
        val verticalOffsetPx = dpToPx(-1)

        if (show) {
            binding.bottomNavigation.getOrCreateBadge(tabId).apply {
                horizontalOffset = badgeOffsetPx
                verticalOffset = verticalOffsetPx
            }
        } else {
            binding.bottomNavigation.removeBadge(tabId)
        }
    }

    fun hideHomeContent() {
        // Builds whose application id starts with this prefix always show the toolbar content and
        // never the logo, whatever tab is active.
        val isNCP = appInfo.applicationId.startsWith("com.quaranix.messenger.android")

        // In timeline mode the logo replaces the toolbar content only while the timeline is
        // active. In other modes that happens only while the dashboard is active.
        if (appPreferences.homeScreenMode == "TIMELINE") {
            toolbarBinding.homeFragmentToolbarContent.visibility = if (!isNCP && activeFragment is TimelineFragment) {
                View.GONE
            } else {
                View.VISIBLE
            }
            toolbarBinding.homeFragmentToolbarLogo.visibility = if (!isNCP && activeFragment is TimelineFragment) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            toolbarBinding.homeFragmentToolbarContent.visibility = if (!isNCP && activeFragment is DashboardFragment) {
                View.GONE
            } else {
                View.VISIBLE
            }
            toolbarBinding.homeFragmentToolbarLogo.visibility = if (!isNCP && activeFragment is DashboardFragment) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The search's back arrow and title stand on the search tab alone.
        if (activeFragment is SearchFragment) {
            activeFragment.hideHomeContent()
        } else if (toolbarBinding.header.backButton.visibility == View.VISIBLE) {
            toolbarBinding.header.backButton.visibility = View.GONE
            toolbarBinding.titleView.text = null
            toolbarBinding.titleView.contentDescription = null
            toolbarBinding.homeFragmentToolbar.contentDescription = null
        }
    }

    /**
     * Every bottom item is disabled so the tab cannot change during action mode. Finishing action
     * mode re-enables them all.
     */
    override fun onActionModeStarted(mode: ActionMode) {
        binding.fab.hide()
        binding.bottomNavigation.menu.run {
            repeat(size()) { index ->
                getItem(index).isEnabled = false
            }
        }
        // Runs in a coroutine launched from the activity's scope rather than inline in the
        // callback.
        launch { hideHomeContent() }
    }

    override fun onActionModeFinished(mode: ActionMode) {
        binding.fab.show()
        binding.bottomNavigation.menu.run {
            repeat(size()) { index ->
                getItem(index).isEnabled = true
            }
        }
        launch { hideHomeContent() }
    }

    /**
     * The active fragment gets the first chance to handle back. Otherwise back on the first tab
     * does the default action, and back on any other tab returns to the first tab and checks its
     * item.
     */
    override fun onBackPressed() {
        if (!activeFragment.canGoBack()) {
            val homeTab = tabs.firstOrNull()
            if (homeTab != null) {
                val content = homeTab.content
                if (content != null) {
                    if (activeFragment == content) {
                        super.onBackPressed()
                    } else {
                        showFragment(content)
                        binding.bottomNavigation.menu.findItem(homeTab.tab.itemId).isChecked = true
                    }
                }
            }
        }
    }

    /**
     * The channels tab reports that it takes the user back home (HomeChannelsFragment): the first
     * tab, the home tab, is shown and its item checked, as back on another tab does.
     */
    fun setNavigatingToHome(navigatingToHome: Boolean) {
        if (!navigatingToHome) return
        val homeTab = tabs.firstOrNull() ?: return
        val content = homeTab.content ?: return
        if (activeFragment != content) {
            showFragment(content)
            binding.bottomNavigation.menu.findItem(homeTab.tab.itemId).isChecked = true
        }
    }

    fun addFragment(
        fragment: ScopedFragment,
        oldTag: String?,
        newTag: String
    ) {
        // Equal tags mark the fragment that should stay visible. Example: addFragment(f, null,
        // "tag_channels_fragment") adds f hidden in the same transaction.
        val ignoreResult = oldTag == newTag
        val transcation =
            fragmentManager.beginTransaction().add(binding.contentFrame.id, fragment, newTag)
        if (!ignoreResult) {
            transcation.hide(fragment)
        }
        transcation.runOnCommit {
            Logger3.log("Added fragment $newTag (initial tag: $oldTag): ${fragment.javaClass.simpleName}")
        }
        // commit is asynchronous, so the fragment is attached later. The log line runs only once
        // the transaction commits.
        transcation.commit()
    }


    fun showFragment(fragment: ScopedFragment) {
        val oldFragment = activeFragment
        // Selecting the active tab again does nothing, so no transaction runs.
        if (oldFragment == fragment) return

        // The enter and exit slides run only on this hide/show. The pop animations are 0, so no
        // animation plays when popping.
        val transaction = fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)
            .hide(oldFragment)
            .show(fragment)
        transaction.runOnCommit {
            // activeFragment changes only on commit. Until then it still points at the old
            // fragment, and a second call made before the commit hides that old fragment.
            activeFragment = fragment
            hideHomeContent()
        }
        transaction.commit()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Defaults to 0 when the key is absent. Selecting the item here, after onCreate attached
        // the listener, goes through NavigationItemListener.
        val currentTab = savedInstanceState.getInt("current-tab")
        binding.bottomNavigation.selectedItemId = currentTab
        // activeFragment is pointed straight at the tab's fragment without a show transaction. No
        // match leaves it unchanged.
        tabs.find { it.tab.itemId == currentTab }?.let {
            it.content?.let { it1 ->
                activeFragment = it1
            }
        }
    }

    fun refreshIfEnabled() {
        // Refreshes only when the value is exactly true. A null value counts as disabled.
        if (viewModel.refreshEnabled.value == true) {
            viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays the activity's intent on every resume. The extras removed in onNewIntent keep
        // the tab selection and news items from repeating.
        intent?.let { onNewIntent(it) }
        // A queued news action runs once and is dropped.
        pendingTab?.run()
        pendingTab = null

        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // TalkBack is logged as active only when accessibility and touch exploration are both on.
        if (accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) {
            Logger3.log("TalkBack Feature is Active")
        } else {
            Logger3.log("TalkBack Feature is not Active")
        }

        viewModel.eventTracker.trackScreen("Landing")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleNotificationExtras(intent)

        // Same pattern as the notification path, but the news detail opens with false, and the
        // "fromExternal" flag is removed only when a News item is present.
        if (intent.extras?.containsKey("fromExternal") == true) {
            val news = intent.extras?.getSerializable("newsItem") as? News
            news?.let {
                pendingTab = Runnable { navigationController.openNewsDetail(this, it, false) }
                intent.removeExtra("fromExternal")
            }
        }
        // -1 means no tab was requested. Any value of 0 or more makes the bottom navigation
        // visible, even a value that none of the branches below matches.
        val tabNumber = intent.getIntExtra("key_tab_to_select", -1)
        if (tabNumber > -1) {
            binding.bottomNavigation.visibility = View.VISIBLE
        }
        // The dashboard constant selects the feeds tab, and only when feeds are enabled. The more
        // tab is selected without checking any flag.
        if (tabNumber == SHOW_DASHBOARD_HOME_TAB) {
            if (viewModel.feedsTabEnabled) {
                binding.bottomNavigation.selectedItemId = SyncDirection.FEEDS.itemId
            }
        } else if (tabNumber == SHOW_CHANNELS_TAB) {
            if (viewModel.channelsTabEnabled) {
                binding.bottomNavigation.selectedItemId = SyncDirection.CHANNELS.itemId
            }
        } else if (tabNumber == SHOW_GLOBAL_SEARCH_TAB) {
            if (viewModel.globalSearchTabEnabled) {
                binding.bottomNavigation.selectedItemId = SyncDirection.GLOBAL_SEARCH.itemId
            }
        } else if (tabNumber == SHOW_MORE_TAB) {
            binding.bottomNavigation.selectedItemId = SyncDirection.MORE.itemId
        }

        // Handle deep links
        val deepLink = appPreferences.deepLink
        // The deep link is read from preferences, not the intent. It opens only when its host
        // matches the stored domain, and it is cleared either way so a later resume does not open
        // it again.
        if (deepLink.isNotEmpty()) {
            val deepLinkUri = Uri.parse(deepLink)
            if (appPreferences.domain == deepLinkUri.host) {
                deepLinkRouter.open(
                    deepLinkUri.toString()
                )
            }
            appPreferences.deepLink = ""
        }

        // Removed so that onResume's replay does not select the tab again.
        intent.removeExtra("key_tab_to_select")
    }

    /**
     * Values for the "key_tab_to_select" extra that onNewIntent reads.
     */
    companion object {
        const val SHOW_DASHBOARD_HOME_TAB = 0
        const val SHOW_CHANNELS_TAB = 1
        const val SHOW_GLOBAL_SEARCH_TAB = 2
        const val SHOW_MORE_TAB = 4
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied after super has written into it, so no fragment or view state is
        // restored on recreation. The selected tab is written after the clear so that
        // onRestoreInstanceState can reselect it and point activeFragment at that tab's fragment.
        outState.clear()
        // Stores the bottom navigation's checked item id, which is the tab's enum item id that
        // onRestoreInstanceState matches against tabs.
        outState.putInt("current-tab", binding.bottomNavigation.selectedItemId)
    }
}
