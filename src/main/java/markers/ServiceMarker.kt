package markers

import dagger.hilt.internal.GeneratedComponent

/**
 * Marks the application-wide component ([app.di.ServiceContainer]) as the graph that application,
 * service and worker entry points are injected from (Hilt's EntryPoints takes it as a generated component).
 */
interface ServiceMarker : GeneratedComponent
