/*
 * Shows the event list as Compose content backed by a Hilt-provided view model. onCreate first
 * runs injectComponent, which calls the base onCreate and fetches the saved-state holder. It then
 * starts a load task in the view model's scope and a refresh task through the view model's own
 * launch, sets the content, and records a screen event named Event List. The component manager is
 * built at most once under a lock, and onDestroy clears the holder.
 */
package com.quaranix.messenger.android.feature.events

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.onboarding.UiLambda
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.managers.ActivityComponentManager
import androidx.activity.compose.setContent
import base.BaseActivity as BaseComposeActivity
import eventsui.EventListLoadTask
import eventsui.EventListRefreshTask
import app.event.details.EventDetailsViewModel as EventListViewModel
import groupnameui.GroupNameViewModelProducer as EventListViewModelProducer
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import coil.ImageLoader
import kotlinx.coroutines.launch
import app.activity.injection.ActivityInjector
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.lifecycle2.UrlResolver
import androidx.lifecycle.ViewModelLazy

class EventListActivity : BaseComposeActivity(0), GeneratedComponentHost {
    @JvmField
    var activityComponent: SavedStateHandleHolder? = null
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    @JvmField
    var urlResolver: UrlResolver? = null
    @JvmField
    var imageLoader: ImageLoader? = null
    @JvmField
    val componentManagerLock = Any()
    /**
     * Built on the first getViewModel call. Producers with indices 1, 0 and 2 give the store,
     * factory and creation extras, in that order.
     */
    @JvmField
    val viewModelLazy = ViewModelLazy(
        EventListViewModel::class,
        EventListViewModelProducer(this, 1),
        EventListViewModelProducer(this, 0),
        EventListViewModelProducer(this, 2)
    )

    init {
        addOnContextAvailableListener(ActivityInjector(this, 26))
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Created lazily with double-checked locking
    fun getComponentManager(): ActivityComponentManager {
        // Outer check avoids the lock after creation; inner check stops two threads from both
        // building a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager as ActivityComponentManager
    }

    fun getViewModel(): EventListViewModel {
        return viewModelLazy.value
    }

    /**
     * Calls the base onCreate before touching the holder. The holder is fetched only when the
     * application is a component host, and an invalid one gets the default creation extras before
     * onCreate builds the view model.
     */
    fun injectComponent(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentHost) {
            activityComponent = getComponentManager().getSavedStateHandleHolder()
            val component = activityComponent
            if (component!!.isInvalid()) {
                component.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent(savedInstanceState)
        val viewModel = getViewModel()
        // The load task is tied to viewModelScope, so it is cancelled when the view model is
        // cleared. Neither task is awaited, and both start before setContent.
        viewModel.viewModelScope.launch(block = EventListLoadTask(viewModel, null))
        viewModel.launch(block = EventListRefreshTask(viewModel, null))
        setContent { UiLambda(this, 6).invoke(currentComposer, 0) }
        // getViewModel returns the same instance the lazy created above.
        getViewModel().mixpanelManager.track("Event List")
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Skipped when injectComponent left the holder null.
        activityComponent?.clear()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
