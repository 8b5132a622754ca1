package app.channel.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.chat.AppPreferences
import app.content2.ChatRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Renames the group channel that the details screen was opened for ("channelId"). The update
 * request replaces the member list, so the members are read from the server first and sent along.
 */
class ChannelEditViewModel(
    val channelsRepository: ChatRepository,
    private val sharedPrefsStorage: AppPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val channelId: String = savedStateHandle.get<String>("channelId") ?: ""

    private val disposables = CompositeDisposable()
    val errorEvents = MutableLiveData<Throwable>()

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

    override fun onCleared() {
        disposables.clear()
    }
}
