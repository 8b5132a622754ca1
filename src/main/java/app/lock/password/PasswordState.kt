package app.lock.password

/** What the password screen is doing; UNLOCK..DISABLE_PASSWORD are the states a user may cancel. */
enum class PasswordState {
    SET_PASSWORD,
    CONFIRM_PASSWORD,
    UNLOCK,
    DISABLE_PASSWORD,
    AUTH_BIOMETRIC,
}
