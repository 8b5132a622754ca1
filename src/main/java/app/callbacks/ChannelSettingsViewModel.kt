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
    val disposables = ad.a_2(0)
    val loading = androidx.lifecycle.S_2<kotlin.Boolean>()

    init {
        // Starting at false means observers see a defined state before any action runs.
        loading.l(false)
    }

    val adminLabel = translateLive(R.string.make_administrator)
    val deleteLabel = translateLive(R.string.chats_delete)
    val blockLabel = translateLive(R.string.chats_block)
    val memberLabel = translateLive(R.string.make_member)
    val removeLabel = translateLive(R.string.remove)

    override fun onCleared() {
        disposables.c()
    }
}
