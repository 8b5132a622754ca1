package app.content2

import analytics.ResultWithKeyB
import app.network.util.body
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The app flow of [AppRepository.appFlow]: emits the app stored for [appId] and [senderId] (null
 * while none is), then fetches it, stores it and emits it keyed by [appId]. A failed fetch goes to
 * the repository's error handler.
 */
suspend fun FlowCollector<ResultWithKeyB>.appDetailFlow(repo: AppRepository, appId: String, senderId: String) {
    val cached = withContext(repo.coroutineCtx) {
        repo.appsDao.observeByAppAndSender(appId, senderId).first().firstOrNull()
    }
    emit(ResultWithKeyB(cached, null))
    val app = try {
        withContext(repo.coroutineCtx) {
            repo.apiInterface.getApp(senderId, appId, null).body?.also { repo.appsDao.upsertAndReturn(it) }
        }
    } catch (e: Exception) {
        repo.errorHandler.handleError(e)
        null
    }
    if (app != null) {
        emit(ResultWithKeyB(app, appId))
    }
}
