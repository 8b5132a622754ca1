package app.onboarding

import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies a value from the activity on demand; kind picks F, l, or G for any other value.
 */
class OnBoardingProviderFunction(val kind: Int, val activity: OnBoardingActivity) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
