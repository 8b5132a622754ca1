/*
 * Holds the create-channel screen's state. This covers a result LiveData that starts at Idle and
 * the contacts restored from saved state, wrapped into a paged list. It also holds the
 * dependencies that CreateChannelCallback reads. As a CoroutineScope it runs on the syncer
 * dispatcher under its own SupervisorJob, and onCleared cancels that job and clears the Rx
 * disposables.
 */
package app.createchannel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.chat.AppPreferences
import app.content2.ChatRepository as ChannelRepository2
import app.lifecycle2.AnalyticsTracker
import app.model2.Contact
import app.sync.MessageSyncArgs
import feature.error.ErrorViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import ui.list.ObservableList

class CreateChannelViewModel(
    val errorHandler: ErrorViewModel,
    private val channelsRepository: ChannelRepository2,
    val messagesSyncerFactory: MessageSyncArgs,
    private val syncerDispatcher: CoroutineContext,
    contactsLivePagedListFactory: ContactsLivePagedListFactory,
    val sharedPrefsStorage: AppPreferences,
    val mixpanelManager: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel(), CoroutineScope {
    /**
     * Set with value, not postValue, so Idle is present synchronously before any observer
     * attaches.
     */
    internal val resultLiveData = MutableLiveData<CreateResult>().apply { value = CreateResult.Idle }

    /**
     * A missing "contacts" key gives an empty list, and so an empty paged list.
     */
    private val contacts = savedStateHandle.get<List<Contact>>("contacts") ?: emptyList()
    /**
     * The spread into mutableListOf gives ObservableList its own mutable copy, separate from the
     * saved-state list.
     */
    internal val contactsPagedList = contactsLivePagedListFactory.create(
        contacts = ObservableList(mutableListOf(*contacts.toTypedArray()))
    )
    internal val disposables = CompositeDisposable()

    /** The contacts picked for the new channel. */
    internal val selectedContacts: List<Contact> get() = contacts

    /** Where the creation stands (CreateResult). */
    internal val liveData: LiveData<CreateResult> get() = resultLiveData

    /** Creates the group channel [name] with [members] on the server. */
    fun createGroupChannel(members: List<Contact>, name: String) = channelsRepository.createGroupChannel(members, name)
    /**
     * A SupervisorJob keeps one failing child, such as a message loader, from cancelling its
     * siblings.
     */
    internal val job = SupervisorJob()

    /**
     * The dispatcher and job are combined on each access.
     */
    override val coroutineContext: CoroutineContext
        get() = syncerDispatcher + job

    override fun onCleared() {
        // Cancelling the job also cancels every coroutine started in this scope.
        job.cancel()
        // clear disposes the current subscriptions but keeps the container usable.
        disposables.clear()
    }
}
