package app.auth.models

/** State of the web login screen: the login page shows, a login is running, or it succeeded. */
enum class WebLoginState {
    LOGIN,
    PROGRESS,
    LOGIN_SUCCEEDED,
}
