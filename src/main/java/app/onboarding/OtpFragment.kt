package app.onboarding

import androidx.fragment.app.Fragment

/**
 * The password-reset screen that the login screen's forgotten-password link pushes
 * (OnBoardingEvent.RESET_PASSWORD, OnBoardingFragmentSwap kind 0).
 */
class OtpFragment : Fragment()
