package app.flow

/**
 * Where the SSO sign-in stands: [NONE] until the callback is handled, [PROCEED] once the session
 * is saved (the app loads its translations and goes on), [ONBOARDING] when the sign-in failed and
 * the user goes back to the onboarding screen.
 */
enum class SsoLoginState {
    NONE,
    PROCEED,
    ONBOARDING
}
