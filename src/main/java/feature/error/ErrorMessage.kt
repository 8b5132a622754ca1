package feature.error

/**
 * The error states that [ErrorViewModel] publishes and the screens react to (OK when there is
 * none).
 */
enum class ErrorMessage {
    OK,
    CONNECTED,
    UNAUTHORIZED,
    USER_DELETED,
    PASSWORD_CHANGE_ENFORCED,
    FORCE_APP_UPDATE,
    SERVER_MAINTENANCE,
    SOMETHING_WENT_WRONG
}
