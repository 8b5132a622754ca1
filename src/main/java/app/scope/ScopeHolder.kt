package app.scope

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component, which keeps its lifecycle across configuration changes; a generated component,
 * so that Hilt's EntryPoints takes it as it stands (the activity component manager asks it for its builder).
 */
interface ScopeHolder : ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent
