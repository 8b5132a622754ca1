/*
 * Serves a sender's apps from the local app table and the API, and picks which language an app's
 * content is requested in. getFeedApps emits a stored snapshot, then the loaded list, which it
 * writes back. findSupportedLanguage asks the API only when no app is stored. DAO and API work
 * runs on coroutineCtx through flowOn, and errors go to errorHandler.
 */
package app.content2

import analytics.BaseResult
import analytics.ProcessingException
import analytics.ResultWithKeyB
import analytics.ValueResult
import app.analytics.dispatch.BaseViewModel
import app.persistence.AppResponseDao
import app.persistence.CommunityDao
import app.persistence.PageDao
import app.news.FeedType
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import feature.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.network.util.body
import kotlin.coroutines.CoroutineContext

/**
 * The same coroutineCtx is handed to flowOn below, so DAO and network work runs there rather than
 * in the collector's context.
 */
class AppRepository(
    val apiInterface: CoyoApiInterface,
    val pageDao: PageDao,
    val communityDao: CommunityDao,
    val errorHandler: ErrorViewModel,
    val coroutineCtx: CoroutineContext,
    val appsDao: AppResponseDao
) : BaseViewModel(errorHandler), CoroutineScope {

    // a new supervisor job is attached on every access
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + SupervisorJob()

    fun appFlow(appId: String, senderId: String): Flow<ResultWithKeyB> = flow {
        appDetailFlow(this@AppRepository, appId, senderId)
    }

    /**
     * The apps of [senderId] that a page's or community's feed shows as its tabs: the stored apps
     * first (where any are), then the loaded list, which is stored; a failed request hands its error
     * on and leaves the stored apps shown, as does a failure result.
     */
    fun getFeedApps(senderId: String, feedType: FeedType): Flow<BaseResult<*>> = flow {
        // first() takes one snapshot, so later database changes do not reach this flow; with
        // nothing stored there is no cached emission and collectors see only the final result.
        val stored = appsDao.observeBySender(senderId).first()
        if (stored.isNotEmpty()) emit(ValueResult(stored))
        val result = try {
            val response = apiInterface.getApps(senderId, null)
            // A non-2xx response is thrown so that it takes the same catch path as a network
            // failure.
            if (!response.isSuccessful) throw UnsuccessfulRequestException
            // A null body is stored and emitted as an empty list; also hands on the list itself,
            // not the upsert's return value.
            ValueResult(response.body.orEmpty().also { appsDao.upsertAllAndReturn(it) })
        } catch (e: Exception) {
            errorHandler.handleError(e)
            ProcessingException(e.localizedMessage ?: "", null)
        }
        emit(result)
    }.flowOn(coroutineCtx)

    /** [findSupportedLanguage], as the article screen asks for the language of its app's content. */
    suspend fun loadApp(
        appSenderId: String, appId: String, detectedLanguage: String?,
        supportedLanguages: List<String>, translateContentToUserLanguage: Boolean
    ) = findSupportedLanguage(appSenderId, appId, detectedLanguage, supportedLanguages, translateContentToUserLanguage)

    /**
     * Find supported language in settings
     */
    suspend fun findSupportedLanguage(
        appSenderId: String, appId: String,
        detectedLanguage: String?,
        supportedLanguages: List<String>, translateContentToUserLanguage: Boolean
    ):String? {
        // An empty query result or a flow that ends without emitting both give null, which leads
        // to the API branch.
        val cachedApp = appsDao
            .observeByAppAndSender(appId, appSenderId).map { it.firstOrNull() }
            .flowOn(coroutineCtx).firstOrNull()

        // Gives null when the app has no default language or its default equals the detected one;
        // otherwise it gives the detected language only if translatedContent lists it (translation
        // on) or supportedLanguages lists it (translation off). Example: default en, detected de,
        // translation off, supportedLanguages [de] gives de.
        val language: String? = when {
            // cached app was saved in DB
            cachedApp != null -> {
                if (cachedApp.defaultLanguage == null || cachedApp.defaultLanguage == detectedLanguage) {
                    null
                } else if (translateContentToUserLanguage && cachedApp.settings?.translatedContent?.contains(detectedLanguage) == true) {
                    detectedLanguage
                } else if (!translateContentToUserLanguage && supportedLanguages.contains(detectedLanguage)) {
                    detectedLanguage
                } else {
                    null
                }
            }
            // app was not cached in DB
            else -> {
                // The app is fetched once and not stored; the same rules apply to it, and a null
                // body gives null.
                flow { emit(apiInterface.getApp(appSenderId, appId, null)) }
                    .flowOn(coroutineCtx)
                    .firstOrNull()?.body?.let { resolvedApp ->

                        if (resolvedApp.defaultLanguage == null || resolvedApp.defaultLanguage == detectedLanguage) {
                        null
                    } else if (translateContentToUserLanguage && resolvedApp.settings?.translatedContent?.contains(detectedLanguage) == true) {
                        detectedLanguage
                    } else if (!translateContentToUserLanguage && supportedLanguages.contains(detectedLanguage)) {
                        detectedLanguage
                    } else {
                    null
                }
                }
            }
        }
        return language
    }
}
