package lock

/** The password screen's state under the package the password fragment imports it from. */
typealias PasswordState = app.lock.password.PasswordState
