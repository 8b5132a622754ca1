/*
 * Supplies a ContactsFragment to the shared create-channel base as its contacts list, and passes
 * activity results on to that fragment once the base has seen them. The rest is Hilt wiring. A
 * context-available listener is added at construction, and onCreate fetches the saved-state holder
 * from the lazily built component manager after the base onCreate. onDestroy clears that holder.
 */
package com.quaranix.messenger.android.feature.createchannel.group

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.createchannel.BaseCreateChannelActivity
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.managers.ActivityComponentManager
import contactlist.ContactsFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.deeplink.ScopedFragment
import app.activity.injection.ActivityInjector
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class CreateGroupChannelActivity : BaseCreateChannelActivity(0), GeneratedComponentHost {
    @JvmField
    var activityComponent: SavedStateHandleHolder? = null
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    @JvmField
    val componentManagerLock = Any()
    init {
        addOnContextAvailableListener(ActivityInjector(this, 21))
    }

    override fun generatedComponent(): Any {
        return this.getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * onActivityResult casts the base's contactsFragment to ContactsFragment, so the fragment it
     * reads must be of that type or the cast throws.
     */
    override fun createContactsFragment(): ScopedFragment {
        return ContactsFragment()
    }

    // Created lazily with double-checked locking
    fun getComponentManager(): ActivityComponentManager {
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
     * The base class handles the result first; the fragment then gets the same request code,
     * result code and intent.
     */
    public override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        (contactsFragment as ContactsFragment).handleActivityResult(i, i2, intent)
    }

    /**
     * The holder is fetched only when the application is a component host. An invalid holder is
     * given this activity's default view-model creation extras.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentHost) {
            activityComponent = getComponentManager().getSavedStateHandleHolder()
            val component = activityComponent
            if (component!!.isInvalid()) {
                component.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Skipped when onCreate left the holder null.
        activityComponent?.clear()
    }
}
