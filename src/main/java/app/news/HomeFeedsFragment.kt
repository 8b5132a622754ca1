/*
 * Hosts the home screen's news feed. It adds a child NewsFeedsFragment in onViewCreated, handing
 * it this fragment's own arguments, and forwards back, prepare, hide and scope-reset calls to it.
 * The child gets a personal timeline for the stored user when this fragment had no arguments.
 * Component setup is done by hand in the Hilt manner: a lazily built FragmentComponentManager, a
 * wrapped context, and a single field injection from onAttach that must finish before onCreate
 * reads the preferences. The toolbar's notifications item shows only with the matching global
 * permission and opens the notifications screen.
 */
package app.news

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.chat.AppPreferences
import app.content.FeedsHost
import app.content.HomeListener
import app.deeplink.ActivityNavigator
import app.deeplink.ScopedFragment
import componenthost.GeneratedComponentHost
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import di.FragmentComponentImpl as AppComponentImpl
import app.di.DownloadModule
import app.di.NavigationModule
import app.di.ScreenFactory
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity

class HomeFeedsFragment :
    ScopedFragment(0),
        FeedsHost,
    GeneratedComponentHost {
    /**
     * Built once by initComponentContext and then reused. getContext returns this wrapper, not the
     * base context.
     */
    var componentContext: ContextWrapper? = null

    /**
     * Read by getContext: when true, the wrapper is still returned even after the base context is
     * gone.
     */
    var usingParentContext = false

    /**
     * Volatile works with componentLock so that generatedComponent can create the manager lazily
     * with a double check.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var sharedPrefsStorage: AppPreferences

    lateinit var feedsFragment : NewsFeedsFragment

    var notificationsMenuItem: MenuItem? = null
    var homeListener: HomeListener? = null

    val componentLock = Any()
    /**
     * Both onAttach overloads call injectFields, and this flag makes sure the bindings are fetched
     * only once.
     */
    var fieldsInjected = false

    override fun generatedComponent(): Any {
        // Checked outside the lock for speed, then again inside it, so racing threads still end up
        // sharing one manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun setNotificationIcon(isHasPermission: Boolean) {
         notificationsMenuItem?.setIcon(
            if (isHasPermission)
                R.drawable.ic_bell_active
            else
                R.drawable.ic_bell_mute)
    }

    override fun canGoBack(): Boolean = feedsFragment.canGoBack()

    override fun onPrepared() {
        feedsFragment.onPrepared()
    }

    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val parentContext: Context? = componentContext
        // Rejects re-attachment to a different activity: a wrapper kept from an earlier attach
        // must belong to this same activity.
        Preconditions.checkState(
            parentContext == null || FragmentComponentManager.findActivity(parentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments " +
                    "should not be retained."
        )
        initComponentContext()
        injectFields()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectFields()
        // The listener is kept only when the host implements HomeListener, and hideHomeContent
        // later treats it as a HomeActivity.
        if(context is HomeListener){
            homeListener = context
        }
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            usingParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectFields() {
        if (!fieldsInjected) {
            fieldsInjected = true
            // Navigation, error-consumer and URL-navigation factories come from the activity
            // component's lazy bindings; the preferences come from the app component.
            val component = generatedComponent() as AppComponentImpl
            val manager = component.activityComponent

              navigatorFactory = manager.lazyBinding0.get()
              viewModelErrorConsumerFactory = manager.lazyBinding1.get()
              urlNavigatorFactory = manager.lazyBinding2.get()

            val container = component.appComponent

            container.createPreferencesStore()
            sharedPrefsStorage = container.sharedPrefsStorageProvider.get()
        }
    }

    override fun getContext(): Context? {
        // Returns null only when the fragment is detached and the parent-context fallback is off.
        // Otherwise it makes sure the wrapper exists and returns it.
        return if (super.getContext() == null && !usingParentContext) {
            null
        } else {
            initComponentContext()
            componentContext
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // containsKey never yields null, so this is true only when arguments itself is null; a
        // bundle without senderId is kept as it is.
        if(arguments?.containsKey("senderId") == null){
            initArguments()
        }
    }

    /** The home's own feed when no screen handed it one: the user's personal timeline. */
    fun initArguments() {
        // Replaces the missing arguments. The child feed receives this same bundle in
        // onViewCreated, so it loads this timeline.
        arguments = Bundle().apply {
            putString("senderId", sharedPrefsStorage.userId)
            putSerializable("feedType", FeedType.PERSONAL_TIMELINE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_toolbar, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        notificationsMenuItem = menu.findItem(R.id.action_notifications)

        // The item is kept so that setNotificationIcon and setNotificationContentDescription can
        // change it later; both do nothing until the menu has been prepared.
        notificationsMenuItem?.isVisible =
            sharedPrefsStorage.getGlobalPermissions()
                .contains("ACCESS_NOTIFICATIONS")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_feeds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // feedsFragment is lateinit and assigned only below. With no activity, or one that is
        // finishing, it stays unset, and the forwarding methods rely on it.
        val activity = activity ?: return
        if(activity.isFinishing) return

        // The child shares this fragment's arguments bundle, so it sees the senderId and feedType
        // set in onCreate.
        feedsFragment = NewsFeedsFragment().apply {
            this.arguments = this@HomeFeedsFragment.arguments
        }

        val transaction = childFragmentManager.beginTransaction()
        transaction.add(
            R.id.rootLayout,
            feedsFragment,
             "FEEDS_FRAGMENT")
        // Allowing state loss lets the add go through even after state was saved, but the
        // transaction is then not kept if that state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun hideHomeContent() {
        super.hideHomeContent()
        val activity = activity
        // The toolbar logo and app bar are reset only when the host is a HomeActivity; the child
        // feed is hidden after that.
        if (activity is HomeActivity) {
            activity.toolbarBinding.homeFragmentToolbarLogo.visibility = View.VISIBLE
            activity.binding.appBar.setExpanded(true, true)
        }
        feedsFragment.hideHomeContent()
        homeListener?.let {
            (it as HomeActivity).refreshIfEnabled()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflation uses a context wrapped by the component manager, so views inflated here see
        // the fragment's component.
        return defaultInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(defaultInflater, this)
        )
    }

    override fun setNotificationContentDescription(contentDescription: String) {
        notificationsMenuItem?.contentDescription = contentDescription
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the notifications screen from the navigator's activity. Every item, including
        // unknown ones, is reported as handled by returning true.
        if (item.itemId == R.id.action_notifications){
            val activityNavigator: ActivityNavigator = navigator
            val intent = Intent(activityNavigator.activity, NotificationsActivity::class.java)
            activityNavigator.startActivity(intent)
        }

        return true
    }

    override fun resetScope() {
        super.resetScope()
        // The child's scope is reset after this fragment's own.
        feedsFragment.resetScope()
    }

    /**
     * Loads the entity feed of the current app again for the last loaded page.
     */
    fun reportFeedsLoadTime() {
        // The current time goes along with the last loaded page and the resolved app id; nothing
        // loads while the child has no app response.
        val time = System.currentTimeMillis()
        feedsFragment.appResponse?.let {
            val id = FeedsViewModel.resolveAppId(it)
            feedsFragment.viewModel.loadEntityFeed(
                feedsFragment.viewModel.lastLoadedPage, time, id
            )
        }
    }
}
