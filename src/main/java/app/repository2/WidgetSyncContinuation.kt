/*
 * Enriches a response carrying a list of widgets and then emits that same response to a flow
 * collector. For each widget it branches on the type: it fetches file details to size image
 * widgets, loads blog, wiki, video, downloads, latest-files, contact, single-file, poll and plugin
 * data through the repository, and stores most of it in the matching DAO. Widgets are handled one
 * at a time, in list order, and the response is emitted only after the loop ends. Most loader
 * calls catch IllegalStateException and pass it to the repository's error handler, so that failure
 * does not stop the remaining widgets.
 */
package app.repository2

import app.model2.ImageWidgetSettings
import app.model2.PollWidgetSettings
import app.model2.SingleFileWidgetSettings
import app.model2.UserProfileWidgetSettings
import app.model2.Widget
import app.model2.WidgetType
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The result passed in is both the source of the widgets and the value emitted at the end.
 */
class WidgetSyncContinuation(
    private val result: Response<*>,
    private val repository: WidgetRepository,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Response<*>>) -> Unit {
    /**
     * Delegates to an extension on the collector, so the body can call emit with the collector as
     * receiver.
     */
    override suspend fun invoke(collector: FlowCollector<Response<*>>) = collector.collectWidgets()

    suspend fun FlowCollector<Response<*>>.collectWidgets() {
        // A null body, such as from an error response, skips all work, but the response is still
        // emitted at the end.
        val widgets = result.body() as List<Widget>?
        if (widgets != null) {
            for (widget in widgets) {
                val widgetId = widget.id
                when (widget.type) {
                    WidgetType.IMAGE -> {
                        // Image widgets whose settings are not ImageWidgetSettings are left
                        // unchanged.
                        when (val widgetSettings = widget.settings) {
                            is ImageWidgetSettings -> {
                                val senderId = widgetSettings.imageSenderId
                                val fileId = widgetSettings.imageId
                                // Both ids are needed for the lookup; if either is null, the size
                                // is set to 0f by 0f. If the request fails or has no body, width
                                // and height keep their earlier values.
                                if (senderId != null && fileId != null) {
                                    val fileDetailsResult = repository.api.getFileDetails(
                                        senderId = senderId,
                                        fileId = fileId,
                                        permissions = "*"
                                    )

                                    if (fileDetailsResult.isSuccessful) {
                                        (fileDetailsResult.body())?.let {
                                            val fileDetails = it.toFileDetails()
                                            // The safe calls make width and height null when the
                                            // details have no image metadata. Because these
                                            // settings objects belong to the list in the response
                                            // body, the emitted response carries the new sizes.
                                            widgetSettings.width = fileDetails
                                                .imageMetaData
                                                ?.image
                                                ?.width
                                            widgetSettings.height = fileDetails
                                                .imageMetaData
                                                ?.image
                                                ?.height
                                        }
                                    }
                                } else {
                                    widgetSettings.width = 0f
                                    widgetSettings.height = 0f
                                }
                            }
                            else -> {}
                        }
                    }
                    // Only IllegalStateException is caught here; any other exception leaves this
                    // function before the response is emitted.
                    WidgetType.BLOG_ARTICLE -> try {
                        repository.latestBlogArticleDao.insertAndReturnItem(
                            repository.loadLatestBlogArticle(widget)
                        )
                    } catch (e: IllegalStateException) {
                        repository.errorHandler.handleError(e)
                    }
                    WidgetType.LATEST_BLOG_ARTICLES -> try {
                        repository.latestBlogArticleDao.upsertAndReturnAll(
                            repository.loadLatestBlogArticles(widget)
                        )
                    } catch (e: IllegalStateException) {
                        repository.errorHandler.handleError(e)
                    }
                    WidgetType.RECOMMENDED_BLOG_ARTICLES -> try {
                        repository.latestBlogArticleDao.upsertAndReturnAll(
                            repository.loadRecommendedBlogArticles(widget)
                        )
                    } catch (e: IllegalStateException) {
                        repository.errorHandler.handleError(e)
                    }
                    WidgetType.WIKI_ARTICLE -> try {
                        // If the loader returns null, nothing is inserted for this wiki widget.
                        repository.loadWikiArticle(widget)
                            ?.let { repository.wikiArticleWidgetDao.insertAndReturnItem(it) }
                    } catch (e: IllegalStateException) {
                        repository.errorHandler.handleError(e)
                    }
                    WidgetType.LATEST_WIKI_ARTICLES -> try {
                        repository.wikiArticleWidgetDao.upsertAndReturnAll(
                            repository.loadLatestWikiArticles(widget)
                        )
                    } catch (e: IllegalStateException) {
                        repository.errorHandler.handleError(e)
                    }
                    WidgetType.VIDEO -> try {
                        repository.videoPreviewDataDao.insertAndReturnItem(
                            repository.loadLinkPreview(widget)
                        )
                    } catch (e: IllegalStateException) {
                        repository.errorHandler.handleError(e)
                    }
                    WidgetType.USER_PROFILE -> {
                        val widgetSettings = widget.settings as UserProfileWidgetSettings
                        val senderId = widgetSettings.selectedUser
                        // The contact is fetched from the API only when no local copy exists, so a
                        // cached contact is not refreshed here.
                        val profile = repository.contactDao.loadContact(senderId)
                        if (profile == null) {
                            // Unlike the other branches, this one catches every Exception,
                            // including failures of the network call itself.
                            try {
                                repository.api.getContact(senderId).body()
                                    ?.toContact()?.let { repository.contactDao.insertAndReturnItem(it) }
                            } catch (e: Exception) {
                                repository.errorHandler.handleError(e)
                            }
                        }
                    }
                    WidgetType.DOWNLOADS -> {
                        // The return value of loadDownloads is ignored, and the call is not
                        // wrapped in a try.
                        repository.loadDownloads(widget)
                    }
                    WidgetType.LATEST_FILES -> {
                        try {
                            repository.latestFilesDao.insertAndReturnItem(
                                repository.loadLatestFiles(widget)
                            )
                        } catch (e: IllegalStateException) {
                            repository.errorHandler.handleError(e)
                        }
                    }
                    WidgetType.SINGLE_FILE -> {
                        val widgetSettings = widget.settings
                        if (widgetSettings is SingleFileWidgetSettings) {
                            val fileId = widgetSettings.fileId
                            val senderId = widgetSettings.senderId
                            // This local val hides the class property, so the check below is about
                            // the file-details call. The emit at the end still uses the original
                            // widget response.
                            val result = repository.api.getFileDetails(
                                senderId = senderId,
                                fileId = fileId,
                                permissions = "*"
                            )

                            if (result.isSuccessful) {
                                val fileDetailsResponse = result.body()
                                if (fileDetailsResponse != null) {
                                    val fileDetails =
                                        fileDetailsResponse.toFileDetails()
                                    // The sender is requested only once the file details are
                                    // present. If its body is null, the stored copy has a null
                                    // sender.
                                    val senderResponse = repository.api.getSenderById(
                                        senderId = senderId,
                                        permissions = "manage,createFile"
                                    )
                                    val sender = senderResponse.body()
                                    repository.fileDetailsDao.insertAndReturnItem(
                                        fileDetails.copy(
                                            sender = sender
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Poll answers are stored first, each tagged with the widget id, and then
                    // votes and selected answers are loaded for that same id.
                    WidgetType.POLL -> {
                        val widgetSettings = widget.settings
                        if (widgetSettings is PollWidgetSettings) {
                            repository.pollAnswerDao.upsertAndReturnAll(
                                widgetSettings.options.map { it.toPollAnswer(widgetId) }
                            )
                            repository.loadPollVotes(widgetId)
                            repository.loadPollSelectedAnswers(widgetId)
                        }
                    }
                    WidgetType.PLUGIN -> {
                        // the plugin id is the part of the key after the first "-"
                        val pluginId = widget.key.substringAfter("-")
                        repository.savePlugin(pluginId)
                    }
                    else -> {
                        // no op
                    }
                }
            }
        }
        // The response object passed in is emitted, with its image widget sizes updated in place.
        emit(result)
    }
}
