/*
 * Supplies a value for OnBoardingLoginFragment: kind 0 returns the host activity, and any other
 * kind returns a new AuthProviderAdapter.
 */
package app.onboarding

class WelcomeProvider(val fragment: OnBoardingLoginFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind){
            0 -> {
                fragment.requireActivity()
            }
            else -> {
                AuthProviderAdapter(fragment, fragment.translationRepository)
            }
        }
    }

}
