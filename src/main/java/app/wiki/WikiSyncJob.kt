package app.wiki

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CoroutineScope

class WikiSyncJob(
    private val viewModel: WikiAppViewModel,
    private val appId: String,
    private val pageId: String,
    private val targetType: TargetTypeEnum,
    private val title: String,
    private val articleId: String,
    private val isLocal: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With the feature enabled the reaction goes through the social reactions repository and
        // isLocal is ignored.
        if (viewModel.featureManager.isEnabled()) {
            viewModel.socialReactionsRepository.reactToTarget(
                targetId = appId,
                targetType = pageId,
                contextType = targetType,
                objectType = title,
                reactionType = articleId,
            )
        } else {
            try {
                // True likes and tracks the event; false unlikes and tracks nothing.
                if (isLocal) {
                    viewModel.mixpanelManager.track(
                        title,
                        targetType.value,
                        pageId,
                    )
                    viewModel.likesRepository.likeItem(
                        targetType = targetType,
                        targetId = title,
                        transitionState = articleId,
                    )
                } else {
                    viewModel.likesRepository.unlikeItem(
                        targetType = targetType,
                        targetId = title,
                        transitionState = articleId,
                    )
                }
            } catch (e: Exception) {
                viewModel.errorHandler.handle(e)
            }
        }
    }
}
