/*
 * Gives view models string and plural lookups that cast the injected CacheListener to
 * TranslationRepository and forward each call, returning either a one-off String or LiveData that
 * screens observe. The MediatorLiveData wrappers copy each emitted value into a mediator the
 * caller can add sources to. A repository of any other type makes every call throw
 * ClassCastException.
 */
package app.deeplink

import analytics.CacheListener
import analytics.TranslationRepository
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

abstract class TranslatedViewModel(private val translationsRepository: CacheListener) : ViewModel() {
    fun translateLivePlural(formatArgs: Array<out Any>, @PluralsRes pluralId: Int, quantity: Int): LiveData<String> {
        // arrayOf(*formatArgs) copies the arguments into a new Array<Any> for the repository.
        return (translationsRepository as TranslationRepository).observePlural(arrayOf(*formatArgs), pluralId, quantity)
    }

    fun translatePlural(formatArgs: Array<out Any>, @PluralsRes pluralId: Int, quantity: Int): String {
        return (translationsRepository as TranslationRepository).getPlural(arrayOf(*formatArgs), pluralId, quantity)
    }

    /** [translateLive] of [textId], as the screens that observe a label call it. */
    fun getTranslation(@StringRes textId: Int): LiveData<String> = translateLive(textId)

    /** [translateLive] of [textId], as the documents screen names it. */
    fun getTranslateLive(@StringRes textId: Int): LiveData<String> = translateLive(textId)

    fun translateLive(@StringRes textId: Int, vararg formatArgs: Any): LiveData<String> {
        // The vararg is spread on, so getTranslation and getTranslateLive pass no format
        // arguments.
        return (translationsRepository as TranslationRepository).observeString(textId, *formatArgs)
    }

    /**
     * Synchronous counterpart of translateLive, returning the current string rather than a stream
     * of updates.
     */
    fun translate(@StringRes textId: Int, vararg formatArgs: Any): String {
        return (translationsRepository as TranslationRepository).getString(textId, *formatArgs)
    }

    /** [translateLive] held in a MediatorLiveData, as the onboarding error messages keep it. */
    fun translatedText(@StringRes textId: Int): MediatorLiveData<String> =
        MediatorLiveData<String>().apply { addSource(translateLive(textId)) { value = it } }

    /** [translateLivePlural] held in a MediatorLiveData. */
    fun dynamicMessage(formatArgs: Array<out Any>, @PluralsRes pluralId: Int, quantity: Int): MediatorLiveData<String> =
        MediatorLiveData<String>().apply { addSource(translateLivePlural(formatArgs, pluralId, quantity)) { value = it } }

}
