/*
 * Defines two abstract fragment bases that wire a Hilt fragment component by hand and share a home
 * options menu with search and notifications items. Both build a context wrapper on first attach,
 * create a component manager lazily under a lock, and inject once, which fills sharedPrefsStorage.
 * They differ in layout, in the component and fragment subclass they cast to for injection, and in
 * the name of the wrapper-building method. Injection in onAttach has to come before
 * onCreateOptionsMenu, which reads the lateinit sharedPrefsStorage, and the notification setters
 * do nothing until the menu exists.
 */
package dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.chat.AppPreferences
import dagger.hilt.internal.Preconditions
import app.content.FeedsHost
import dagger.hilt.android.flags.FragmentGetContextFix
import app.deeplink.ScopedFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.component.ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import componenthost.GeneratedComponentHost
import app.timeline2.TimelineComponent
import app.timeline2.TimelineFragment
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity

/**
 * Subclasses must be DashboardFragment, because injectFragment casts this to it and the component
 * to DashboardComponent, and those casts throw ClassCastException otherwise.
 */
abstract class HiltMenuFragment : ScopedFragment, GeneratedComponentHost, FeedsHost {
    constructor() : super(R.layout.view_inflate)

    private var notificationsMenuItem: MenuItem? = null

    private var hiltContextWrapper: ComponentContextWrapper? = null
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When it is true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private var contextNeedsInjection: Boolean = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()
    /**
     * Set before injection starts, so a second onAttach overload during the same attach does not
     * inject again.
     */
    private var injected = false

    lateinit var sharedPrefsStorage: AppPreferences

    /**
     * View models are created through Hilt's fragment factory, which takes the superclass factory
     * as its delegate.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * true picks the first icon value and false the second, and nothing happens while the menu
     * item is null.
     */
    final override fun setNotificationIcon(show: Boolean) {
        notificationsMenuItem?.setIcon(
            if (show) 2131231256
            else 2131231257,
        )
    }

    final override fun generatedComponent(): Any? {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // This class only ever assigns componentManager and never clears it, so it is non-null
        // once the locked block has run.
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null only when there is no host context and contextNeedsInjection is false.
     * Otherwise it builds the wrapper if needed and returns it instead of the raw host context.
     */
    final override fun getContext(): Context? = if (super.getContext() == null && !contextNeedsInjection) null else {
        ensureComponentManager()
        hiltContextWrapper
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each inflater is cloned into a new ComponentContextWrapper, so views inflated by this
        // fragment get the component-aware context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    @Suppress("DEPRECATION")
    open fun ensureComponentManager() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper =
                ComponentContextWrapper(super.getContext(), this)
            contextNeedsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host can call both onAttach overloads for one attach, and the null check in
        // ensureComponentManager plus the injected flag make the second pass a no-op.
        ensureComponentManager()
        injectFragment()
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = hiltContextWrapper
        // An existing wrapper has to belong to the activity being attached
        Preconditions.checkState(
            wrapperContext == null ||
                FragmentComponentManager.findActivity(wrapperContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments" +
                " should not be retained.",
        )
        // Runs after the check, so a first attach builds the wrapper around this activity's
        // context.
        ensureComponentManager()
        injectFragment()
    }

    /** Injects the fields of this fragment once. */
    fun injectFragment() {
        if (!injected) {
            injected = true
            (generatedComponent() as DashboardComponent).injectDashboardFragment(this as DashboardFragment)
        }
    }

    final override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.home_menu, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        searchItem.isVisible = true
        val searchIcon = searchItem.icon
        if (searchIcon != null) {
            searchIcon.setTint(resources.getColor(R.color.deepBlack))
        }

        // Kept so the notification setters can change the icon and description after the menu
        // exists. A later menu creation replaces the reference.
        notificationsMenuItem = menu.findItem(R.id.menu_notifications)

        // Set visibility based on global permissions
        notificationsMenuItem?.isVisible =
            sharedPrefsStorage.getGlobalPermissions()
                .contains("ACCESS_NOTIFICATIONS")
    }

    final override fun setNotificationContentDescription(contentDescription: String) {
        notificationsMenuItem?.contentDescription = contentDescription
    }

    /**
     * Returns true for every item id, matched or not, so each menu event is reported as consumed.
     * Both handled ids start their activity through navigator.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                val intent = Intent(navigator.activity, GlobalSearchActivity::class.java)
                navigator.startActivity(intent)
            }

            R.id.menu_notifications -> {
                val intent = Intent(navigator.activity, NotificationsActivity::class.java)
                navigator.startActivity(intent)
            }
        }

        return true
    }
}

/**
 * Timeline counterpart of HiltMenuFragment with the fragment_timeline layout and
 * ensureComponentManagerUnchecked for the wrapper. Injection goes through TimelineComponent, so
 * subclasses must be TimelineFragment or the cast in injectFragment throws.
 */
abstract class HiltMenuFragment1 : ScopedFragment, GeneratedComponentHost, FeedsHost {
    constructor() : super(R.layout.fragment_timeline)

    private var notificationsMenuItem: MenuItem? = null

    private var hiltContextWrapper: ComponentContextWrapper? = null
    private var contextNeedsInjection: Boolean = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()
    /**
     * Same one-time guard as in HiltMenuFragment. It is set before injecting, so a second onAttach
     * overload does nothing.
     */
    private var injected = false

    lateinit var sharedPrefsStorage: AppPreferences

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Same icon choice as in HiltMenuFragment, and a no-op until onCreateOptionsMenu has stored
     * the item.
     */
    final override fun setNotificationIcon(show: Boolean) {
        notificationsMenuItem?.setIcon(
            if (show) 2131231256
            else 2131231257,
        )
    }

    final override fun generatedComponent(): Any? {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // componentManager is never cleared in this class, so it is non-null after the locked
        // block.
        return componentManager!!.generatedComponent()
    }

    @Suppress("UNCHECKED_CAST")
    final override fun getContext(): Context? = if (super.getContext() == null && !contextNeedsInjection) null else {
        ensureComponentManagerUnchecked()
        hiltContextWrapper
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    open fun ensureComponentManagerUnchecked() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = ComponentContextWrapper(super.getContext(), this)
            contextNeedsInjection =
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Injection here fills sharedPrefsStorage, which onCreateOptionsMenu reads later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManagerUnchecked()
        injectFragment()
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = hiltContextWrapper
        // An existing wrapper has to belong to the activity being attached
        Preconditions.checkState(
            wrapperContext == null ||
                FragmentComponentManager.findActivity(wrapperContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments" +
                " should not be retained.",
        )
        ensureComponentManagerUnchecked()
        injectFragment()
    }

    /** Injects the fields of this fragment once. */
    fun injectFragment() {
        if (!injected) {
            injected = true
            (generatedComponent() as TimelineComponent).injectTimelineFragment(this as TimelineFragment)
        }
    }

    final override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // Inflates the same home_menu as the dashboard base, and search is made visible whatever
        // the menu resource sets.
        inflater.inflate(R.menu.home_menu, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        searchItem.isVisible = true
        val searchIcon = searchItem.icon
        if (searchIcon != null) {
            searchIcon.setTint(resources.getColor(R.color.deepBlack))
        }

        notificationsMenuItem = menu.findItem(R.id.menu_notifications)

        // Set visibility based on global permissions
        notificationsMenuItem?.isVisible =
            sharedPrefsStorage.getGlobalPermissions()
                .contains("ACCESS_NOTIFICATIONS")
    }

    final override fun setNotificationContentDescription(contentDescription: String) {
        notificationsMenuItem?.contentDescription = contentDescription
    }

    /**
     * Same routing as HiltMenuFragment: search and notifications each open their activity through
     * navigator, and every item, handled or not, returns true.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                val intent = Intent(navigator.activity, GlobalSearchActivity::class.java)
                navigator.startActivity(intent)
            }

            R.id.menu_notifications -> {
                val intent = Intent(navigator.activity, NotificationsActivity::class.java)
                navigator.startActivity(intent)
            }
        }

        return true
    }
}
