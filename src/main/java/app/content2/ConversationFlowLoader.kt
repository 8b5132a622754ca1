package app.content2

import analytics.ResultWithKeyB
import app.model2.News
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class ConversationFlowLoader(
    private val owner: BlogArticleSource,
    private val conversationId: String,
    private val forceReload: Boolean,
    private val pageToken: String,
    private val userId: String,
    private val channelId: String,
    private val showLoading: Boolean,
    private val useCache: Boolean
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ResultWithKeyB(null, null))
        // Reads only the first emission once, to decide between stored data and a network fetch.
        val observed = owner.newsDao.observeNews(conversationId, forceReload).first() as News?
        // Stored translations are available: keep streaming the stored entry instead of fetching
        if (!observed?.translations.isNullOrEmpty()) {
            // A fresh observation is collected, not the one already consumed by first(), so later
            // updates keep arriving.
            collector.emitAll(
                MappedFlow(
                    owner.newsDao.observeNews(
                        conversationId,
                        forceReload
                    ),
                    2
                )
            )
            // Returning here skips the fetch entirely; nothing below runs while stored
            // translations exist.
            return
        }
        collector.emit(ResultWithKeyB(null, null))
        // The fetch runs on the owner's dispatcher (flowOn takes no Job); ErrorAwareCollector receives both results
        // and failures from it.
        BlogDetailLoader(owner, userId, channelId, pageToken, showLoading).load().flowOn(owner.coroutineContext.minusKey(Job))
            .collect(ErrorAwareCollector(collector, owner, conversationId, forceReload, useCache))
    }
}
