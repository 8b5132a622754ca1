package logging

import timber.log.Timber

/**
 * The app's logging facade: every call goes to the planted Timber trees (in release builds
 * [CrashLogTree] passes warnings and errors on to the crash reporter). Callers reach it by its
 * name, as [Logger], or through [instance], [shared] and [logger].
 */
object Logger3 {

    @JvmField val instance: Logger3 = this

    @JvmField val shared: Logger3 = this

    @JvmField val logger: Logger3 = this

    fun d(message: String) = Timber.d(message)

    fun d(t: Throwable) = Timber.d(t)

    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun w(message: String) = Timber.w(message)

    fun e(message: String) = Timber.e(message)

    fun e(t: Throwable) = Timber.e(t)

    fun e(t: Throwable, message: String) = Timber.e(t, message)

    fun log(message: String) = Timber.d(message)

    fun log(t: Throwable) = Timber.d(t)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun warn(t: Throwable) = Timber.w(t)

    fun error(t: Throwable?) = Timber.e(t)

    fun logError(message: String) = Timber.e(message)

    fun logError(t: Throwable?) = Timber.e(t)

    fun logException(t: Throwable) = Timber.e(t)

    fun report(t: Throwable) = Timber.e(t)
}
