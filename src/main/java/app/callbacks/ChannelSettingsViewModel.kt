package app.callbacks

import com.quaranix.messenger.android.R

class ChannelSettingsViewModel(
    val channelsRepository: app.content2.ChatRepository,
    val errorHandler: feature.error.ErrorViewModel,
    translationsRepository: analytics.CacheListener
) : app.deeplink.TranslatedViewModel(translationsRepository) {
    /**
     * All channel action subscriptions are collected here so that onCleared can dispose them
     * together.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val loading = androidx.lifecycle.MutableLiveData<kotlin.Boolean>()

    /** Error messages for the contact sheet, which shows them once it could not open the contact. */
    val errorEvent = app.lifecycle2.SingleEventLiveData<String>()

    init {
        // Starting at false means observers see a defined state before any action runs.
        loading.value = false
    }

    /** The loading flag, as the sheet's host activity shows its loading indicator for it. */
    val channelObserver: androidx.lifecycle.LiveData<kotlin.Boolean> get() = loading

    val adminLabel = translateLive(R.string.make_administrator)
    val deleteLabel = translateLive(R.string.chats_delete)
    val blockLabel = translateLive(R.string.chats_block)
    val memberLabel = translateLive(R.string.make_member)
    val removeLabel = translateLive(R.string.remove)

    override fun onCleared() {
        disposables.clear()
    }
}
