package app.di

import android.app.Activity
import android.app.Service
import android.view.View
import app.persistence.MultiHandler
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/** Builds the activity-retained component (ServiceModule2) of the singleton container. */
class RetainedComponentBuilder(private val parent: ServiceContainer) : ActivityRetainedComponentBuilder {
    private var holder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
        apply { this.holder = holder }

    override fun build(): ActivityRetainedComponent = ServiceModule2(parent)
}

/** Builds the component (ScopedComponent) of one activity. */
class ActivityScopeBuilder(private val retained: ServiceModule2) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

    override fun build(): ActivityComponent = ScopedComponent(retained.parent, retained, MultiHandler(0))
}

/** Builds the component (ServiceScopeComponent) of one service. */
class ServiceScopeBuilder(private val parent: ServiceContainer) : ServiceComponentBuilder {
    private var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder = apply { this.service = service }

    override fun build(): ServiceComponent = ServiceScopeComponent(parent)
}

/**
 * Builds the component of one Hilt view (RowImageGroupView, LinkPreviewView, AttachmentDocs, InputBox, ChatBoxView,
 * TimelineHeaderView): the views inject singleton bindings only, so their component is the singleton container,
 * which is each view's injector ([SyncModule]).
 */
class ViewScopeBuilder(private val parent: ServiceContainer) : ViewComponentBuilder {
    private var view: View? = null

    override fun view(view: View): ViewComponentBuilder = apply { this.view = view }

    override fun build(): ViewComponent = parent
}
