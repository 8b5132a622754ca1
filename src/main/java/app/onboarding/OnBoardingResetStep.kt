package app.onboarding

/**
 * Step the onboarding flow must take after a login or a check, or an action of the onboarding
 * screen; OnboardingViewModel.updateState carries it and OnBoardingEventHandler (kind 1, where it
 * is named OnBoardingAction) performs it. NONE while nothing is pending.
 */
enum class OnBoardingResetStep {
    NONE,
    APP_UPDATE,
    ENFORCE_PASSWORD_CHANGE,
    AGREE_TOU,
    HOME,
    FORGOT_PASSWORD,
    KNOWN_ISSUE,
    SEND_LOG,
    LANGUAGE_SETTINGS,
}
