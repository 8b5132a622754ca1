package app.autocomplete

import Ph.c_2
import android.content.Context
import android.text.Editable
import android.widget.EditText
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import app.chat.ui.QuerySpan
import app.completion.AutoCompleteState
import app.contacts.AnimationCallbacks
import app.contacts.ContactsAdapter
import app.images.AvatarImageLoader
import app.model2.Contact
import app.persistence.ContactDao3
import app.repository.ContactRepository
import app.suggestions.AboutScreenBindingBase
import app.suggestions.AutoCompleteHolder
import app.chat.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

class ContactAutoCompleter(context: Context, val lifecycleOwner: LifecycleOwner, val dbExecutor: Executor, val dbDispatcher: CoroutineContext, val contactDao: ContactDao3, val contactRepository: ContactRepository, val sharedPrefsStorage: AppPreferences, val imageLoader: AvatarImageLoader) : AboutScreenBindingBase(), AnimationCallbacks, CoroutineScope {

    var helper: ContactsAdapter? = null

    var job: Job? = null

    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main

    init {
        this.context = context
    }

    override fun onContactSelected(contact: Contact) {
        var range: IntArray?
        val data: AutoCompleteState? = state as AutoCompleteState?
        if (data != null) {
            var `a`: AutoCompleteHolder = data.holder as AutoCompleteHolder
            val editText: EditText = `a`.editText
            val currentlyShowingExtra: Boolean = `a`.currentlyShowingExtra
            `a`.currentlyShowingExtra = true
            val text: Editable = editText.text
            val spans = text.getSpans(0, text.length, QuerySpan::class.java)
            if (spans != null && spans.size != 0) {
                if (spans.size > 1) {
                    c_2.a.a("getQueryRange:  ERR: MORE THAN ONE QuerySpan.")
                }
                val span = spans[0]
                range = intArrayOf(text.getSpanStart(span), text.getSpanEnd(span))
            } else {
                range = null
            }
            if (range != null) {
                text.replace(range[0], range[1], (contact.slug ?: "") + " ")
                if (`a`.isPopupShowing()) {
                    val popup = `a`.suggestionPopup
                    val popupWindow: PopupWindow = popup.popupWindow
                    popupWindow.dismiss()
                    popupWindow.setContentView(null)
                    popup.content = null
                }
            }
            `a`.currentlyShowingExtra = currentlyShowingExtra
        }
        launch(dbDispatcher, block = ContactSelectionTask(this, contact, null))
    }

    override val coroutineContext: CoroutineContext
        get() = mainDispatcher
}
