package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The view component's injector of [TimelineHeaderView]. */
interface TimelineHeaderViewInjector {
    fun injectTimelineHeaderView(view: TimelineHeaderView)
}

/**
 * Hilt's base of the @AndroidEntryPoint view [TimelineHeaderView]: it takes the view's component from the activity
 * the view is inflated in and injects the view's fields before the view's own initialisers run.
 */
abstract class InjectedRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0, 0),
    GeneratedComponentManager<Any> {

    private var componentManager: ViewComponentManager? = null
    private var injected = false

    init {
        // The layout editor has no component: the fields stay unset there.
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as TimelineHeaderViewInjector).injectTimelineHeaderView(this as TimelineHeaderView)
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }
}
