package app.onboarding

/**
 * Screen the onboarding flow shows next; OnboardingViewModel.screenState carries it and
 * OnBoardingEventHandler (kind 0, where it is named OnBoardingEvent) shows it. REGISTER is the
 * domain input pushed from the welcome screen, EMAIL the login form that follows it as the root,
 * FORGOT_PASSWORD_EDGE the reset page in the preferred browser.
 */
enum class OnBoardingNavTarget {
    WELCOME,
    ENFORCE_PASSWORD_CHANGE,
    RESET_PASSWORD,
    WEB_LOGIN,
    AGREE_TOU,
    HOME,
    REGISTER,
    FORGOT_PASSWORD_EDGE,
    EMAIL,
}
