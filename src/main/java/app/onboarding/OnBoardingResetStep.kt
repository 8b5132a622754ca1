package app.onboarding

/** Step the onboarding flow must take after a login or a check; NONE while nothing is pending. */
enum class OnBoardingResetStep {
    NONE,
    APP_UPDATE,
    ENFORCE_PASSWORD_CHANGE,
    AGREE_TOU,
    HOME,
}
