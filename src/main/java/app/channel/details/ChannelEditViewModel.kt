package app.channel.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.activity.injection.ActionRunner
import app.chat.AppPreferences
import app.content2.ChatRepository
import app.model2.Contact
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Renames the group channel that the details screen was opened for ("channelId"), and saves the
 * members that the manage-members screen picked. The update request replaces the member list, so a
 * rename reads the members from the server first and sends them along.
 */
class ChannelEditViewModel(
    val channelsRepository: ChatRepository,
    private val sharedPrefsStorage: AppPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val channelId: String = savedStateHandle.get<String>("channelId") ?: ""

    private val disposables = CompositeDisposable()
    val errorEvents = MutableLiveData<Throwable>()

    /** Set once the picked members are saved; the manage-members screen closes then. */
    val groupUpdated = MutableLiveData<Unit>()

    fun updateChannel(name: String) {
        val userId = sharedPrefsStorage.getUserId()
        disposables.add(
            channelsRepository.fetchChannel(channelId)
                .flatMap { channel ->
                    // The repository adds the signed-in user itself.
                    val members = channel.members.orEmpty()
                        .map { it.contactResponse.toContact() }
                        .filter { it.contactId != userId }
                    channelsRepository.updateChannel(channelId, name, members)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { errorEvents.value = it })
        )
    }

    /**
     * Makes [members] (and the signed-in user, whom the repository adds) the members of the group
     * [channelId], keeping its name [groupName].
     */
    fun saveGroupMembers(channelId: String, groupName: String, members: List<Contact>) {
        disposables.add(
            (ActionRunner(this, channelId, groupName, members, 0).invoke(Unit) as Single<*>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ groupUpdated.value = Unit }, { errorEvents.value = it })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
