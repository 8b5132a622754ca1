package app.di

/**
 * Marks an abstract module ([app.di2.ServiceModule], [app.di2.SyncerFactory]) whose provide methods
 * the singleton component calls statically.
 */
interface DependencyProvider
