/*
 * Packs one comment send into a suspend block that takes a coroutine scope, so a caller can launch
 * it; the continuation argument is not kept.
 */
package app.news

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends a news comment through [sendCommentJob], then runs [onSuccess] or [onFreezeCommentIssue]. */
class SendNewsCommentSuspendLambda(
    private val viewModel: NewsViewModel,
    private val text: String,
    private val onSuccess: CommentsFragmentProvider,
    private val onFreezeCommentIssue: CommentsFragmentProvider,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope passed in goes unused; this returns once sendCommentJob has finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sendCommentJob(viewModel, text, onSuccess, onFreezeCommentIssue)
    }
}
