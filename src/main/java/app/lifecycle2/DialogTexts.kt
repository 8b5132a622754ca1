package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.TranslatedViewModel
import app.session2.ActionArgs
import app.text.StringResource

/** The texts of a dialog (title, message and its two buttons) in the user's language, as [translator] gives them; id 0 gives "". */
fun withDialogTexts(
    translator: TranslatedViewModel,
    title: StringResource,
    message: StringResource,
    confirm: StringResource,
    dismiss: StringResource,
): LiveData<ActionArgs> {
    fun text(resource: StringResource) = if (resource.resId == 0) "" else translator.translate(resource.resId, *resource.args)
    return MutableLiveData(ActionArgs(text(title), text(message), text(confirm), text(dismiss)))
}
