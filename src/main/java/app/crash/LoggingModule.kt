package app.crash

/**
 * The logging Dagger module (Timber trees, crash logging, Crashlytics). Its provider methods live
 * in AppModule's companion, which takes this instance as its first argument; the singleton
 * component holds one instance.
 */
class LoggingModule
