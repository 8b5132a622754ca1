/*
 * Hosts a NewsDetailFragment on top of a Hilt activity component, and the fragment gets the
 * launching intent's extras as its arguments. The component manager is built lazily under
 * componentLock and serves generatedComponent. onCreate must start with initInjection, which makes
 * the only super.onCreate call and keeps the saved-state holder that onDestroy clears.
 */
package com.quaranix.messenger.android.feature.home.news

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.quaranix.messenger.android.R
import componenthost.GeneratedComponentHost
import content.ContentInjector as AnimationCallbacks
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.news.NewsDetailFragment
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class BlogArticlesActivity : BaseActivity(R.layout.activity_default), GeneratedComponentHost {
    /** A lazy-initialized manager for component-related class.  */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    /** A boolean to provide inject conditions for code generated classes.  */
    @JvmField
    var injected : Boolean = false

    @JvmField
    var componentHolder: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    init {
        // Registered in init so the listener is in place before super.onCreate dispatches the
        // context-available callbacks.
        addOnContextAvailableListener(
            AnimationCallbacks(this, 4)
        )
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun initInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getApplication() is GeneratedComponentHost) {
            val component: SavedStateHandleHolder =
                getComponentManager().savedStateHandleHolder
            componentHolder = component
            if (component.isInvalid()) {
                component.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initInjection(savedInstanceState)
        // After recreation the fragment manager restores the fragment, so adding another here
        // would stack a second copy in fl_container.
        if (savedInstanceState != null) return
        val fragment = NewsDetailFragment()
        val bundle = intent.extras
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, fragment)
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is set only when the application is a component host, so it may still be null
        // here.
        if (componentHolder != null) {
            componentHolder!!.clear()
        }
    }
}
