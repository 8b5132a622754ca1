/*
 * Job that asks the wiki app repository to fetch the total count for one target type, app and
 * page; it returns nothing to the caller.
 */
package app.wiki

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CoroutineScope

class WikiTargetRequest(
    private val viewModel: WikiAppViewModel,
    private val targetType: TargetTypeEnum,
    private val appId: String,
    private val pageId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.wikiAppRepository.fetchTotalCount(
            targetType,
            appId,
            pageId,
        )
    }
}
