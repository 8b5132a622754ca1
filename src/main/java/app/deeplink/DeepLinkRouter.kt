/*
 * Routes a link string to an in-app screen, or to a custom tab, by testing patterns in a fixed
 * order; the first check that matches handles the link and returns. DeepLinkRouter is its own
 * CoroutineScope, and it passes itself to each action it launches. Module access is checked
 * through featureManager; a denied module is reported to errorHandler.handleError with
 * ModuleNotSupportedException. Any exception thrown while routing turns into a generic error
 * state. openContent is the shared path for blog, content-app, wiki and file-library links.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.chat.AppPreferences
import app.content2.AppRepository
import app.content2.BlogArticleSource
import app.content2.PageRepository
import app.content2.TimelineActions
import app.lifecycle2.getBlogAppPath
import app.lifecycle2.getContentAppPath
import app.lifecycle2.getEventId
import app.lifecycle2.getFileLibraryPath
import app.lifecycle2.getFileParts
import app.lifecycle2.getHomeId
import app.lifecycle2.getPageName
import app.lifecycle2.getPostId
import app.lifecycle2.getSpaceId
import app.lifecycle2.getSpaceName
import app.lifecycle2.getWikiAppName
import app.lifecycle2.getWikiPageName
import app.lifecycle2.getWorkspaceName
import app.lifecycle2.hasHost
import app.lifecycle2.isBlogUrl
import app.lifecycle2.isBlogViewUrl
import app.lifecycle2.isCommsPostUrl
import app.lifecycle2.isContentAppUrl
import app.lifecycle2.isCreateUrl
import app.lifecycle2.isEventUrl
import app.lifecycle2.isFileLibraryUrl
import app.lifecycle2.isFilesLink
import app.lifecycle2.isHomeUrl
import app.lifecycle2.isPageAppUrl
import app.lifecycle2.isProfileUrl
import app.lifecycle2.isTimelineItemUrl
import app.lifecycle2.isWikiListViewUrl
import app.lifecycle2.isWorkspaceAppUrl
import app.lifecycle2.isWorkspaceFileLibraryUrl
import app.news.FeedType
import analytics.FileRepository
import feature.error.ErrorMessage
import feature.error.ErrorViewModel
import app.repository.LiveDataHolder
import contacts.ContactRepository
import util.ConcatHelper

import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.io.network.exceptions.AlreadyOnRequestedScreenException
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * All dependencies are public vals, so the action objects that receive this@DeepLinkRouter can
 * reach them. coroutineCxt supplies the dispatcher for every launch.
 */
class DeepLinkRouter(
    val context: Context,
    val sharedPrefsStorage: AppPreferences,
    val navigator: ActivityNavigator,
    val featureManager: FeatureFlags,
    val timelineInteractor: TimelineActions,
    val pageRepository: PageRepository,
    val communityRepository: app.data.ContactRepository,
    val settingsRepository: LiveDataHolder,
    val contactRepository: ContactRepository,
    val newsRepository: BlogArticleSource,
    val fileDetailsRepository: FileRepository,
    val appsRepository: AppRepository,
    val coroutineCxt: CoroutineContext,
    val apiScheduler: CoroutineContext,
    val errorHandler: ErrorViewModel
) : CoroutineScope {
    /**
     * The getter is evaluated on each launch, so it always combines the injected context with the
     * same job. Once job is cancelled, later launches from this router do not run.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCxt + job
    /**
     * A SupervisorJob is the parent of every launched action, so one failing action does not
     * cancel the others.
     */
    val job: CompletableJob = SupervisorJob()

    /** [openUrl] with its defaults, as the home screen and the chat call it. */
    fun open(url: String) = openUrl(url)

    /** [openUrl], as the article screen hands on a link that its content names. */
    fun handleDeepLink(url: String) = openUrl(url)

    // Routes a link to the matching screen; links outside the community domain open in a custom tab.
    fun openUrl(
        url: String,
        comingFrom: String? = "",
        feedType: FeedType = FeedType.PERSONAL_TIMELINE,
        shouldShowRepliesOfComment: Boolean? = false,
        commentId: String? = null
    ) {
        // Only exceptions thrown synchronously land in the catch below, such as
        // AlreadyOnRequestedScreenException or a parse failure. An exception thrown inside a
        // launched action is not caught here, because launch returns at once.
        try {
            // The domain is read from preferences on every call, so a changed domain applies to
            // the next link. Every host-based check below compares against it.
            val domain = sharedPrefsStorage.domain
            val aliases = featureManager.storage

            if (comingFrom != null && comingFrom.length > 0 && comingFrom == url) {
                if (!url.startsWith("contact://")) {
                    throw AlreadyOnRequestedScreenException()
                }
            }

            val parsedUrl: Uri = Uri.parse(url)
            val queryParameters = parsedUrl.queryParameterNames
            // The mere presence of subCommentId forces replies on, whatever its value. For
            // example, "?subCommentId=" still gives true. Otherwise the caller's flag is used,
            // which may be null.
            val showSubcomment = if (queryParameters.contains("subCommentId")) {
                true
            } else {
                shouldShowRepliesOfComment
            }

            // A commentId query parameter overrides the argument, even when it is empty. When the
            // parameter is absent, the caller's commentId, possibly null, is used.
            val targetCommentId = if (queryParameters.contains("commentId")) {
                parsedUrl.getQueryParameter("commentId")
            } else {
                commentId
            }
            // The contact scheme is tested first, before any domain check, so these links never
            // reach the web routes.
            if (url.startsWith("contact://")) {
                launch {
                    OpenUserTimelineAction(
                        url,
                        this@DeepLinkRouter,
                        comingFrom,
                        feedType
                    ).invoke()
                }
                return
            }
            // Create links are handled before profile and post checks, so they win if a URL
            // matches several patterns.
            if (isCreateUrl(url, domain)) {
                launch { FetchJwtAction(url, this@DeepLinkRouter).invoke() }
                return
            }
            // Profile detection applies only to links on the configured domain.
            if (hasHost(url, domain)) {
                if (isProfileUrl(url)) {
                    launch { CheckItemAction(url, this@DeepLinkRouter).invoke() }
                    return
                }
            }
            // Comms posts open synchronously in the same activity, with no coroutine.
            if (isCommsPostUrl(url, domain)) {
                navigator.openTimelineDetails(postId = getPostId(url), shouldOpenInSameActivity = true)
                return
            }
            if (hasHost(url, domain)) {
                if (isBlogViewUrl(url)) {
                    launch { OpenItemAction(url, this@DeepLinkRouter).invoke() }
                    return
                }
            }
            // A timeline item link is consumed here even when access is denied. It then shows the
            // module error instead of falling through to later checks.
            if (isTimelineItemUrl(url, domain)) {
                if (!featureManager.hasPersonalTimelineAccess()) {
                    errorHandler.handleError(ModuleNotSupportedException())
                    return
                } else {
                    launch {
                        ShowItemAction(
                            this@DeepLinkRouter,
                            url,
                            isReply = showSubcomment,
                            commentId = targetCommentId
                        ).invoke()
                    }
                    return
                }
            }
            // On a page link, blog URLs go to openContent with the blog app path and space id. Any
            // other page link refreshes by page name.
            if (isPageAppUrl(url, domain)) {
                if (!featureManager.hasPagesAccessStandalone()) {
                    errorHandler.handleError(ModuleNotSupportedException())
                    return
                } else if (isBlogUrl(url)) {
                    openContent(getBlogAppPath(url), getSpaceId(url))
                    return
                } else {
                    val pageName = getPageName(url)
                    launch { RefreshAction(pageName, this@DeepLinkRouter).invoke() }
                    return
                }
            }
            // The workspace branch mirrors the page branch, but is gated by workspace access and
            // loads by workspace name.
            if (isWorkspaceAppUrl(url, domain)) {
                if (!featureManager.hasWorkspacesAccess()) {
                    errorHandler.handleError(ModuleNotSupportedException())
                    return
                } else if (isBlogUrl(url)) {
                    openContent(getBlogAppPath(url), getSpaceId(url))
                    return
                } else {
                    val workspace = getWorkspaceName(url)
                    launch {
                        LoadWithErrorAction(
                            workspace,
                            this@DeepLinkRouter
                        ).invoke()
                    }
                    return
                }
            }
            // File links carry the same reply flag and comment id that were computed from the
            // query above.
            if (isFilesLink(url, domain)) {
                val fileId = getFileParts(url)
                launch {
                    FlowFetchCoroutine(
                        this@DeepLinkRouter,
                        fileId,
                        shouldShowCommentSection = showSubcomment,
                        commentId = targetCommentId
                    ).invoke()
                }
                return
            }
            if (isContentAppUrl(url, domain)) {
                openContent(getContentAppPath(url), getSpaceId(url))
                return
            }
            // With the engage layout flag off, wiki list links skip this branch and fall through
            // to the later checks.
            if (isWikiListViewUrl(url, domain) && aliases.isEngageWidgetLayoutEnabled) {
                val type = getWikiPageName(url)
                val appLabel = getWikiAppName(url)
                val contentType = getSpaceName(url)
                navigator.openWikiApp(showSubcomment, type, appLabel, contentType, targetCommentId)
                return
            }
            if (hasHost(url, domain) && url.isNotEmpty() &&
                Regex(
                    "https://" + ConcatHelper.extractHost(url) + "\\/workspaces/([a-z0-9\\-]*)\\/?(apps\\/wiki\\/([a-z0-9\\-]*))\\/?(.*)?"
                ).matches(url) &&
                aliases.isEngageWidgetLayoutEnabled
            ) {
                if (!featureManager.hasWorkspacesAccess()) {
                    errorHandler.handleError(ModuleNotSupportedException())
                    return
                } else {
                    openContent(getWikiAppName(url), getWorkspaceName(url))
                    return
                }
            }
            // This is the page variant of the workspace wiki route above, under the same layout
            // flag. On success it opens the wiki app with the page name as source.
            if (hasHost(url, domain) && url.isNotEmpty() &&
                Regex(
                    "https://" + ConcatHelper.extractHost(url) + "\\/pages/([a-z0-9\\-]*)\\/?(apps\\/wiki\\/([a-z0-9\\-]*))\\/?(.*)?"
                ).matches(url) &&
                aliases.isEngageWidgetLayoutEnabled
            ) {
                if (featureManager.hasPagesAccessStandalone()) openContent(
                    getWikiAppName(url), getPageName(url)
                ) else errorHandler.handleError(ModuleNotSupportedException())
                return
            }
            // The page file library is gated by pages access. Either way, the link stops here.
            if (isFileLibraryUrl(url, domain)) {
                if (featureManager.hasPagesAccessStandalone()) {
                    openContent(getFileLibraryPath(url), getPageName(url))
                } else errorHandler.handleError(ModuleNotSupportedException())
                return
            }
            // The workspace file library is gated by workspace access instead, and uses the
            // workspace name as source.
            if (isWorkspaceFileLibraryUrl(url, domain)) {
                if (featureManager.hasWorkspacesAccess()) {
                    openContent(getFileLibraryPath(url), getWorkspaceName(url))
                } else {
                    errorHandler.handleError(ModuleNotSupportedException())
                }
                return
            }
            if (hasHost(url, domain) && url.isNotEmpty() &&
                Regex(
                    "https://" + ConcatHelper.extractHost(url) + "/workspaces\\/([a-z0-9\\-]*)\\/?(apps\\/blog\\/([a-z0-9\\-]*))\\/view\\/([a-z0-9\\-]*).*?"
                ).matches(url)
            ) {
                if (featureManager.hasWorkspacesAccess()) {
                    launch { OpenItemAction(url, this@DeepLinkRouter).invoke() }
                } else {
                    errorHandler.handleError(ModuleNotSupportedException())
                }
                return
            }
            // Event links need ACCESS_EVENTS in the global permissions. With an empty event id,
            // such as a bare events link, the event list opens with the invite list hidden.
            if (isEventUrl(url, domain)) {
                if (aliases.getGlobalPermissions().contains("ACCESS_EVENTS")) {
                    val eventId = getEventId(url)
                    if (eventId.length > 0) {
                        navigator.openEventDetails(eventId)
                        return
                    }
                    val intent = Intent(navigator.activity, EventListActivity::class.java)
                        .putExtra("showEventsInviteList", false)
                    navigator.startActivity(intent)
                    return
                }
                errorHandler.handleError(ModuleNotSupportedException())
                return
            }
            // A home link without an id is consumed but opens nothing.
            if (isHomeUrl(url, domain)) {
                val homepageId = getHomeId(url)
                if (homepageId.isNotEmpty()) {
                    val intent = Intent(navigator.activity, HomepageActivity::class.java).apply {
                        putExtra("home_page_slug", homepageId)
                    }
                    navigator.startActivity(intent)
                }
                return
            }
            // This is the fallback. Unmatched links on the configured domain go to FetchJwtAction,
            // and every other link opens in a custom tab.
            if (hasHost(url, domain)) {
                launch { FetchJwtAction(url, this@DeepLinkRouter).invoke() }
            } else {
                navigator.openUrlInCustomTab(url)
            }
        } catch (e: Exception) {
            errorHandler.setErrorState(ErrorMessage.SOMETHING_WENT_WRONG)
        }
    }

    /**
     * The launch returns at once; ObserveFlowAction does the loading. type is the app path or app
     * name, and source is the space id, page name or workspace name, as passed by each caller
     * above.
     */
    fun openContent(type: String, source: String) {
        launch {
            ObserveFlowAction(this@DeepLinkRouter, type, source).invoke()
        }
    }
}
