package app.di

/** A binding of the fragment component: its switching provider (ComponentProvider) builds one per get(). */
class SessionModule(val component: ComponentProvider)
