package lifecycle

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint

/**
 * Marks a component that hands out the builder of the activity-retained component (Hilt's
 * ActivityRetainedComponentManager asks the application's component for it).
 */
interface ReadyCallback : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
