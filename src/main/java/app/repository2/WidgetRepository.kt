/*
 * Builds the widget items of a page or app from locally stored data, and fetches the data behind
 * each widget type from the backend API. buildWidgetContent chooses the UI content by widget type
 * and reads it from the DAO that matches that type, using the widget's key for most types. The
 * load methods fetch articles, files, link previews, plugins and poll data; most of them throw
 * IllegalStateException when a response fails or has no body, and the caller has to handle that.
 * Poll voting runs as follows: updatePollAnswer removes any existing selection, posts the new one,
 * stores it and reloads the vote counts, while withPollClosedHandling turns PollClosedException
 * into a callback and returns the reloaded widget. The repository is itself a CoroutineScope built
 * from the injected context plus its own SupervisorJob.
 */
package app.repository2

import analytics.TranslationRepository
import androidx.lifecycle.LiveData
import feature.error.ErrorViewModel
import app.model2.LatestBlogArticle
import app.model2.LatestFiles
import app.model2.PluginEntity
import app.model2.VideoPreviewData
import app.model2.Widget
import app.model2.WidgetType
import app.persistence.ContactDao3
import app.persistence.FileDetailsDao
import app.persistence.LatestBlogArticleDao
import app.persistence.LatestFilesDao
import app.persistence.PluginDao
import app.persistence.PollAnswerDao
import app.persistence.VideoPreviewDataDao
import app.persistence.WidgetDao
import app.persistence.WikiArticleWidgetDao
import app.widget.model.BlogArticleWidgetUiModel
import app.widget.model.BlogArticlesWidgetUiModel
import app.widget.model.LatestFilesWidgetUiModel
import app.widget.model.LatestWikiArticlesWidgetUiModel
import app.widget.model.PlaceHolderWidgetUiModel
import app.widget.model.PluginWidgetUiModel
import app.widget.model.PollWidgetUiModel
import app.widget.model.SingleFileWidgetUiModel
import app.widget.model.UserProfileWidgetUiModel
import app.widget.model.VideoWidgetUiModel
import app.widget.model.WidgetContent
import app.widget.model.WidgetItem
import app.widget.model.WikiArticleWidgetUiModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.LinkPreviewsPostRequest
import com.quaranix.messenger.android.io.model.receive.HeroTeaserResponse
import com.quaranix.messenger.android.io.model.send.LatestBlogArticleListRequest
import com.quaranix.messenger.android.io.model.send.PollVotesSelectedAnswerRequest
import com.quaranix.messenger.android.io.network.exceptions.PollClosedException
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import app.model2.BlogArticleWidgetSettings
import app.model2.DownloadsWidgetSettings
import app.model2.LatestBlogArticleWidgetSettings
import app.model2.LatestFilesWidgetSettings
import app.model2.LatestWikiArticlesWidgetSettings
import app.model2.PluginWidgetSettings
import app.model2.VideoWidget
import app.model2.PollWidgetSettings
import app.model2.RecommendedArticleWidgetSettings
import app.model2.SingleFileWidgetSettings
import app.model2.UserProfileWidgetSettings
import app.model2.WikiArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import analytics.BaseResult
import analytics.ValueResult
import retrofit2.Response

class WidgetRepository(
    private val coyoApiInterface: CoyoApiInterface,
    @JvmField val errorHandler: ErrorViewModel,
    val widgetDao: WidgetDao,
    val latestBlogArticleDao: LatestBlogArticleDao,
    val latestFilesDao: LatestFilesDao,
    val wikiArticleWidgetDao: WikiArticleWidgetDao,
    val videoPreviewDataDao: VideoPreviewDataDao,
    private val coroutineCtx: CoroutineContext,
    val contactDao: ContactDao3,
    private val translationsRepository: TranslationRepository,
    val fileDetailsDao: FileDetailsDao,
    val pollAnswerDao: PollAnswerDao,
    private val pluginDao: PluginDao,
) : CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings or this
     * scope.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * The context is rebuilt on every read, and job replaces any Job held in coroutineCtx, because
     * the right-hand element wins for the same key.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    /** The backend api, as the widget layout load and the widget sync call it. */
    val api: CoyoApiInterface get() = coyoApiInterface

    /**
     * A cold flow that emits exactly one item each time it is collected. The widget is read once
     * per collection, so later database changes are not emitted again.
     */
    fun observeWidgetFlow(
        appOrPageId: String,
        typeName: String,
        parentType: String,
        collapsed: Boolean,
        appOwnerId: String? = null,
        appId: String?,
        sourceSenderId: String?,
        senderId: String? = null,
    ): Flow<WidgetItem> = flow {
        val widget = widgetDao.findById(appOrPageId)
        emit(buildWidgetData(widget, typeName, parentType, appOwnerId, senderId))
    }

    /**
     * Emits one list built from the widgets found for parentId, or for appOrpageId when parentId
     * is null. No owner or sender id is passed, so placeholder content gets null for both. The
     * reads run on coroutineCtx through flowOn.
     */
    fun observeWidgets(appOrpageId: String, typeName: String?, parentType: String?, parentId: String?, limit: Int?): Flow<List<WidgetItem>> = flow {
        // saveWidget only queries the DAO. For example, parentId "a1" with page "p1" reads
        // findWidgets("a1"), and a null parentId reads findWidgets("p1").
        val widgets = saveWidget(appOrpageId, parentId)
        // Each item's content comes from suspending DAO reads, and the items are built one after
        // another in list order.
        emit(widgets.map { buildWidgetData(it, typeName, parentType, null, null) })
    }.flowOn(coroutineCtx)

    /**
     * Loads the widget layout of the page or app [appOrPageId] from the backend (WidgetLayoutLoader), syncs what
     * its widgets show (WidgetSyncContinuation), stores the widgets (LoadCollector) and then gives the stored
     * widgets as observeWidgets builds them.
     */
    fun loadWidgets(appOrPageId: String, typeName: String?, parentType: String?, parentId: String?, limit: Int?): Flow<List<WidgetItem>> =
        flow<Any?> {
            // The inner flow's collector is handed to WidgetLayoutLoader, so the loader's
            // responses go to FetchCollector. FetchCollector in turn gets the outer collector, and
            // whatever it emits reaches mapNotNull, which keeps only ValueResult values and uses
            // their uuid as the widget list. Every other value is dropped.
            flow<Response<List<Widget>>> {
                // A null typeName or parentType is passed to the loader as an empty string.
                WidgetLayoutLoader(parentId, typeName.orEmpty(), appOrPageId, null, null, this@WidgetRepository, parentType.orEmpty(), this).load()
            }.collect(FetchCollector(this, this@WidgetRepository, appOrPageId, typeName, parentType, parentId, limit, 1) as FlowCollector<Response<List<Widget>>>)
        }.mapNotNull { (it as? ValueResult)?.uuid as List<WidgetItem>? }

    /**
     * The widgets of the article [articleId] in the app [appOrPageId] (the wiki article screen's load, WikiArticleFetcher),
     * as [loadWidgets] loads and stores them for the owner type [typeName] and parent type [parentType], each list as a result.
     */
    fun requestPollData(
        appOrPageId: String, senderId: String, pageType: String?, pageId: String, pageIndex: Int, type: String,
        typeName: String, parentType: String, language: String?, articleId: String, replyId: Int,
    ): Flow<BaseResult<*>> = loadWidgets(appOrPageId, typeName, parentType, articleId, null).map { ValueResult(it) }

    /** The stored widgets, as the widget load (FetchCollector) gives them once they are stored. */
    fun observeWidget(appOrPageId: String, typeName: String?, parentType: String?, parentId: String?, limit: Int?): Flow<List<WidgetItem>> =
        observeWidgets(appOrPageId, typeName, parentType, parentId, limit)

    /** The widgets of the entity [entityId] (an article) in the app [appId], as observeWidgets builds them. */
    fun observeWidget(appId: String, senderId: String?, senderType: String?, entityId: String?, entityType: String?): Flow<List<WidgetItem>> =
        observeWidgets(appId, senderType, entityType, entityId, null)

    /**
     * Copies the widget's id, type, parent, key, slot and settings into the item. The model is
     * null whenever buildWidgetContent finds no stored data or does not handle the type.
     */
    suspend fun buildWidgetData(data: Widget, typeName: String?, parentType: String?, appOwnerId: String?, senderId: String?): WidgetItem {
        val widgetContent = buildWidgetContent(data, typeName, parentType, appOwnerId, senderId)
        return WidgetItem(id = data.id, type = data.type, parentId = data.parentId, key = data.key, slot = data.slot, settings = data.settings, model = widgetContent)
    }

    // Builds the UI content of a widget from the locally stored data.
    suspend fun buildWidgetContent(widget: Widget, typeName: String?, parentType: String?, appOwnerId: String?, senderId: String?): WidgetContent? {
        // Most branches look up their stored data by this key, so the loaders map what they fetch
        // under widget.key, and that is how the data is found here.
        val key = widget.key
        // Any type not listed here falls through to else and gets null content.
        return when (widget.type) {
            WidgetType.LATEST_BLOG_ARTICLES -> BlogArticlesWidgetUiModel(latestBlogArticleDao.getLatestBlogArticles(key))
            WidgetType.BLOG_ARTICLE -> BlogArticleWidgetUiModel(latestBlogArticleDao.getBlogArticle(key))
            WidgetType.LATEST_WIKI_ARTICLES -> LatestWikiArticlesWidgetUiModel(wikiArticleWidgetDao.getLatestWikiArticles(key))
            WidgetType.WIKI_ARTICLE -> WikiArticleWidgetUiModel(wikiArticleWidgetDao.getWikiArticle(key))
            WidgetType.VIDEO -> {
                val preview = videoPreviewDataDao.findById(key)
                // Without a stored preview for the key, the video widget has no content.
                if (preview != null) VideoWidgetUiModel(preview.thumbnailUrl) else null
            }
            WidgetType.LATEST_FILES -> LatestFilesWidgetUiModel(latestFilesDao.getLatestFiles(key))
            // Reads the contact from local storage only, and gives null when that contact is not
            // stored.
            WidgetType.USER_PROFILE -> loadUserProfile(widget)
            WidgetType.SINGLE_FILE -> {
                var file: FileDetails? = null
                val settings = widget.settings
                // Settings of any other class leave file null, so the widget gets no content.
                if (settings is SingleFileWidgetSettings) {
                    file = fileDetailsDao.findById(settings.fileId, settings.senderId)
                }
                if (file != null) {
                    SingleFileWidgetUiModel(
                        file.id, file.parentId, file.displayName, file.contentType, file.modified, file.authorName,
                        file.sender?.toSender()
                    )
                } else {
                    null
                }
            }
            // Uses the same key query as the latest-articles branch, because
            // loadRecommendedBlogArticles also maps its articles under widget.key.
            WidgetType.RECOMMENDED_BLOG_ARTICLES -> BlogArticlesWidgetUiModel(latestBlogArticleDao.getLatestBlogArticles(key))
            WidgetType.POLL -> {
                val totalVotes = pollAnswerDao.getTotalVotes(widget.id)
                val answers = pollAnswerDao.getAnswers(widget.id)
                // This cast throws ClassCastException if a POLL widget carries settings of another
                // class.
                val maxAnswers = (widget.settings as PollWidgetSettings).maxAnswers
                val selectedCount = pollAnswerDao.getSelectedAnswersCount(widget.id)
                // The flag is true only when the number of selected answers equals maxAnswers. For
                // example, 2 and 2 gives true, and 2 and 1 gives false.
                PollWidgetUiModel(totalVotes, maxAnswers == selectedCount, answers)
            }
            WidgetType.PLUGIN -> {
                // The plugin id is the part of the widget's order string after the first "-".
                val plugin = pluginDao.findById(widget.key.substringAfter("-"))
                // The plugin must already be stored, for example by savePlugin, before this branch
                // reads it.
                val settings = widget.settings as PluginWidgetSettings
                // With no entry point matching the settings' id, the model gets an empty url, no
                // origins and a null height.
                val entryPoint = plugin.manifest.entryPoints.firstOrNull { it.id == settings.entryPointId }
                PluginWidgetUiModel(plugin.id, entryPoint?.url ?: "", entryPoint?.origin ?: emptyList(), entryPoint?.height)
            }
            WidgetType.PLACEHOLDER, WidgetType.UNSUPPORTED -> {
                // The model keeps the owner context and a translated string observed through the
                // translations repository.
                PlaceHolderWidgetUiModel(typeName, parentType, translationsRepository.observeString(2131952846), appOwnerId, senderId)
            }
            else -> null
        }
    }

    /**
     * Rebuilds a single widget from stored data without any owner context. withPollClosedHandling
     * uses it to return fresh poll state after a vote.
     */
    suspend fun loadWidgetData(widgetId: String): WidgetItem {
        val widget = widgetDao.findById(widgetId)
        return buildWidgetData(widget, null, null, null, null)
    }

    /**
     * Marks each answer the backend reports as selected and stores its vote id. A failed request
     * or an empty body leaves the stored answers untouched. Answers already marked selected that
     * the backend no longer reports stay as they are.
     */
    suspend fun loadPollSelectedAnswers(widgetId: String) {
        val response = coyoApiInterface.getPollWidgetSelectedAnswers(widgetId)
        if (!response.isSuccessful) {
            return
        }
        val answers = response.body() ?: return
        // map is used only for its side effects; the upserts run one after another and the results
        // are discarded.
        answers.map { pollAnswerDao.upsertWidgetAnswer(widgetId, it.optionId, it.id, true) }
    }

    /**
     * A failed request or an empty body is ignored silently, and nothing is stored.
     */
    suspend fun savePlugin(pluginId: String) {
        val response = coyoApiInterface.getPlugin(pluginId)
        if (response.isSuccessful) {
            val plugin = response.body()
            if (plugin != null) {
                pluginDao.upsert(PluginEntity(plugin.id, plugin.manifest, plugin.enabled, plugin.restricted))
            }
        }
    }

    /**
     * Options missing from the response keep the count already stored for them.
     */
    suspend fun loadPollVotes(widgetId: String) {
        val response = coyoApiInterface.getPollWidgetVotes(widgetId)
        if (!response.isSuccessful) {
            return
        }
        val votes = response.body() ?: return
        votes.map { pollAnswerDao.upsertVoteCount(widgetId, it.optionId, it.count) }
    }

    /**
     * Order matters here. When selected is true, the answer already stored as selected is deleted
     * on the backend first, without reloading the votes. Only then is the new option posted. The
     * call reloads the vote counts on both success and non-400 failure.
     */
    suspend fun updatePollAnswer(widgetId: String, optionId: String, selected: Boolean) {
        if (selected) {
            val selectedAnswer = pollAnswerDao.findSelectedAnswer(widgetId)
            if (selectedAnswer != null) {
                val answerId = selectedAnswer.voteId
                // An answer stored without a vote id cannot be deleted on the backend, so the new
                // vote is posted without removing it.
                if (answerId != null) {
                    replacePollSelectedAnswers(widgetId, selectedAnswer.optionId, answerId, false)
                }
            }
        }
        val request = PollVotesSelectedAnswerRequest(optionId)
        val response = coyoApiInterface.updatePollWidgetSelectedAnswers(widgetId, request)
        if (!response.isSuccessful) {
            // A 400 response counts as a closed poll. The exception propagates to the caller, such
            // as withPollClosedHandling, and the votes are not reloaded.
            if (response.code() == 400) {
                throw PollClosedException(0)
            }
            loadPollVotes(widgetId)
            return
        }
        // The vote id comes from the response body and may be stored as null. A later replacement
        // then has no id to delete and returns without any change.
        pollAnswerDao.upsertWidgetAnswer(widgetId, optionId, response.body()?.id, true)
        loadPollVotes(widgetId)
    }

    /** [replacePollSelectedAnswers], in the call form that the article screen uses. */
    suspend fun replacePollAnswers(widgetId: String, optionId: String, answerId: String?) =
        replacePollSelectedAnswers(widgetId, optionId, answerId)

    /**
     * Deletes the vote answerId on the backend. A null answerId sends no request and changes
     * nothing locally. On success the option is stored as unselected with a count of 0 until the
     * counts are reloaded. updatePollAnswer passes false because it reloads the counts itself
     * after posting.
     */
    suspend fun replacePollSelectedAnswers(widgetId: String, optionId: String, answerId: String?, reloadVotes: Boolean = true) {
        val response = if (answerId == null) null else coyoApiInterface.deletePollWidgetSelectedAnswers(widgetId, answerId)
        if (response == null || !response.isSuccessful) {
            if (response != null && response.code() == 400) {
                throw PollClosedException(0)
            }
            return
        }
        pollAnswerDao.upsertWidgetAnswer(widgetId, optionId, null, false)
        pollAnswerDao.upsertVoteCount(widgetId, optionId, 0)
        if (!reloadVotes) {
            return
        }
        loadPollVotes(widgetId)
    }

    /**
     * Runs action on coroutineCtx and then always reloads the widget, whether or not the poll was
     * closed. Only PollClosedException is caught: onPollClosed receives a translated message as
     * LiveData, and any other exception propagates before the reload.
     */
    suspend fun withPollClosedHandling(
        widgetId: String,
        action: suspend () -> Unit,
        onPollClosed: suspend (LiveData<String>) -> Unit,
    ): WidgetItem {
        // The flag is only ever null or true.
        var pollClosed: Boolean? = null
        // The vote and the widget's reload touch the database: off the caller's (main) thread, as Room's suspend DAOs run.
        try {
            withContext(coroutineCtx) { action() }
        } catch (e: PollClosedException) {
            pollClosed = true
            onPollClosed(translationsRepository.observeString(2131952850))
        }
        val item = withContext(coroutineCtx) { loadWidgetData(widgetId) }
        if (pollClosed != null) {
            val settings = item.settings
            if (settings is PollWidgetSettings) {
                // The closed flag is set on the returned item's settings object. Nothing here
                // writes it to the database.
                settings.closed = true
            }
        }
        return item
    }

    /**
     * Only reads widgets, using saveOptionId when it is non-null, else widgetId, and an empty
     * string when both are null.
     */
    suspend fun saveWidget(widgetId: String?, saveOptionId: String?) = widgetDao.findWidgets(saveOptionId ?: widgetId.orEmpty())

    /**
     * Fetches the article named in the settings, using an empty string when the id is null. The
     * article is mapped under the widget's key, and a failure or an empty body throws.
     */
    private suspend fun loadBlogArticle(widget: Widget): LatestBlogArticle {
        val settings = widget.settings as BlogArticleWidgetSettings
        val response = coyoApiInterface.getBlogArticleForWidget(settings.articleId.orEmpty())
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException()
        }
        return body.toLatestBlogArticle(widget.key)
    }

    // Keeps the names stored in the settings for titled files and sorts the files.
    suspend fun loadDownloads(widget: Widget) {
        val response = coyoApiInterface.getDownloadFiles(widget.key)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val settings = widget.settings as DownloadsWidgetSettings
            val files = body.accessibleFiles.map { file ->
                var item = file
                val title = item.title
                // Only titled files take the name stored in the settings, matched by id. Untitled
                // or unmatched files keep the name the server sent.
                if (!title.isNullOrBlank()) {
                    item = settings.files?.firstOrNull { it.id == item.id }?.let { item.copy(name = it.name) } ?: item
                }
                item
            }
            // Sorts by title ignoring case, with a null title compared as "". For example, titles
            // "b", "A" and null sort as null, "A", "b".
            settings.files = files.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title.orEmpty() })
        }
    }

    /**
     * The apps are copied into a new list, which is empty when none are set, and sent together
     * with the settings' filters. Null entries in the response are dropped.
     */
    suspend fun loadLatestBlogArticles(widget: Widget): List<LatestBlogArticle> {
        val settings = widget.settings as LatestBlogArticleWidgetSettings
        val apps = settings.apps
        val appIds = ArrayList<String>()
        if (!apps.isNullOrEmpty()) {
            for (app in apps) {
                appIds.add(app)
            }
        }
        val request = LatestBlogArticleListRequest(appIds, settings.articleCount, settings.sourceSelection, settings.onlySubscribed, settings.onlyAutoSubscribed, settings.hashtagLabels)
        val response = coyoApiInterface.getLatestBlogArticles(request)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException()
        }
        return body.mapNotNull { it?.toLatestBlogArticle(widget.key) }
    }

    /**
     * Maps the response under the widget's key. Author names are fetched only when the app is
     * present, showAuthors is true and at least one FileDetails exists.
     */
    suspend fun loadLatestFiles(widget: Widget): LatestFiles {
        val settings = widget.settings as LatestFilesWidgetSettings
        val response = coyoApiInterface.getLatestFiles(settings.app?.id, settings.filesCount)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException()
        }

        val mappedFiles = body.toLatestFiles(widget.key)
        val app = mappedFiles.app
        // filterIsInstance returns a new list holding the same objects, so setting authorName
        // below also changes the files inside mappedFiles.
        val files = mappedFiles.files?.filterIsInstance<FileDetails>()

        if (app == null || app.settings?.showAuthors != true || files.isNullOrEmpty()) {
            return mappedFiles
        }
        val authorsResponse = coyoApiInterface.getAuthors(app.senderId.orEmpty(), mappedFiles.appId, files.map { it.id })
        // A failed author request fails the whole load, even though the files themselves were
        // fetched.
        if (!authorsResponse.isSuccessful) {
            throw IllegalStateException()
        }
        // A file with no entry in the author map gets a null authorName.
        files.forEach { it.authorName = authorsResponse.body()?.get(it.id)?.displayName }
        return mappedFiles
    }

    /**
     * Null entries in the response are dropped, and each article is mapped under the widget's key.
     */
    suspend fun loadLatestWikiArticles(widget: Widget): List<WikiArticleWidget> {
        val settings = widget.settings as LatestWikiArticlesWidgetSettings
        val response = coyoApiInterface.getLatestWikiArticles(settings.appId, settings.articleCount)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException()
        }

        return body.mapNotNull { it?.toWikiArticleWidget(widget.key) }
    }

    /**
     * A null article id is sent as an empty string, and a failure or an empty body throws.
     */
    suspend fun loadWikiArticle(widget: Widget): WikiArticleWidget {
        val settings = widget.settings as WikiArticleWidgetSettings
        val response = coyoApiInterface.getWikiArticleForWidget(settings.articleId.orEmpty())
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException()
        }
        return body.toWikiArticleWidget(widget.key)
    }

    suspend fun loadRecommendedBlogArticles(widget: Widget): List<LatestBlogArticle> {
        val settings = widget.settings as RecommendedArticleWidgetSettings
        // The settings supply only the article count. The other two arguments are fixed at 0 and
        // "publishDate,DESC".
        val response = coyoApiInterface.getRecommendedBlogArticles(settings.articleCount, 0, "publishDate,DESC")
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException()
        }
        return body.content.map { it.toLatestBlogArticle(widget.key) }
    }

    /**
     * Requests a preview for one url, sent as an empty string when the url is null. A successful
     * but empty list returns VideoPreviewData.EMPTY, which is not keyed to this widget. Otherwise
     * the first preview's thumbnail is keyed by widget.key. A failure or a null body throws.
     */
    suspend fun loadLinkPreview(widget: Widget): VideoPreviewData {
        var preview = VideoPreviewData.EMPTY
        val settings = widget.settings as VideoWidget
        val request = LinkPreviewsPostRequest(listOf(settings.url ?: ""))
        val response = coyoApiInterface.generateLinkPreviews(request)

        if (response.isSuccessful) {
            val previews = response.body()
            if (previews != null) {
                if (previews.isNotEmpty()) {
                    preview = VideoPreviewData(widget.key, thumbnailUrl = previews[0].thumbnailUrl)
                }
                return preview
            }
        }
        throw IllegalStateException()
    }

    /**
     * Never throws on a bad response: it returns null unless the request succeeded and the body
     * has a topic.
     */
    suspend fun loadHeroTeaser(senderId: String): HeroTeaserResponse? {
        val response = coyoApiInterface.getHeroTeaser(senderId)
        val body = response.body()
        return if (response.isSuccessful && body != null && body.topic != null) {
            body
        } else {
            null
        }
    }

    /**
     * Uses local contacts only and returns null when the selected user is not stored. The three
     * labels are translated strings observed through the translations repository.
     */
    suspend fun loadUserProfile(widget: Widget): UserProfileWidgetUiModel? {
        val settings = widget.settings as UserProfileWidgetSettings
        val userProfile = contactDao.loadContact(settings.selectedUser) ?: return null
        return UserProfileWidgetUiModel(
            userProfile.id, userProfile.displayName, userProfile.email,
            userProfile.mobile, userProfile.jobTitle, userProfile.department,
            userProfile.avatar, userProfile.color, userProfile.displayNameInitials,
            translationsRepository.observeString(2131951846),
            translationsRepository.observeString(2131951867),
            translationsRepository.observeString(2131951842),
            userProfile.externalWorkspaceMember
        )
    }

    /** The blog article widget's article, as the widget sync loads it. */
    suspend fun loadLatestBlogArticle(widget: Widget): LatestBlogArticle = loadBlogArticle(widget)

    companion object {
        /** The blog article widget's article, as its continuation resumes the load. */
        @JvmStatic
        suspend fun loadLatestBlogArticle(repository: WidgetRepository, widget: Widget): LatestBlogArticle =
            repository.loadBlogArticle(widget)
    }
}
