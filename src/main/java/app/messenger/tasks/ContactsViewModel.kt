package app.messenger.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.AppPreferences
import app.content2.ChatRepository
import app.lifecycle2.AnalyticsTracker
import app.model2.Channel
import app.model2.Contact
import feature.error.ErrorViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** What the contact search shows about starting a chat: nothing under way, the contact picked, the chat created. */
sealed class ContactsUiState
object IdleState : ContactsUiState()
class ContactSelectedState(val contact: Contact) : ContactsUiState()
class ChannelCreatedState(val channel: Channel) : ContactsUiState()

/**
 * Starts a 1:1 chat with the contact picked in the contact search: the chat is created on the
 * server and stored, then shown through [contactsLiveData].
 */
class ContactsViewModel(
    private val chatRepository: ChatRepository,
    val userSession: AppPreferences,
    val errorHandler: ErrorViewModel,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    val contactsLiveData = MutableLiveData<ContactsUiState>(IdleState)
    private val disposables = CompositeDisposable()

    fun onContactSelected(contact: Contact) {
        contactsLiveData.value = ContactSelectedState(contact)
        disposables.add(
            chatRepository.createSingleChannel(contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ChannelResultHandler(this, 1).invoke(it)
                    ChannelResultHandler(this, 3).invoke(null)
                }, {
                    ChannelResultHandler(this, 2).invoke(it)
                    ChannelResultHandler(this, 0).invoke(null)
                })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
