package app.onboarding

/**
 * Action of the onboarding screen, as OnBoardingEventHandler (kind 1) handles it: the steps that
 * OnboardingViewModel.updateState posts; NONE does nothing.
 */
typealias OnBoardingAction = OnBoardingResetStep
