/*
 * Shows the share screen in Compose and wires this activity into Hilt by hand. A lazily built
 * ActivityComponentManager supplies the activity component. Once the context is available,
 * inject() reads the base screen's dependencies and the image loader from that component, and the
 * view model factory is wrapped so that `by viewModels()` can build the Hilt view model.
 * Cancelling in the screen finishes the activity.
 */
package com.quaranix.messenger.android.feature.home.timeline.shareitem

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import coil.ImageLoader
import javax.inject.Inject
import app.shareitem.ShareViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ScopedComponent
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager

@AndroidEntryPoint
class ShareItemActivity : BaseActivity(), GeneratedComponentHost {
    @Inject
    lateinit var imageLoader: ImageLoader

    val viewModel: ShareViewModel by viewModels()

    /**
     * Volatile, so a manager set under the lock by one thread is seen by the unlocked null check
     * in another.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    init {
        // This runs inject() when the context becomes available, during super.onCreate, so the
        // fields are filled before the body of onCreate runs.
        addOnContextAvailableListener { inject() }
    }

    /**
     * The second null check, made under the lock, stops two racing threads from each building a
     * manager, so every caller gets the same component.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Fills the members from the activity component (app.di.ScopedComponent) once, as its Hilt injector does. */
    private fun inject() {
        // If the context callback fires again, it returns here, so each instance fills its fields
        // only once.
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
        setContent {
            ShareScreen(
                viewModel = viewModel,
                onCancel = {
                    finish()
                },
            )
        }
    }
}
