package app.onboarding

/** Action of the onboarding screen, as OnBoardingEventHandler (kind 1) handles it; NONE does nothing. */
enum class OnBoardingAction {
    FORGOT_PASSWORD,
    KNOWN_ISSUE,
    SEND_LOG,
    LANGUAGE_SETTINGS,
    UPDATE_APP,
    NONE,
}
