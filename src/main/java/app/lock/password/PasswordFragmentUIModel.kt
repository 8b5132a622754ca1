/*
 * Carries the app-lock options string and the reset-button string as one UiModel value.
 */
package app.lock.password

import app.deeplink.UiModel

data class PasswordFragmentUIModel(
    val stringAppLockOptions: String,
    val stringResetButton: String,
) : UiModel
