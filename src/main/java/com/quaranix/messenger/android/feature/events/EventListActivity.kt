package com.quaranix.messenger.android.feature.events

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.onboarding.UiLambda
import componenthost.GeneratedComponentHost
import componentmanager.ComponentManager
import compose.setContent
import composebase.BaseComposeActivity
import eventsui.EventListLoadTask
import eventsui.EventListRefreshTask
import eventsui.EventListViewModel
import eventsui.EventListViewModelProducer
import factories.AnalyticsPropertiesBuilder
import imageloading.ImageLoader
import kotlinx.coroutines.launch
import app.activity.injection.ActivityInjector
import runtime.ComposableLambda
import savedstate.SavedStateHandleHolder
import app.lifecycle2.UrlResolver
import viewmodel.ViewModelLazy

/**
 * Compose screen listing events; it needs injection done before the view model is first read.
 */
class EventListActivity : BaseComposeActivity(0), GeneratedComponentHost {
    @JvmField
    var activityComponent: SavedStateHandleHolder? = null
    @JvmField
    @Volatile
    var componentManager: ComponentManager? = null
    @JvmField
    var urlResolver: UrlResolver? = null
    @JvmField
    var imageLoader: ImageLoader? = null
    @JvmField
    val componentManagerLock = Any()
    @JvmField
    var componentInjected = false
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

    override fun getViewModelStore(): ViewModelProvider.Factory {
        return AnalyticsPropertiesBuilder.getActivityFactory(this, super.getViewModelStore())
    }

    // Created lazily with double-checked locking
    fun getComponentManager(): ComponentManager {
        // Double-checked creation keeps a single manager across threads.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager as ComponentManager
    }

    fun getViewModel(): EventListViewModel {
        return viewModelLazy.value
    }

    fun injectComponent(bundle: Bundle?) {
        // Runs the base onCreate; onCreate below relies on this instead of calling super itself.
        super.onCreate(bundle)
        if (application is GeneratedComponentHost) {
            activityComponent = getComponentManager().getSavedStateHandleHolder()
            val component = activityComponent
            if (component!!.isInvalid()) {
                component.extras = getDefaultViewModelCreationExtras()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before getViewModel so the injected factory is ready to build the view model.
        injectComponent(savedInstanceState)
        val viewModel = getViewModel()
        // Load and refresh start on each creation, including after a configuration change.
        viewModel.viewModelScope.launch(block = EventListLoadTask(viewModel, null))
        // Unlike the load, the refresh is launched on the view model itself rather than on
        // viewModelScope.
        viewModel.launch(block = EventListRefreshTask(viewModel, null))
        setContent(ComposableLambda(true, 192694559, UiLambda(this, 6)))
        getViewModel().mixpanelManager.track("Event List")
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases the creation extras held by the saved-state holder.
        activityComponent?.extras = null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
