package app.photo.detail

import app.deeplink.TranslatedViewModel
import app.images.AvatarImageLoader
import app.lifecycle2.SingleEventLiveData
import repository.TranslationsRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PhotoDetailViewModel(
    val imageLoader: AvatarImageLoader,
    val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository
) : TranslatedViewModel(translationsRepository), CoroutineScope {

    /**
     * Own job so all coroutines of this view model can be cancelled together.
     */
    val job: CompletableJob = Job()

    val shareEvent = SingleEventLiveData<Share>()

    /** The shared image's file, as the photo screen observes it. */
    val shareData get() = shareEvent
    val statusData get() = shareEvent

    /** The images to show when the screen is opened without any. */
    val imageData = androidx.lifecycle.MutableLiveData<List<app.model2.ImageSource>>()

    /** Fetches [image]'s file off the main thread and hands it to [shareEvent]. */
    fun shareImage(image: app.model2.ImageSource) {
        launch(kotlinx.coroutines.Dispatchers.IO) { ShareImageFetcher(image, this@PhotoDetailViewModel).fetch() }
    }

    // Translated texts for raw string resource ids
    val primaryText = translateLive(2131952650)

    val secondaryText = translateLive(2131952111)

    override val coroutineContext: CoroutineContext
        get() {
            // Combines the injected context with the job so launched work is tied to this view
            // model.
            return this.coroutineCtx.plus(this.job)
        }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
