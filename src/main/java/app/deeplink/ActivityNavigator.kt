/*
 * Turns navigation requests from screens, deep links and notifications into Android intents, each
 * naming a target screen and passing arguments as extras under string keys. One Activity is
 * wrapped: most methods build an explicit intent and hand it to startIntent, some start for a
 * result so the caller gets a callback, and openChannel stacks the home screen under a channel.
 * Access checks on FeatureFlags and the stored user identity run before some screens open and
 * throw exceptions the caller has to handle, as openContactDetailsOrToast does. Many small methods
 * only forward to one builder under another name, and the build*Url methods produce web links on
 * the stored domain. The companion object shows the reactions dialog from a fragment or an
 * activity without needing a navigator.
 */
package app.deeplink

import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.news.FeedType
import app.timeline2.TimelineCreateType
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.io.model.receive.EventDetailsResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import model.UserProfile
import androidx.fragment.app.FragmentManager
import app.chat.AppPreferences
import app.fileDetails.viewmodel.FileInfo
import app.likes.ReactionsFragment
import app.model2.ArticleParams
import app.model2.Channel
import app.model2.ImageSource
import app.model2.News
import app.model2.Sender
import app.evtafen.FeedTabsHolder
import app.sync.ModelSyncer
import app.ui.Toasts
import analytics.CacheListener
import app.moreoptions.DocumentMoreOption
import app.terms.TermsAction
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import timber.log.Timber
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.apps.OtherAppsActivity
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppActivity
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.common.EnforceAppUpdateActivity
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import strings.AndroidStringProvider
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.network.exceptions.CantAccessOtherUserProfile
import com.quaranix.messenger.android.io.network.exceptions.CantAccessOwnProfile
import com.quaranix.messenger.android.io.network.exceptions.CantAccessPagesException
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.io.File
import java.net.URLEncoder

/**
 * The activity is the context for every intent and the source of its result callbacks.
 * sharedPrefsStorage supplies the user id, slug, access token, preferred browser and domain read
 * below. modelSyncer is asked to sync before a channel opens and to cancel before the update
 * screen. featureManager decides whether profiles, workspaces and pages may open.
 */
class ActivityNavigator (
    val activity: Activity,
    val cacheDir: String,
    val sharedPrefsStorage: AppPreferences,
    private val modelSyncer: ModelSyncer,
    private val translationsRepository: CacheListener,
    private val featureManager: FeatureFlags
    ) {

    /**
     * The photo viewer reads the list under "imageList" and the start index under
     * "selected_image_index"; startPosition is not checked against the list size here.
     */
    fun openPhotoDetail(startPosition: Int, attachments: List<ImageSource>) {
        val intent = Intent(activity, PhotoDetailActivity::class.java)
        val bundle = Bundle()
        // The list is copied into a java.util.ArrayList because putSerializable needs a
        // Serializable value and the List interface does not promise one.
        bundle.putSerializable("imageList", attachments.toCollection(java.util.ArrayList()))
        bundle.putInt("selected_image_index", startPosition)
        intent.putExtras(bundle)
        startIntent(intent)
    }

    /**
     * A single local file is shown as a one-item list at index 0, marked as local so the viewer
     * does not treat localUri as something to download; its MIME type is fixed as "image/jpg"
     * whatever the file holds.
     */
    fun openPhotoDetailFromFile(image: File) {
        val attachments = ArrayList<ImageSource>()
        val imageSource = ImageSource(localUri = image.path, downloadUrl = null, likes = null, isLoaded = false, originalMimeType = "image/jpg")
        imageSource.isLocalFile = true
        attachments.add(imageSource)

        openPhotoDetail(0, attachments)
    }

    /**
     * A remote image is shown as a one-item list at index 0, with the caller's MIME type passed
     * through unchanged, null included.
     */
    fun openImageFromUrl(downloadUrl: String, mimeType: String?) {
        val attachments = ArrayList<ImageSource>()
        attachments.add(ImageSource(localUri = null, downloadUrl = downloadUrl, likes = null, isLoaded = false, originalMimeType = mimeType))

        openPhotoDetail(0, attachments)
    }

    /**
     * Checks the permission that fits the target before opening: the own profile when the id
     * matches the stored user id or stored slug, another user's profile otherwise. A missing
     * permission throws and no screen opens, so callers must catch or use
     * openContactDetailsOrToast.
     */
    fun openContactDetails(slugOrUserId: String, recreateHomeActivity: Boolean) {
        val permissions = featureManager.storage.globalPermissions

        if(slugOrUserId == sharedPrefsStorage.userId || slugOrUserId == sharedPrefsStorage.preferences.getString("slug","").get()) {
            if(!permissions.contains("ACCESS_OWN_USER_PROFILE")) throw CantAccessOwnProfile()
        } else if(!permissions.contains("ACCESS_OTHER_USER_PROFILE")) throw CantAccessOtherUserProfile()

        val intent = Intent(activity, ContactDetailsActivity::class.java)
        intent.putExtra("contactId", slugOrUserId)
        intent.putExtra("recreateHomeActivity", recreateHomeActivity)
        startIntent(intent)
    }

    fun openContactDetailsOrToast(slugOrUserId: String) {
        try{
        // Passes true for recreateHomeActivity; any exception, the access exceptions included,
        // ends in the generic error toast instead of a crash.
        openContactDetails(slugOrUserId, true)}
        catch(e: Exception){ Toasts.showMessage(activity, R.string.generic_something_went_wrong) }
    }

    /**
     * Each nullable argument is put as an extra even when null, so the documents screen sees a
     * present key with a null value rather than a missing key.
     */
    fun openDocumentsApp(openSubComment: Boolean?, rootFolderId: String?, senderId: String, documentAppFolderName: String?, mainCommentId: String?) {

        val intent = Intent(activity, DocumentsAppActivity::class.java)
        intent.putExtra("rootFolderId", rootFolderId)
        intent.putExtra("senderId", senderId)
        intent.putExtra("documentAppFolderName", documentAppFolderName)
        // A Boolean? value goes through the Serializable overload of putExtra and is stored boxed
        // or as null; on the reading side getBooleanExtra returns its default when the stored
        // value is null.
        intent.putExtra("openSubComment", openSubComment)
        intent.putExtra("mainCommentId", mainCommentId)
        startIntent(intent)
    }

    /**
     * "fromExternal" is always true here, whichever overload the call came through.
     */
    fun openBlogArticle(news: News, openSubComment: Boolean? = false, mainCommentId: String? = null, loadPerApp: Boolean = false) {
        val intent = Intent(activity, BlogArticlesActivity::class.java)
        intent.putExtra("newsItem", news)
        intent.putExtra("loadPerApp", loadPerApp)
        intent.putExtra("openSubComment", openSubComment)
        intent.putExtra("mainCommentId", mainCommentId)
        intent.putExtra("fromExternal", true)

        startIntent(intent)
    }

    /** [openBlogArticle] with the argument names that the deep-link actions pass. */
    fun openBlogArticle(blogPost: News, scrollToComment: Boolean?, commentId: String?) =
        openBlogArticle(news = blogPost, openSubComment = scrollToComment, mainCommentId = commentId)

    /**
     * Both flags default to false, which opens the plain list.
     */
    fun openCommunitiesList(showInviteList: Boolean = false, showAllList: Boolean = false) {
        val intent = Intent(activity, CommunitiesListActivity::class.java)
            .putExtra("showInviteList", showInviteList)
            .putExtra("showAllList", showAllList)
        startIntent(intent)
    }

    /**
     * hideDownloadButton is always false, so the file screen opened from here keeps its download
     * button.
     */
    fun openFileDetails(file: FileInfo, openSubComment: Boolean? = false, mainCommentId: String? = null) {
        val intent = Intent(activity, FileDetailsActivity::class.java)
        intent.putExtra("file", file)
        intent.putExtra("hideDownloadButton", false)
        intent.putExtra("openSubComment", openSubComment)
        intent.putExtra("mainCommentId", mainCommentId)
        startIntent(intent)
    }

    /**
     * Opens the sub-comment screen without a header user, passing null for both header slug and
     * header id.
     */
    fun openSubComments(parentComment: String, showFreezeComments: Boolean?, allowWritingComments: Boolean?) {
        openSubCommentScreen(parentComment, showFreezeComments, allowWritingComments, null, null)

    }

    /**
     * Every argument has a default, so a caller may name only the id it has: timelineItemId for a
     * timeline item, or commsPostId, which goes under the extra key "comms_post_id".
     */
    fun openTimelineDetails(
        timelineItemId: String? = null,
        openSubComment: Boolean? = false,
        isStory: Boolean = false,
        mainCommentId: String? = null,
        commsPostId: String? = null
    ) {
        val intent = Intent(activity, TimelineDetailsActivity::class.java)
        intent.putExtra("timelineItemId", timelineItemId)
        intent.putExtra("openSubComment", openSubComment)
        intent.putExtra("isStory", isStory)
        intent.putExtra("comms_post_id",commsPostId)
        intent.putExtra("mainCommentId", mainCommentId)
        startIntent(intent)
    }

    /** [openTimelineDetails] with the argument names that the deep-link actions pass. */
    fun openTimelineDetails(timelineItemId: String?, scrollToComment: Boolean?, isFromPromo: Boolean, commentId: String?) =
        openTimelineDetails(timelineItemId = timelineItemId, openSubComment = scrollToComment, isStory = isFromPromo, mainCommentId = commentId)

    /** Opens the details of the comms post [postId] that a deep link names. */
    fun openTimelineDetails(postId: String?, shouldOpenInSameActivity: Boolean) = openTimelineDetails(commsPostId = postId)

    /**
     * Opens the wiki app on one article; the article id goes under "wikiAppClickedWikiId", the key
     * the wiki screen reads.
     */
    fun openWikiApp(openSubComment: Boolean?, wikiArticleId: String, wikiAppId: String, senderId: String, mainCommentId: String?) {

        val intent = Intent(activity, WikiAppActivity::class.java)
        intent.putExtra("wikiAppClickedWikiId", wikiArticleId)
        intent.putExtra("wikiAppId", wikiAppId)
        intent.putExtra("senderId", senderId)
        intent.putExtra("openSubComment", openSubComment)
        intent.putExtra("mainCommentId", mainCommentId)
        startIntent(intent)

    }

    /**
     * The single builder behind openSubComments, openEditCommentScreen and openComments; the
     * header user slug and id are passed only from here, and all values may be null.
     */
    fun openSubCommentScreen(parentComment: String?,
                             showFreezeComments: Boolean?,
                             allowWritingComments: Boolean?,
                             headerCommentUserSlug: String?,
                             headerCommentUserId: String?
    ) {

        val intent = Intent(activity, SubCommentActivity::class.java)
        intent.putExtra("parentComment", parentComment)
        intent.putExtra("showFreezeComments", showFreezeComments)
        intent.putExtra("allowWritingComments", allowWritingComments)
        intent.putExtra("headerCommentUserSlug", headerCommentUserSlug )
        intent.putExtra("headerCommentUserId", headerCommentUserId )

        startIntent(intent)
    }

    /** The replies of the comment [parentComment], as the comment list's reply action opens them. */
    fun openEditCommentScreen(parentComment: String?, showFreezeComments: Boolean?, allowWritingComments: Boolean?) =
        openSubCommentScreen(parentComment, showFreezeComments, allowWritingComments, null, null)

    /** A comment's file attachment [downloadUrl] ([fileName]) is downloaded by the system's download manager. */
    fun downloadFile(downloadUrl: String, fileName: String?) {
        // The stored access token is sent as a Bearer Authorization header so the download request
        // is authorised like the app's own calls; the notification stays visible while downloading
        // and after completion. The id that enqueue returns is not kept.
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
            .addRequestHeader("Authorization", "Bearer " + sharedPrefsStorage.accessToken)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /**
     * Same behaviour as downloadFile, under the name the deep-link actions call.
     */
    fun openDownload(downloadUrl: String, fileName: String?) = downloadFile(downloadUrl, fileName)

    fun openWebLogin(url: String?) {
        val intent = Intent(activity, WebLoginActivity::class.java)
        // A null or blank url adds no "extra_login_url", so the login screen gets no URL from this
        // call.
        if(url != null && !url.isBlank()) intent.putExtra("extra_login_url", url)
        startIntent(intent)
    }

    /**
     * The id or slug is passed through as given; the event screen resolves which one it is.
     */
    fun openEventDetails(idOrSlug: String) {
        val intent = Intent(activity, EventDetailsActivity::class.java)

        intent.putExtra("eventIdOrSlug", idOrSlug)
        startIntent(intent)
    }

    /**
     * Routes by sender type: page, user and event open by id, workspace by slug. Any other type
     * name matches no branch and nothing opens. Access exceptions from the page, contact and
     * workspace openers propagate to the caller.
     */
    fun openBelroRel(sender: Sender) {
        when(sender.typeName) {
            "page" -> openPageSubscriptionDetail(sender.id)
            "user" -> openContactDetails(sender.id,true)
            "event" -> openEventDetails(sender.id)
            "workspace" -> openCommunityDetails(sender.slug)
        }
    }

    /**
     * Opens the wiki app without jumping to a comment.
     */
    fun openWikiArticle(wikiArticleId: String, wikiAppId: String, senderId: String) {
        openWikiApp(false, wikiArticleId, wikiAppId, senderId, null)
    }


    fun openCommunityDetails(communityIdOrSlug: String) {
        // Throws before any intent is built, so without workspace access nothing starts.
        if(!featureManager.hasWorkspacesAccess()) throw CantAccessCommunitiesException()
        val intent = Intent(activity, CommunityDetailsActivity::class.java)

        intent.putExtra("communityIdOrSlug", communityIdOrSlug)
        startIntent(intent)
    }

    fun openPageSubscriptionDetail(pageItemId: String) {
        // Throws before any intent is built, so without standalone pages access nothing starts.
        if(!featureManager.hasPagesAccessStandalone()) throw CantAccessPagesException()
        val intent = Intent(activity, PageSubscriptionDetailActivity::class.java)

        intent.putExtra("pageItemId", pageItemId)
        // Started for a result with request code 2, so the outcome arrives in the hosting
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 2)
    }


    fun openAppUpdateEnforcement() {
        // Sync is cancelled before the forced update screen appears, so no background work keeps
        // running against an outdated client. FLAG_ACTIVITY_CLEAR_TASK has effect only together
        // with FLAG_ACTIVITY_NEW_TASK, which this intent also sets.
        modelSyncer.cancelSync()

        val intent = Intent(activity, EnforceAppUpdateActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startIntent(intent)
    }

    /**
     * The feed tab comes from the app's key through FeedTabsHolder.tabFor; the other extras
     * identify the app and its sender.
     */
    fun openOtherApps(app: AppResponse) {
        val intent = Intent(activity, OtherAppsActivity::class.java)
        intent.putExtra("senderId", app.senderId)
        intent.putExtra("senderName", app.displayName)
        intent.putExtra("selectedFeedTab", FeedTabsHolder.tabFor(app.key))
        intent.putExtra("appId", app.id)
        intent.putExtra("rootFolderId", app.rootFolderId)
        startIntent(intent)
    }

    /**
     * Tries the store link first, formatted from R.string.android_app_link with this package name;
     * if no app handles that link, ActivityNotFoundException falls back to the web link from
     * R.string.android_app_web_link.
     */
    fun openAppStore() {
        val appPackageName = activity.packageName

        try {
            startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.android_app_link, appPackageName))))
        } catch (anfe: ActivityNotFoundException) {
            startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.android_app_web_link, appPackageName))))
        }
    }

    /**
     * With clearTask the new screen starts in a fresh task and removes the current task's screens.
     * In both cases the start is for a result with request code 1704, returned to this activity.
     */
    fun openSetInitialPassword(clearTask:Boolean) {
        val intent = Intent(activity, SecurityActivity::class.java)
        intent.putExtra("key_set_initial_password", true)
        if(clearTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivityForResult(intent, 1704)
    }

    /**
     * Started from the fragment with request code 3, so the result reaches the fragment's
     * onActivityResult, not the activity's; openCreatePollOrKudos uses the same code.
     */
    fun openCreateTimelineItem(fragment: ScopedFragment, recipientIdOrSlug: String, senderName:String?, initialAction:String?, timelineType:String?) {
        val intent = Intent(activity, CreateTimelineItemActivity::class.java)
        intent.putExtra("senderId", recipientIdOrSlug)
        intent.putExtra("senderName", senderName)
        intent.putExtra("key_initial_action", initialAction)
        intent.putExtra("timelineType", timelineType)
        fragment.startActivityForResult(intent, 3)
    }

    /**
     * The shareable id may be null; the type string is passed as given.
     */
    fun openShareItem(shareablePostId: String?, sharablePostType: String) {
        val intent = Intent(activity, ShareItemActivity::class.java)
        intent.putExtra("shareable_post_id", shareablePostId)
        intent.putExtra("shareable_post_type", sharablePostType)
        startIntent(intent)
    }

    /**
     * Both flags always go with the intent; the notification payload is added only when present,
     * so the unlock screen can tell that no notification started it.
     */
    fun openUnlockScreen(initialUnlock: Boolean, payload: FirebasePayload?) {
        val intent = Intent(activity, SecurityActivity::class.java)
        intent.putExtra("key_go_to_unlock", true)
        intent.putExtra("key_initial_unlock", initialUnlock)
        if(payload != null) intent.putExtra("key_notification_payload", payload)
        startIntent(intent)
    }

    fun sendEmail(email: String) {
        // ACTION_SENDTO with a "mailto:" URI restricts matching apps to email clients; the
        // recipient goes in as a one-element array because EXTRA_EMAIL takes an array of
        // addresses.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "text/plain"
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        // A chooser is shown so the user picks the mail app even when a default exists.
        activity.startActivity(Intent.createChooser(intent, activity.getString(2131952565)))
    }

    /**
     * The single place where most plain navigation starts an activity; the for-result starts, the
     * task stack in openChannel and the custom tab call use their own start methods.
     */
    fun startIntent(intent: Intent) {
        activity.startActivity(intent)
    }

    /** The activity, as the context that the start screen builds its intents with. */
    val context: Context get() = activity

    /**
     * Same start as startIntent, under the name of Activity's own method.
     */
    fun startActivity(intent: Intent) = startIntent(intent)

    /** The translations that the screens' texts come from. */
    val translations: CacheListener get() = translationsRepository

    /** Opens [url] in a custom tab (or the browser). */
    fun openUrl(url: String) = openUrlInCustomTab(url)

    /** The onboarding screen's texts, read from the activity's resources. */
    val stringProvider: AndroidStringProvider get() = AndroidStringProvider(activity)

    /** SSO login with callback support runs in the browser, which hands the callback back to the app. */
    fun openSsoLogin(url: String) = openUrlInCustomTab(url)

    /** The login page opens in the web login screen. */
    fun openLoginPage(url: String?) = openWebLogin(url)

    /**
     * Opens the language settings screen on top of the current one with no extras.
     */
    fun openLanguageSettings() = startIntent(Intent(activity, LanguageActivity::class.java))

    /**
     * Closes this screen and opens where the terms flow leads: home after the terms are accepted,
     * onboarding after a decline or when nobody is signed in. ACCEPT_TERMS keeps the terms screen.
     */
    fun closeAndOpenOnBoardingFlow(action: TermsAction = TermsAction.ONBOARDING) {
        // ACCEPT_TERMS returns before any start and before finish, so the current screen remains
        // open.
        val target = when (action) {
            TermsAction.ACCEPT_TERMS -> return
            TermsAction.HOME -> HomeActivity::class.java
            TermsAction.ONBOARDING -> OnBoardingActivity::class.java
        }
        // NEW_TASK with CLEAR_TASK removes every screen of the current task, so back does not
        // return to the terms flow.
        startIntent(Intent(activity, target).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        activity.finish()
    }

    /**
     * Builds a custom tab coloured with R.color.primary and aims it at one browser package chosen
     * from the "key_preferred_browser" preference. Any exception, such as
     * ActivityNotFoundException when that browser is not installed, falls back to openUrlInBrowser
     * with the same URL.
     */
    fun openUrlInCustomTab(url: String) {
        val context: Context = activity
        try {
            val intent = CustomTabsIntent.Builder().apply {
                    setToolbarColor(context.getColor(R.color.primary))
                }.build()
            intent.intent.apply {
                val appName = sharedPrefsStorage.preferences.getString("key_preferred_browser","").get()
                // Only "edge" picks a different package; any other value, a missing preference
                // included, takes the same package as "chrome".
                when (appName) {
                    "edge" -> setPackage("com.microsoft.emmx")
                    "chrome" -> setPackage("com.android.chrome")
                    else -> setPackage("com.android.chrome")
                }
                data = Uri.parse(url)
            }
            // Started through the custom tab's intent with its animation bundle, so the tab's
            // enter animation applies.
            context.startActivity(intent.intent, intent.startAnimationBundle)
        } catch (e: Exception) {
            openUrlInBrowser(url)
            Timber.w("Could not be opened in browser")
        }
    }

    /**
     * A plain ACTION_VIEW lets any installed app that handles the URL open it; NEW_TASK puts it in
     * its own task. A failure is only logged, and the user sees nothing.
     */
    fun openUrlInBrowser(url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (e: Exception) {
            Timber.w("Could not be opened in browser")
        }
    }

    /**
     * Defaults report a timeline item with neither report nor block preselected; the target type
     * goes in as a serializable enum under "itemType".
     */
    fun openReportItem(
        itemId: String,
        reportUserOrPost: Boolean = false,
        blockUserOrPost: Boolean = false,
        targetType: TargetTypeEnum = TargetTypeEnum.TIMELINE_ITEM
    ) {
        val intent = Intent(activity,
            ReportItemActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("itemType", targetType)
        intent.putExtra("blockUserOrPost", blockUserOrPost)
        intent.putExtra("reportUserOrPost", reportUserOrPost)
        startIntent(intent)
    }

    fun buildDocumentUrl(documentMoreOption: DocumentMoreOption): String {
        // Only the last path segment is URL-encoded. A null file name becomes the literal text
        // "null" in the path, because the string template prints null.
        val encodedName = documentMoreOption.fileName?.run { URLEncoder.encode(this, "UTF-8") }
        // For example, sender "s1", id "d9" and file name "a b.pdf" give
        // ".../files/s1/d9/a+b.pdf", because URLEncoder encodes a space as a plus sign.
        return "https://${sharedPrefsStorage.domain}/files/${documentMoreOption.senderId}/${documentMoreOption.id}/$encodedName"
    }

    fun buildFileUrl(data: NotificationTargetParamsResponse): String {
        // Unlike buildDocumentUrl, this link ends at the file id and has no name segment.
        return "https://${sharedPrefsStorage.domain}/files/${data.senderId}/${data.id}"
    }

    fun buildBlogUrl(response: NotificationTargetParamsResponse?): String {
        // The sender type is pluralised by appending "s": sender type "page", sender "p1", app
        // "a2", id "7" give ".../pages/p1/apps/blog/a2/view/7". A null response prints "null" in
        // each segment.
        return "https://${sharedPrefsStorage.domain}/${response?.senderType}s/${response?.senderId}/apps/blog/${response?.appId}/view/${response?.id}"
    }

    fun buildWikiUrl(response: NotificationTargetParamsResponse?): String {
        // Same shape as buildBlogUrl with "wiki" and an extra "list" segment before "view".
        return "https://${sharedPrefsStorage.domain}/${response?.senderType}s/${response?.senderId}/apps/wiki/${response?.appId}/list/view/${response?.id}"
    }

    fun buildWikiUrlFromItem(articleParams: ArticleParams?): String {
        // Uses the sender and app slugs, where buildWikiUrl uses their ids.
        return "https://${sharedPrefsStorage.domain}/${articleParams?.senderType}s/${articleParams?.senderSlug}/apps/wiki/${articleParams?.appSlug}/list/view/${articleParams?.id}"
    }

    fun buildAppUrl(app: AppResponse): String {
        // The app's key names the app kind in the path, followed by its slug; the sender is
        // addressed by slug.
        return "https://${sharedPrefsStorage.domain}/${app.senderType}s/${app.senderSlug}/apps/${app.key}/${app.slug}"
    }

    fun buildAppSettingsUrl(app: AppResponse): String {
        // Addressed by sender id, not slug, and points at the sender's settings page.
        return "https://${sharedPrefsStorage.domain}/${app.senderType}s/${app.senderId}/settings"
    }

    /** The profile link of the user that [data] names, by slug where it has one, else by id. */
    fun buildUserUrl(data: NotificationTargetParamsResponse): String {
        // The fallback runs left to right: with slug "ann" the link ends in "/profile/ann"; with
        // no slug and sender "u5" it ends in "/profile/u5"; with neither it uses data.id.
        return "https://${sharedPrefsStorage.domain}/profile/${data.senderSlug ?: data.senderId ?: data.id}"
    }

    fun buildTimelineItemUrl(data: NotificationTargetParamsResponse): String {
        // Only the item id is used; the sender fields of data play no part.
        return "https://${sharedPrefsStorage.domain}/timeline/item/${data.id}"
    }

    fun openChannel(channel: Channel, openInactive: Boolean) {//if we need to recreate home activity
        // The first page of the channel is requested before the screen starts, so loading begins
        // while the screen is opening.
        modelSyncer.syncFirstPage(channel.id)

        // A SINGLE channel opens the single-chat screen; every other type opens the group screen.
        val intentClass = if (channel.type == ChannelType.SINGLE) SINGLE_CHANNEL_ACTIVITY else GROUP_CHANNEL_ACTIVITY

        // The target is set by class name, so no compile-time reference to the channel screen
        // classes is needed.
        val intent = Intent().setClassName(activity, intentClass)
        intent.putExtra("channelId", channel.id)
        intent.putExtra("recreateHomeActivity", openInactive)
        // With openInactive the home screen is placed below the channel in one startActivities
        // call, so back from the channel lands on home. Otherwise the channel opens on top of the
        // current screen.
        if (openInactive){

            activity.createIntent(HomeActivity::class.java).apply {

                activity.startActivities(arrayOf(this, intent))
            }
        } else startIntent(intent)
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing home screen in the task and removes the screens
     * above it instead of stacking a second one; "key_tab_to_select" carries 1 to that screen.
     */
    private fun Activity.createIntent(clazz: Class<*>): Intent {
        return Intent(this, clazz).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("key_tab_to_select", 1)
        }
    }

    // The names under which the timeline screen and its rows open things.

    fun openTimelineDetails(itemId: String) = openTimelineDetails(timelineItemId = itemId)

    /** The reactions on a target, over [fragment]. */
    @JvmName("showLikesDialogOver")
    fun showLikesDialog(fragment: Fragment, targetType: TargetTypeEnum, id: String) = Companion.showLikesDialog(fragment, targetType, id)

    /** The search screen on one [domain] only (the communities list's search icon). */
    fun messengerSearch(domain: SearchDomain) =
        startIntent(Intent(activity, SearchActivity::class.java).putExtra("searchDomain", domain))

    /**
     * Opens a timeline item's details, marked as a story when isStory is true.
     */
    fun openTimelineItem(itemId: String, isStory: Boolean = false) =
        openTimelineDetails(timelineItemId = itemId, isStory = isStory)

    /** An item's option: 12 reports it, any other (10, edit) opens its details. */
    fun openItemOption(itemId: String, option: Int) {
        if (option == 12) openReportItem(itemId) else openTimelineDetails(timelineItemId = itemId)
    }

    /**
     * Same routing by sender type as openBelroRel, access exceptions included.
     */
    fun openSender(sender: Sender) = openBelroRel(sender)

    /** An image opens in the photo viewer, any other file in the browser. */
    fun openFile(downloadUrl: String, mimeType: String?) {
        // A null MIME type fails the safe-call check and goes to the browser: "image/png" opens
        // the photo viewer, "application/pdf" or null opens the browser.
        if (mimeType?.startsWith("image/") == true) openImageFromUrl(downloadUrl, mimeType) else openUrlInBrowser(downloadUrl)
    }

    /**
     * Items that are not ImageSource are dropped before the viewer opens, and position is then
     * applied to the filtered list.
     */
    fun openImages(position: Int, list: List<Any>) = openPhotoDetail(position, list.filterIsInstance<ImageSource>())

    /** The poll or kudos creator for the timeline of [senderId]; its result (request code 3) goes to [fragment]. */
    fun openCreatePollOrKudos(fragment: Fragment, senderId: String, senderName: String?, feedType: FeedType, createType: TimelineCreateType) {
        // The feed type and create type go in as extras; the result reaches the fragment with
        // request code 3, the same code openCreateTimelineItem uses.
        val intent = Intent(activity, CreatePollOrKudosActivity::class.java)
        intent.putExtra("senderId", senderId)
        intent.putExtra("senderName", senderName)
        intent.putExtra("feedType", feedType)
        intent.putExtra("timelineCreateType", createType)
        fragment.startActivityForResult(intent, 3)
    }

    /**
     * Same as openCreateTimelineItem under the name the timeline screen calls; senderId goes in as
     * the recipient id or slug.
     */
    fun openCreatePost(fragment: ScopedFragment, senderId: String, senderName: String?, initialAction: String?, timelineType: String?) =
        openCreateTimelineItem(fragment, senderId, senderName, initialAction, timelineType)

    /** A conversation with a user starts from the user's details. */
    fun openConversation(recreateHomeActivity: Boolean, userId: String, displayName: String, imageUrl: String, channelId: String?) =
        openContactDetails(userId, recreateHomeActivity)

    /**
     * Same access check as openCommunityDetails; the id goes in where an id or slug is accepted.
     */
    fun openWorkspace(workspaceId: String) = openCommunityDetails(workspaceId)

    /**
     * Opens the page by its id; the standalone pages check applies and the result returns with
     * request code 2.
     */
    fun openPage(page: PageItemResponse) = openPageSubscriptionDetail(page.id)

    /**
     * Same as the PageItemResponse overload, given only the id.
     */
    fun openPage(pageId: String) = openPageSubscriptionDetail(pageId)

    /** A link inside a text (a comment, an article) opens like any other link. */
    fun navigate(url: String) = openUrl(url)

    /** A screen that a view model asks for: a timeline item opens its share screen, anything else as a link. */
    fun navigate(event: Any) {
        // A timeline item opens its share screen with its id and shareable type; any other object
        // is turned into a link by its toString and opened as a URL.
        if (event is app.model2.TimelineItem) openShareItem(event.id, event.getShareableTypeValue()) else openUrl(event.toString())
    }

    /** Who reacted to a target, over [activity] or [fragment]. */
    fun openReactionsDetail(activity: AppCompatActivity, targetType: TargetTypeEnum, id: String) = Companion.showLikesDialog(activity, targetType, id)

    /**
     * Same reactions dialog as showLikesDialog over the fragment's child fragment manager.
     */
    fun showReactionsDetail(fragment: Fragment, targetType: TargetTypeEnum, id: String) = Companion.showLikesDialog(fragment, targetType, id)

    /** The replies of the comment [commentId] (its sub-comment screen). */
    fun openComments(commentId: String?, showFreezeComments: Boolean?, allowWritingComments: Boolean?) =
        openSubCommentScreen(commentId, showFreezeComments, allowWritingComments, null, null)

    /** The comments of a timeline item: its details, opened at the comments. */
    fun openComments(fragment: Fragment, targetType: TargetTypeEnum, targetId: String) =
        openTimelineDetails(timelineItemId = targetId, openSubComment = true)

    /** A user's details from a channel member's sheet. */
    fun openContact(contactId: String, recreateHomeActivity: Boolean) = openContactDetails(contactId, recreateHomeActivity)

    /** The details, members and files of the channel [channelId] (read from the "channelId" extra). */
    fun openChannelSingleDetails(channelId: String, recreateHomeActivity: Boolean) =
        startIntent(Intent(activity, ChannelSingleDetailsActivity::class.java).putExtra("channelId", channelId).putExtra("recreateHomeActivity", recreateHomeActivity))

    /**
     * Opens the group details screen for the channel id only, with no home-recreation flag.
     */
    fun startChannelGroupDetailsScreen(channelId: String) =
        startIntent(Intent(activity, ChannelGroupDetailsActivity::class.java).putExtra("channelId", channelId))

    /** The screen that adds and removes the members of the group [channel]; [contacts] are its current members. */
    fun openManageGroupChannelContacts(channel: app.model2.Channel, contacts: List<app.model2.Contact>) =
        startIntent(
            Intent(activity, com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsActivity::class.java)
                .putExtra("channel", channel)
                .putParcelableArrayListExtra("contacts", ArrayList(contacts))
        )

    /**
     * Opens the attachments screen for the channel id only.
     */
    fun startChannelAttachmentsScreen(channelId: String) =
        startIntent(Intent(activity, ChannelAttachmentsActivity::class.java).putExtra("channelId", channelId))

    /** [startChannelAttachmentsScreen] under the name the single chat calls. */
    fun openChannelAttachments(channelId: String) = startChannelAttachmentsScreen(channelId)

    /**
     * Opens the profile with recreateHomeActivity set to false; the same permission checks as
     * openContactDetails apply.
     */
    fun openProfile(profile: UserProfile) = openContactDetails(profile.id, false)

    /**
     * Opens the event's details by its id.
     */
    fun openEvent(event: EventDetailsResponse) = openEventDetails(event.id)

    /**
     * Same as openShareItem with a non-null item id.
     */
    fun openShare(itemId: String, itemType: String) = openShareItem(itemId, itemType)

    /**
     * The static helpers here run without a navigator instance, so list rows and dialogs can call
     * them with only a fragment or activity.
     */
    companion object {

        // The channel screens, named by class: their sources (feature/channel) are not built yet,
        // so openChannel starts them by name.
        const val SINGLE_CHANNEL_ACTIVITY = "com.quaranix.messenger.android.feature.channel.SingleChannelActivity"
        // Used by openChannel for every channel type other than SINGLE.
        const val GROUP_CHANNEL_ACTIVITY = "com.quaranix.messenger.android.feature.channel.GroupChannelActivity"

        /** Opens the target of a comment row's link from [fragment]'s screen: a comment opens with its replies. */
        @JvmStatic
        fun openTarget(fragment: Fragment, targetType: TargetTypeEnum, targetId: String) {
            // For a comment target the fragment must be a ScopedFragment, because its navigator
            // opens the replies; any other fragment makes the cast throw ClassCastException.
            if (targetType == TargetTypeEnum.COMMENT) (fragment as ScopedFragment).navigator.openSubComments(targetId, null, null)
        }

        @JvmStatic
        fun showLikesDialog(fragment: Fragment, targetType: TargetTypeEnum, id: String) {
            // The child fragment manager ties the dialog to the fragment, so it is removed
            // together with that fragment.
            showLikesDialog(fragment.childFragmentManager, targetType, id)
        }

        @JvmStatic
        fun showLikesDialog(activity: AppCompatActivity, targetType: TargetTypeEnum, id: String) {
            // The activity's fragment manager keeps the dialog for as long as the activity lives.
            showLikesDialog(activity.supportFragmentManager, targetType, id)
        }

        @JvmStatic
        fun showLikesDialog(fragmentManager: FragmentManager, targetType: TargetTypeEnum, targetId: String) {
            // The enum's value string is what the dialog reads under "key_type", with the target
            // id under "key_id".
            val type = targetType.value
            val dialog = ReactionsFragment()
            val bundle = Bundle()
            bundle.putString("key_type", type)
            bundle.putString("key_id", targetId)
            dialog.arguments = bundle
            // Added under the tag "LikesDialogFragment" with commit, which runs later and throws
            // IllegalStateException if the host has already saved its state, so this must be
            // called while the screen is active.
            fragmentManager.beginTransaction().add(dialog, "LikesDialogFragment").commit()
        }
    }
}
