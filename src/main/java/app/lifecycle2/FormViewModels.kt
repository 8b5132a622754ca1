package app.lifecycle2

import analytics.CacheListener
import analytics.TranslationRepository
import androidx.lifecycle.Observer
import app.session2.ActionArgs
import app.session2.TextResource

/**
 * A [FormViewModel] of the four texts of a dialog or menu (title, message, first and second
 * action) in the user's language: it publishes them as [ActionArgs] once each is translated; a text
 * of id 0 stays empty.
 */
fun createFormViewModel(
    translationsRepository: CacheListener,
    title: TextResource,
    message: TextResource,
    first: TextResource,
    second: TextResource,
): FormViewModel {
    val translations = translationsRepository as TranslationRepository
    val model = FormViewModel()
    model.form = ActionArgs(
        "", "", "", "",
        title.resId == 0, message.resId == 0, first.resId == 0, second.resId == 0,
    )
    fun source(text: TextResource, update: (ActionArgs, String) -> ActionArgs) {
        if (text.resId == 0) return
        model.addSource<String?>(translations.observeString(text.resId, *text.formatArgs), Observer<String?> { translated ->
            model.form = update(model.form, translated ?: "")
            model.publishIfComplete()
        })
    }
    source(title) { form, text -> form.copy(title = text) }
    source(message) { form, text -> form.copy(message = text) }
    source(first) { form, text -> form.copy(positiveText = text) }
    source(second) { form, text -> form.copy(negativeText = text) }
    return model
}
