/*
 * Supplies a ContactSearchFragment to the shared create-channel base as its contacts list;
 * otherwise it only wires Hilt. A context-available listener is added at construction. onCreate
 * fetches the saved-state holder after the base onCreate, and onDestroy clears it. The component
 * manager is built at most once under a lock and serves both generatedComponent and onCreate.
 */
package com.quaranix.messenger.android.feature.createchannel.single

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.createchannel.BaseCreateChannelActivity
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.messenger.tasks.ContactSearchFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.deeplink.ScopedFragment
import app.activity.injection.ActivityInjector
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class CreateChannelActivity : BaseCreateChannelActivity(0), GeneratedComponentHost {
    @JvmField
    var activityComponent: SavedStateHandleHolder? = null
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    @JvmField
    val componentManagerLock = Any()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 24))
    }

    override fun generatedComponent(): Any {
        return this.getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Called by the base to create its contacts list. This class adds no activity-result
     * forwarding to the fragment.
     */
    override fun createContactsFragment(): ScopedFragment {
        return ContactSearchFragment()
    }

    // Created lazily with double-checked locking
    fun getComponentManager(): ActivityComponentManager {
        // Outer check avoids the lock after first creation; inner check keeps two racing threads
        // from building two managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager as ActivityComponentManager
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentHost) {
            activityComponent = getComponentManager().getSavedStateHandleHolder()
            val component = activityComponent
            // An invalid holder gets this activity's default view-model creation extras before
            // anything reads from it.
            if (component!!.isInvalid()) {
                component.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Skipped when onCreate left the holder null, which happens when the application is not a
        // component host.
        activityComponent?.clear()
    }
}
