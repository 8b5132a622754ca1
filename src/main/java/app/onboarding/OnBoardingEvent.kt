package app.onboarding

/** Navigation event of the onboarding screen, as OnBoardingEventHandler (kind 0) handles it. */
enum class OnBoardingEvent {
    WELCOME_URL,
    REGISTER,
    RESET_PASSWORD,
    FORGOT_PASSWORD,
    FORGOT_PASSWORD_EDGE,
    EMAIL,
    TERMS,
}
