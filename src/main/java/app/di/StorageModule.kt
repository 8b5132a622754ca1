package app.di

/** A binding of the fragment component: its switching provider (ComponentProvider) builds one per get(). */
class StorageModule(val component: ComponentProvider)
