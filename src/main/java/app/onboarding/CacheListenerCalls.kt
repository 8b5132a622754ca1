package app.onboarding

import analytics.CacheListener
import analytics.TranslationRepository
import androidx.lifecycle.LiveData

/**
 * The live translation of [id], for callers that hold the repository as a CacheListener (as
 * TranslatedViewModel does, a CacheListener of another kind fails the cast).
 */
fun CacheListener.observeString(id: Int, vararg formatArgs: Any?): LiveData<String> =
    (this as TranslationRepository).observeString(id, *formatArgs)
