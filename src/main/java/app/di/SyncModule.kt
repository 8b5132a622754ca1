package app.di

/** The part of a view's component that the custom views inject from: the application's singleton graph. */
interface SyncModule {
    val appComponent: ServiceContainer
}
