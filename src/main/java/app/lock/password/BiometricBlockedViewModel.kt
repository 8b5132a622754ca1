package app.lock.password

import androidx.lifecycle.j0
import app.deeplink.TranslatedViewModel
import app.translations.Repository

internal class BiometricBlockedViewModel(
    translationsRepository: Repository,
    savedStateHandle: j0,
) : TranslatedViewModel(translationsRepository) {
    /**
     * Defaults to 0 when the screen was opened without an error code.
     */
    val errorCode: Int = (savedStateHandle.a("biometric_error_code") as Int?) ?: 0
}
