package app.scope

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager

/** The activity-retained component, which keeps its lifecycle across configuration changes. */
interface ScopeHolder : ActivityRetainedComponent, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
