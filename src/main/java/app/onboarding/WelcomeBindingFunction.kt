/*
 * Turns an inflated view into its DualActionBinding through bind; WelcomeFragment passes the one
 * shared instance to viewBinding.
 */
package app.onboarding

import android.view.View
import app.databinding.DualActionBinding as FragmentOnBoardingWelcomeBinding

class WelcomeBindingFunction : Function1<View, FragmentOnBoardingWelcomeBinding> {
    override fun invoke(view: View): FragmentOnBoardingWelcomeBinding {
        return FragmentOnBoardingWelcomeBinding.bind(view)
    }

    companion object {
        val instance: WelcomeBindingFunction = WelcomeBindingFunction()
    }
}
