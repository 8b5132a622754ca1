/*
 * Extends the channel view model with a search query, its own set of Rx subscriptions and a list
 * load state that starts at NONE. Subscriptions added to disposables2 are cleared when the view
 * model is cleared, after the parent's cleanup.
 */
package app.callbacks

import io.reactivex.disposables.CompositeDisposable
import analytics.CacheListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.content2.ChatRepository
import feature.error.ErrorViewModel
import app.persistence.ChannelDao
import app.persistence.UnreadCountDao
import app.chat.AppPreferences
import io.reactivex.Scheduler

class ChannelListViewModel(mainScheduler: Scheduler, channelsRepository: ChatRepository, errorHandler: ErrorViewModel, sharedPrefsStorage: AppPreferences, channelDao: ChannelDao, unreadMessageCountDao: UnreadCountDao, translationsRepository: CacheListener, savedStateHandle: SavedStateHandle) : ChannelViewModel(mainScheduler, channelsRepository, errorHandler, sharedPrefsStorage, channelDao, unreadMessageCountDao, translationsRepository, savedStateHandle) {
    var query: String? = null
    val disposables2: CompositeDisposable = CompositeDisposable()
    val loadState: MutableLiveData<ListState> = MutableLiveData<ListState>()

    init {
        // Set at construction, so observers see NONE before any load starts.
        loadState.value = ListState.NONE
    }

    public override fun onCleared() {
        super.onCleared()
        disposables2.clear()
    }
}
