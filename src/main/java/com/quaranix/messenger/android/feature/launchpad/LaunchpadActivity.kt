/*
 * Shows the launchpad screen in Compose and joins Hilt the same way ShareItemActivity does. Its
 * component manager is built lazily under a lock, and inject() fills the base screen's
 * dependencies and the image loader once the context is available. onCreate then clears the stored
 * launchpad animation flag, sets the content and logs a "Launchpad" event through the view model.
 * A back press in the screen finishes the activity.
 */
package com.quaranix.messenger.android.feature.launchpad

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import coil.ImageLoader
import javax.inject.Inject
import app.launchpad.LaunchpadViewModel
import app.persistence.AppRepository2
import androidx.lifecycle.ViewModelProvider
import app.di.ScopedComponent
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager

@AndroidEntryPoint
class LaunchpadActivity : BaseActivity(), GeneratedComponentHost {
    @Inject
    lateinit var appRepository: AppRepository2

    @Inject
    lateinit var imageLoader: ImageLoader

    val viewModel: LaunchpadViewModel by viewModels()

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    init {
        addOnContextAvailableListener { inject() }
    }

    /**
     * The manager is built at most once, under the lock, and every later call returns the
     * component it already holds.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wrapping the default factory lets `by viewModels()` create LaunchpadViewModel through Hilt,
     * with super's factory passed in as the delegate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Fills the members from the activity component (app.di.ScopedComponent) once, as its Hilt injector does. */
    private fun inject() {
        // The guard keeps the fields from being filled twice if the listener fires again.
        if (componentInjected) return
        componentInjected = true
        val component = generatedComponent() as ScopedComponent
        val app = component.parent
        sharedPrefs = app.appPreferencesProvider.get()
        navigatorFactory2 = component.lazyBinding0.get()
        viewModelErrorConsumerFactory2 = component.lazyBinding1.get()
        urlNavigatorFactory2 = component.lazyBinding2.get()
        appLockTimeOutDelegate = app.sessionTimeoutControllerProvider.get()
        featureManager = app.createPreferencesStore()
        mixpanelManager = app.analyticsTrackerProvider.get()
        imageLoader = app.imageLoaderProvider.get() as ImageLoader
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This writes false to "launchpad_animation" each time the screen is created, whatever
        // value it held before.
        sharedPrefs.data.getBoolean("launchpad_animation", false).set(false)

        setContent {
            LaunchpadScreen(
                onBackPress = {
                    finish()
                }
            )
        }

        // The event is logged after setContent, once per onCreate, so a recreated activity logs it
        // again.
        viewModel.logMixpanelEvent("Launchpad")
    }

}
