package app.onboarding

/**
 * Navigation event of the onboarding screen, as OnBoardingEventHandler (kind 0) handles it: the
 * targets that OnboardingViewModel.screenState posts.
 */
typealias OnBoardingEvent = OnBoardingNavTarget
