package app.scope

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint

/** The activity-retained component, which keeps its lifecycle across configuration changes. */
interface ScopeHolder : ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
