/*
 * Job that applies a reaction to a target: through the social reactions repository when the
 * feature is enabled, otherwise by liking or unliking through the likes repository depending on
 * isLocal.
 */
package app.wiki

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CoroutineScope

class WikiSyncJob(
    private val viewModel: WikiAppViewModel,
    private val appId: String?,
    private val pageId: String?,
    private val targetType: TargetTypeEnum,
    private val title: String,
    private val articleId: String,
    private val isLocal: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.featureManager.isEnabled()) {
            // Only this branch sends appId; failures here are not caught and reach the calling
            // coroutine.
            viewModel.socialReactionsRepository.reactToTarget(
                appId,
                pageId,
                targetType,
                title,
                articleId,
            )
        } else {
            try {
                if (isLocal) {
                    // Tracking runs before the like, so it is recorded even if likeItem then
                    // fails.
                    viewModel.mixpanelManager.trackReaction(
                        title,
                        targetType.value,
                        pageId,
                    )
                    viewModel.likesRepository.likeItem(
                        targetType,
                        title,
                        articleId,
                    )
                } else {
                    // Unlikes are not tracked.
                    viewModel.likesRepository.unlikeItem(
                        targetType,
                        title,
                        articleId,
                    )
                }
            } catch (e: Exception) {
                viewModel.errorHandler.handle(e)
            }
        }
    }
}
