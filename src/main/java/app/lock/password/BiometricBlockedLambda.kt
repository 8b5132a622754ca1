/*
 * Returns one of the activity's view-model values on each call, picked by the constructor's
 * integer: 0 gives the default factory, 1 the store, and any other value the creation extras.
 */
package app.lock.password

import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity

internal class BiometricBlockedLambda(
    private val activity: BiometricBlockedActivity,
    private val invoke: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (invoke) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }

            1 -> {
                activity.viewModelStore
            }

            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
