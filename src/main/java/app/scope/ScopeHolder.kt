package app.scope

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint

/**
 * The activity-retained component, which keeps its lifecycle across configuration changes; Hilt's EntryPoints take
 * the activity component's builder from it as a generated component.
 */
interface ScopeHolder : ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent
