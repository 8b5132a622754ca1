/*
 * Emits two results with null key and datum around a read of stored apps, then fetches app detail
 * through repo on its coroutineCtx and emits it keyed by appId.
 */
package app.content2

import app.news.FeedType
import analytics.ResultWithKeyB
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun FlowCollector<ResultWithKeyB>.articleFlow(repo: AppRepository, appId: String, senderId: String, settings: FeedType) {
    // start loading from cache

    emit(ResultWithKeyB(key = null, datum = null))

    val savedApp = repo.appsDao
        .observeBySender(appId).first()

    emit(
        ResultWithKeyB(
            key = null,
            datum = null
        )
    )

    // flowOn moves only the fetch; the emit inside collect stays in the caller's context.
    flow {
        emit(repo.fetchAppDetail(senderId, settings))
    }
        .flowOn(repo.coroutineCtx)
        .collect {
            emit(
                ResultWithKeyB(
                    key = appId,
                    datum = it
                )
            )
        }
}
