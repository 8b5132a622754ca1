package markers

/**
 * Marks the application-wide component ([app.di.ServiceContainer]) as the graph that application,
 * service and worker entry points are injected from.
 */
interface ServiceMarker
