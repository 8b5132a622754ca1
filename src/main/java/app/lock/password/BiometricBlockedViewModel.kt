package app.lock.password

import androidx.lifecycle.SavedStateHandle
import app.deeplink.TranslatedViewModel
import analytics.CacheListener as Repository

internal class BiometricBlockedViewModel(
    translationsRepository: Repository,
    savedStateHandle: SavedStateHandle,
) : TranslatedViewModel(translationsRepository) {
    /**
     * Defaults to 0 when the screen was opened without an error code.
     */
    val errorCode: Int = (savedStateHandle.get<Int>("biometric_error_code")) ?: 0

    /** The error code, as the blocked screen picks its texts by it. */
    val blockReason: Int get() = errorCode

    /** The translation of [textId], updated when the translations change. */
    fun stringLiveData(textId: Int) = translateLive(textId)
}
