/*
 * Hosts the report-user screen as Compose content whose dependencies come through Hilt's activity
 * component. Construction adds a context-available listener. onCreate then runs injectComponent,
 * which calls the base onCreate and fetches the saved-state holder. Next it copies the
 * reportUserOrPost extra into the view model, starts the view model's load task in its scope and
 * sets the content. The component manager is built at most once under a lock and is shared by
 * generatedComponent and injectComponent, and onDestroy clears the holder that injectComponent
 * stored.
 */
package com.quaranix.messenger.android.feature.contactdetails.report

import androidx.activity.ComponentActivity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.onboarding.UiLambda
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.managers.ActivityComponentManager
import androidx.activity.compose.setContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.launch
import app.activity.injection.ActivityInjector
import reportuser.ReportUserLoadTask
import reportuser.ReportUserViewModel
import groupnameui.GroupNameViewModelProducer as ReportUserViewModelProducer
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import androidx.lifecycle.ViewModelLazy

class ReportUserActivity : ComponentActivity(), GeneratedComponentHost {
    @JvmField
    var activityComponent: SavedStateHandleHolder? = null
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    @JvmField
    val componentManagerLock = Any()
    @JvmField
    var componentInjected = false
    /**
     * Built on the first read of value. The producers with indices 1, 0 and 2 are passed to
     * ViewModelLazy as its store, factory and creation-extras producers, in that order.
     */
    @JvmField
    val viewModelLazy = ViewModelLazy(
        ReportUserViewModel::class,
        ReportUserViewModelProducer(this, 1),
        ReportUserViewModelProducer(this, 0),
        ReportUserViewModelProducer(this, 2)
    )
    /** The view model, under the name that the screen's content reads. */
    val viewModel get() = viewModelLazy

    init {
        addOnContextAvailableListener(ActivityInjector(this, 14))
    }

    override fun generatedComponent(): Any {
        return this.getComponentManager().generatedComponent()
    }

    /**
     * Wraps the default factory in Hilt's activity factory, so view models resolved through this
     * activity can receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Created lazily with double-checked locking
    fun getComponentManager(): ActivityComponentManager {
        // The outer null check skips the lock once the manager exists. The inner check, inside the
        // lock, stops two threads that both saw null from each building a manager. The field is
        // volatile, so a thread outside the lock sees the fully built instance.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager as ActivityComponentManager
    }

    /**
     * Calls the base onCreate first and only then reads the saved-state holder. The holder is
     * fetched only when the application itself is a component host, and an invalid holder gets
     * this activity's default creation extras before onCreate builds the view model.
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

    public override fun onCreate(bundle: Bundle?) {
        injectComponent(bundle)
        val intent = this.intent
        if (intent != null) {
            // Reading value here creates the view model or fetches it from the store, so the flag
            // below is set before the load task starts.
            val viewModel = viewModelLazy.value
            // The block flag is read but not used
            intent.getBooleanExtra("blockUserOrPost", false)
            viewModel.reportUserOrPost = intent.getBooleanExtra("reportUserOrPost", false)
            // The task runs in the view model's scope, so it survives a configuration change and
            // is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(block = ReportUserLoadTask(viewModel, null))
        }
        // The content is set even when the intent is null; in that case the view model is not
        // touched here and no load is started.
        setContent { UiLambda(this, 3).invoke(currentComposer, 0) }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Skipped when injectComponent left the holder null, which happens when the application is
        // not a component host.
        activityComponent?.clear()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
