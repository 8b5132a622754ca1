package app.onboarding

import androidx.fragment.app.FragmentManager
import app.onboarding.OnBoardingLoginFragment as EmailFragment
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import databinding.ActivityOnBoardingBinding

/**
 * Swaps the onboarding fragment once proceed completes; kind 0 pushes the OTP screen, any other
 * kind resets to the email screen.
 */
class OnBoardingFragmentSwap(
    val activity: OnBoardingActivity,
    val binding: ActivityOnBoardingBinding,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {

        when (kind) {
            0 -> {
                val otpFragment = OtpFragment()
                activity.supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.id, otpFragment).addToBackStack(null).commit()
            }
            else -> {
                val fragmentManager = activity.supportFragmentManager
                val backStackEntryCount = fragmentManager.backStackEntryCount
                // empties the back stack before the next screen becomes the only entry
                for (i in 0..backStackEntryCount) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                // Committed without addToBackStack, so the email screen is the root and back
                // leaves the activity.
                fragmentManager.beginTransaction().replace(binding.fragmentContainer.id, EmailFragment())
                    .commit()
            }
        }

    }
}
