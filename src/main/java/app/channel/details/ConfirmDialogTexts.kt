package app.channel.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.TranslationRepository
import app.lifecycle2.DimensionUtils
import app.lifecycle2.TranslatedTexts
import app.session2.TextResource

/** The texts of a confirmation dialog in the user's language, for the screen that observes them to show it. */
object ConfirmDialogTexts {
    fun showConfirmDialog(
        translations: TranslationRepository,
        title: TextResource,
        message: TextResource,
        confirm: TextResource,
        dismiss: TextResource,
    ): LiveData<TranslatedTexts> =
        MutableLiveData(DimensionUtils.translate(translations, title, message, confirm, dismiss))
}
