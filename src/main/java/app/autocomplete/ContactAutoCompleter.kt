/*
 * Completes a mention in a chat text field: when a contact is picked, the pending query span
 * becomes the contact's slug and the suggestion popup closes, then further work on the contact
 * runs on the database dispatcher. Searches go through ContactSearchLoader, which uses the DAO,
 * executor and lifecycle owner held here to build and observe a paged list of matches. As its own
 * CoroutineScope on the main dispatcher, its launches start on the main thread unless given
 * another context.
 */
package app.autocomplete

import timber.log.Timber
import android.content.Context
import android.text.Editable
import android.widget.EditText
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import app.chat.ui.QuerySpan
import app.completion.AutoCompleteState
import app.contacts.ContactClickHandler as AnimationCallbacks
import app.contacts.ContactsAdapter
import app.images.AvatarImageLoader
import app.model2.Contact
import app.persistence.ContactDao3
import repository.ContactRepository
import app.suggestions.AboutScreenBindingBase
import autocomplete.MentionTextWatcher as AutoCompleteHolder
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
            // The holder's flag is held true while the text is rewritten, and its earlier value is
            // put back afterwards, so the change lasts only for the edit.
            val currentlyShowingExtra: Boolean = `a`.currentlyShowingExtra
            `a`.currentlyShowingExtra = true
            val text: Editable = editText.text
            val spans = text.getSpans(0, text.length, QuerySpan::class.java)
            if (spans != null && spans.size != 0) {
                // Only the first span is used when several exist; any others stay in the text.
                if (spans.size > 1) {
                    Timber.d("getQueryRange:  ERR: MORE THAN ONE QuerySpan.")
                }
                val span = spans[0]
                range = intArrayOf(text.getSpanStart(span), text.getSpanEnd(span))
            } else {
                range = null
            }
            if (range != null) {
                // For a span from 3 to 6 and slug "ana", those three characters become "ana " with
                // a trailing space; a null slug leaves a lone space.
                text.replace(range[0], range[1], (contact.slug ?: "") + " ")
                if (`a`.isPopupShowing) {
                    val popup = `a`.suggestionPopup
                    val popupWindow: PopupWindow = popup.popupWindow
                    popupWindow.dismiss()
                    // After dismissal the content view and content are cleared, so the popup keeps
                    // no views.
                    popupWindow.setContentView(null)
                    popup.content = null
                }
            }
            `a`.currentlyShowingExtra = currentlyShowingExtra
        }
        // Launched even when no state is set, and on the database dispatcher rather than the main
        // one.
        launch(dbDispatcher, block = StoreSuspendLambda(this, contact, null) as suspend CoroutineScope.() -> Unit)
    }

    override val coroutineContext: CoroutineContext
        get() = mainDispatcher

    /** The search for the query typed last; a new query cancels it (MentionTextWatcher). */
    var searchJob: Job?
        get() = job
        set(value) {
            job = value
        }

    /** Lists the active colleagues matching [query] in the suggestions (ContactSearchLoader). */
    suspend fun search(query: CharSequence?) {
        // Each query gets a new loader, which waits 150 ms before querying and then swaps out this
        // completer's previous paged list.
        ContactSearchLoader(this, query).load()
    }
}
