package app.onboarding

/**
 * The onboarding screen that the welcome screen pushes (OnBoardingEvent.REGISTER): Hilt variant 1
 * of HiltBaseFragment, whose layout is the domain input; its back icon is
 * MergedOnBoardingClickListener kind 1.
 */
class RegisterFragment : HiltBaseFragment(1)
