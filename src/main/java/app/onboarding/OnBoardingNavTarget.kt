package app.onboarding

/** Screen the onboarding flow shows next; OnboardingViewModel.screenState carries it. */
enum class OnBoardingNavTarget {
    WELCOME,
    ENFORCE_PASSWORD_CHANGE,
    RESET_PASSWORD,
    WEB_LOGIN,
    AGREE_TOU,
    HOME,
}
