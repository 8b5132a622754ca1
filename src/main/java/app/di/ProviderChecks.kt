package app.di

import dagger.internal.Provider

/**
 * Dagger's DoubleCheck and SingleCheck each have two provider() overloads that Kotlin cannot choose
 * between for a dagger.internal.Provider; these forward to the one that Dagger's generated Java code
 * calls. DoubleCheck makes one instance on the first get() under a lock, SingleCheck without one.
 */
object ProviderChecks {
    object DoubleCheck {
        @JvmStatic
        fun <T : Any> provider(delegate: Provider<T>): Provider<T> = dagger.internal.DoubleCheck.provider<T>(delegate)
    }

    object SingleCheck {
        @JvmStatic
        fun <T : Any> provider(delegate: Provider<T>): Provider<T> = dagger.internal.SingleCheck.provider<T>(delegate)
    }
}
