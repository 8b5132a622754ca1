package app.di

/** An activity-scoped binding of the activity component (ScopedComponent.uploadModuleProvider): one per screen. */
class UploadModule
