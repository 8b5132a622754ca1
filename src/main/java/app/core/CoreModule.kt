package app.core

/**
 * The core Dagger module (context, preferences, resources, ids, error handling). Its provider
 * methods live in AppModule's companion, which takes this instance as its first argument; the
 * singleton component holds one instance.
 */
class CoreModule
