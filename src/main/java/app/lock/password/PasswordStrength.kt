package app.lock.password

/**
 * Complexity of the app-lock code: LOW is a 4-digit PIN, MEDIUM a 6-digit PIN, HIGH a password;
 * stored by name under "key_users_password_complexity".
 */
enum class PasswordStrength {
    LOW,
    MEDIUM,
    HIGH,
}

/** The same complexity under the name the settings dialog and the view model use. */
typealias PasswordComplexity = PasswordStrength
