/*
 * Emits a loading state and suspends until the DAO's article observation for wikiId yields its
 * first value. It then emits a second loading state and runs ArticleFlowBuilder inside a flow. The
 * builder's work runs on the repository's coroutine context, and its responses are collected by an
 * ArticleFlowCollector.
 */
package app.wiki

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

// Emits the loading state, waits for the wiki DB entry, then runs the article flow
class ArticleFlowSource(
    private val repository: WikiAppRepository,
    private val wikiId: String,
    private val spaceKey: String,
    private val pageKey: String,
    private val targetKey: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        LoadingState(null, null).let { collector.emit(it) }

        // Wait for wiki in database
        repository.wikiDao.observeArticle(wikiId).distinctUntilChanged().first()

        LoadingState(null, null).let { collector.emit(it) }

        // Because of flowOn, only the upstream network work moves to repository.coroutineContext;
        // the collector runs in the caller's context.
        flow<Response<ResponseBody?>> {
            ArticleFlowBuilder(repository, pageKey, targetKey, spaceKey, this).invoke()
        }.flowOn(
            repository.coroutineContext
        ).collect(ArticleFlowCollector(collector, repository, wikiId, 1))
    }
}
