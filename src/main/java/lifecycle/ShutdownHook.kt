package lifecycle

import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * Marks a component that hands out the builder of the service component (Hilt's
 * ServiceComponentManager asks the application's component for it).
 */
interface ShutdownHook : ServiceComponentManager.ServiceComponentBuilderEntryPoint
