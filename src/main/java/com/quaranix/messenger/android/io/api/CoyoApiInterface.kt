/*
 * Describes the backend's HTTP endpoints for Retrofit, which builds the implementation at runtime,
 * so each method is only a request template: verb, path with placeholders, query values, headers,
 * body, and a return type that decides how the request runs. Three calling styles coexist: suspend
 * functions returning Response, RxJava 2 Single, Observable or Maybe that start the request on
 * subscription, and plain Call objects the caller must execute or enqueue. Every style wraps the
 * result in Response, so an HTTP error status comes back as an unsuccessful Response that callers
 * must check, while network and parsing failures surface as exceptions or error signals. Several
 * endpoints are declared twice in different styles, so both coroutine and Rx callers can reach
 * them.
 */
package com.quaranix.messenger.android.io.api

import retrofit2.Call
import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import app.serializers.EventsParticipantsResponse

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.LinkPreviewsPostRequest
import com.quaranix.messenger.android.io.model.receive.ActiveLanguages
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.receive.AvatarCoverUploadResponse
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.BlogItemResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkContent
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.CapabilitiesResponse
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.CommunityMembersResponse
import com.quaranix.messenger.android.io.model.receive.CommunityMembershipResponse
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.DownloadWidgetDataResponse
import com.quaranix.messenger.android.io.model.receive.EventDetailsResponse
import com.quaranix.messenger.android.io.model.receive.EventResponse
import com.quaranix.messenger.android.io.model.receive.ExternalFileMetaDataResponse
import com.quaranix.messenger.android.io.model.receive.FeaturedPostResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import com.quaranix.messenger.android.io.model.receive.GlobalSearchGroupedResultResponse
import com.quaranix.messenger.android.io.model.receive.HRIntegrationStatusResponse
import com.quaranix.messenger.android.io.model.receive.HeroTeaserResponse
import com.quaranix.messenger.android.io.model.receive.InitPluginResponse
import com.quaranix.messenger.android.io.model.receive.JwtResponse
import com.quaranix.messenger.android.io.model.receive.LandingPage
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadFavoriteListResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.LikeItemResponse
import com.quaranix.messenger.android.io.model.receive.LinkPreviewDataResponse
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.model.receive.NewTimelineItemsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationResponse
import com.quaranix.messenger.android.io.model.receive.NotificationStatusResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.PluginResponse
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse
import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.quaranix.messenger.android.io.model.receive.PollVotesCountResponse
import com.quaranix.messenger.android.io.model.receive.PollVotesSelectedAnswersResponse
import com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticleContentResponse
import com.quaranix.messenger.android.io.model.receive.SavedBookmarksResponse
import com.quaranix.messenger.android.io.model.receive.SearchFilterResponse
import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SendersResponse
import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.model.receive.StoryRecipientResponse
import com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.ShareItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimeoffResponse
import com.quaranix.messenger.android.io.model.receive.TranslationResponse
import com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse
import com.quaranix.messenger.android.io.model.receive.UploadResponse
import com.quaranix.messenger.android.io.model.receive.WidgetLayoutResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetDataResponse
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.EventStatusRequest
import com.quaranix.messenger.android.io.model.send.LatestBlogArticleListRequest
import com.quaranix.messenger.android.io.model.send.NotificationClickedRequest
import com.quaranix.messenger.android.io.model.send.PollVotesSelectedAnswerRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest
import com.quaranix.messenger.android.io.model.send.TranslateRequest
import com.quaranix.messenger.android.io.model.send.UpdateChannelRequest
import com.quaranix.messenger.android.io.model.send.UpdateUserRoleRequest
import com.quaranix.messenger.android.io.model.send.UserLanguageRequest
import com.quaranix.messenger.android.io.persistence.data.BookmarkHeader
import com.quaranix.messenger.android.io.persistence.data.Subscription

interface CoyoApiInterface {

    /**
     * The body type is nullable, so a successful Response can still carry a null body(), which the
     * caller has to handle.
     */
    @GET("/web/settings")
    suspend fun settings(): Response<SettingsResponse?>

    /**
     * Same shape as settings(): a GET with no parameters whose body may be null even when the call
     * succeeds.
     */
    @GET("/web/capabilities")
    suspend fun capabilities(): Response<CapabilitiesResponse?>

    /**
     * Coroutine twin of registerDevice, with the same POST and body, but it runs when awaited
     * instead of on subscription. The userId is URL-encoded into the path, so a slash in it
     * becomes %2F rather than a new segment.
     */
    @POST("/web/users/{userId}/pushappinstallations")
    suspend fun registerDeviceAsync(
        @Path("userId") userId: String,
        @Body request: RegisterDeviceRequest
    ): Response<Void?>

    /**
     * Rx form of the same registration call; nothing is sent until the returned Single is
     * subscribed, and each new subscription sends the request again.
     */
    @POST("/web/users/{userId}/pushappinstallations")
    fun registerDevice(
        @Path("userId") userId: String,
        @Body request: RegisterDeviceRequest
    ): Single<Response<Void?>>

    /**
     * The Single emits exactly one Response; an HTTP error arrives as that Response, not through
     * onError.
     */
    @GET("/web/terms/suitable")
    fun terms(): Single<Response<TermsResponse?>>

    /**
     * Sends an empty POST; the Void body type makes Retrofit discard any content, so body() is
     * always null.
     */
    @POST("/web/auth/logout")
    fun webLogout(): Single<Response<Void?>>

    /**
     * Sits under /api rather than /web. When refreshToken is null the X-RefreshToken header is
     * omitted entirely, so the server sees the revoke request with no token header instead of an
     * empty one.
     */
    @DELETE("/api/oauth/revoke_token")
    fun tokenLogout(
        @Header("X-RefreshToken") refreshToken: String?
    ): Single<Response<Void?>>

    /**
     * Rx counterpart of getChannelDeferred; both hit the same path. The body type is non-null, yet
     * a 204 or an error response still gives a null body().
     */
    @GET("/web/message-channels/{channelId}")
    fun getChannel(@Path("channelId") id: String): Single<Response<ChannelResponse>>

    /**
     * Suspends until the response arrives, so it must be called from a coroutine; cancelling that
     * coroutine also cancels the HTTP call.
     */
    @GET("/web/message-channels/{channelId}")
    suspend fun getChannelDeferred(@Path("channelId") id: String): Response<ChannelResponse>

    /**
     * In this Rx overload the third and fourth parameters are includeInactiveChannels then
     * orderBy, the reverse of the suspend overload below; because their types differ, a swapped
     * positional call fails to compile instead of sending wrong values.
     */
    @GET("/web/message-channels")
    fun getChannels(
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("includeInactiveChannels") includeInactiveChannels: Boolean?,
        @Query("_orderBy") orderBy: String?
    ): Single<Response<ContentResponse<ChannelResponse>>>

    /**
     * Suspend overload that adds minUpdatedId and maxUpdatedId; Kotlin picks between the two
     * getChannels by the argument list. With every argument null the request is a bare GET
     * /web/message-channels.
     */
    @GET("/web/message-channels")
    suspend fun getChannels(
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String?,
        @Query("includeInactiveChannels") includeInactiveChannels: Boolean?,
        @Query("minUpdatedId") minUpdatedId: Long?,
        @Query("maxUpdatedId") maxUpdatedId: Long?
    ): Response<ContentResponse<ChannelResponse>>

    /**
     * Paged sender lookup filtered by type; leaving type null drops the filter from the request.
     */
    @GET("/web/senders")
    suspend fun getSendersByType(
        @Query("type") type: String?,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?
    ): Response<SendersResponse>

    /**
     * The request object is serialized by the converter registered on the Retrofit instance, and
     * the created channel comes back as the body.
     */
    @POST("/web/message-channels")
    fun createChannel(@Body createChannelRequest: CreateChannelRequest): Single<Response<ChannelResponse>>

    /**
     * channelId goes into the path and the update object into the body of a PUT; the updated
     * channel is returned.
     */
    @PUT("/web/message-channels/{channelId}")
    fun updateChannel(
        @Path("channelId") channelId: String,
        @Body updateChannelRequest: UpdateChannelRequest
    ): Single<Response<ChannelResponse>>

    /**
     * Posts one message per call; sending several means one request each, with no batching at this
     * layer.
     */
    @POST("/web/message-channels/{channelId}/messages")
    suspend fun postSingleMessage(
        @Path("channelId") channelId: String,
        @Body sendMessageRequest: SendMessageRequest
    ): Response<MessageResponse>

    /**
     * All query arguments are optional; searchTerm, minUpdatedId and maxUpdatedId are each added
     * only when non-null, so one method covers plain paging, search and ranged fetches. The body
     * is nullable on top of the Response.
     */
    @GET("/web/message-channels/{channelId}/messages")
    suspend fun getMessages(
        @Path("channelId") channelId: String,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String?,
        @Query("searchTerm") searchTerm: String?,
        @Query("minUpdatedId") minUpdatedId: Long?,
        @Query("maxUpdatedId") maxUpdatedId: Long?
    ): Response<ContentResponse<MessageResponse>?>

    /**
     * Rx sibling of getMessages under the /sync sub-path, taking a single updatedId instead of a
     * min and max pair.
     */
    @GET("/web/message-channels/{channelId}/messages/sync")
    fun getMessagesSync(
        @Path("channelId") channelId: String,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String?,
        @Query("updatedId") updatedId: Long?
    ): Single<Response<ContentResponse<MessageResponse>?>>

    /**
     * One PUT serves both muting and unmuting; the request carries no flag, so the server decides
     * which state results, and the updated channel comes back in the body.
     */
    @PUT("/web/message-channels/{channelId}/members/{userId}/mute")
    fun muteOrUnmuteChannel(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String
    ): Single<Response<ChannelResponse>>

    /**
     * The only endpoint here that returns Maybe. Callers written against the Single methods cannot
     * treat it the same way without adapting to that type.
     */
    @DELETE("/web/message-channels/{channelId}/members/{userId}")
    fun removeUser(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String
    ): Maybe<Response<ChannelResponse>>

    /**
     * Same path as removeUser but PUT with a role body instead of DELETE, so the HTTP verb alone
     * separates changing a member's role from removing the member.
     */
    @PUT("/web/message-channels/{channelId}/members/{userId}")
    fun updateUserRole(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Body updateUserRoleRequest: UpdateUserRoleRequest
    ): Single<Response<ChannelResponse>>

    /**
     * Here userId comes before channelId, the reverse of the member methods above; both are
     * Strings, so swapped positional arguments compile and address the wrong resource. The Void
     * body is always null.
     */
    @POST("/web/users/{userId}/message-channels/{channelId}/read")
    fun markChannelRead(
        @Path("userId") userId: String,
        @Path("channelId") channelId: String
    ): Single<Response<Void>>

    /**
     * Both ids go into the path; the Void body is discarded and only the status tells the outcome.
     */
    @DELETE("/web/users/{senderId}/messages/{messageId}")
    suspend fun deleteChatMessage(
        @Path("senderId") senderId: String,
        @Path("messageId") messageId: String
    ): Response<Void?>

    /**
     * The _permissions=* query is fixed inside the URL template, which Retrofit allows because
     * that query part holds no placeholders. The Unit result means only the status code is of use.
     */
    @GET("/web/{type}/{slug}?_permissions=*")
    suspend fun getTimelineItemPermission(
        @Path("type") type: String,
        @Path("slug") slug: String,
    ): Response<Unit>


    /**
     * Sort order is fixed in the template as created,DESC; only the page number varies, and a null
     * page omits it.
     */
    @GET("/web/message-channels/{channelId}/attachments?_orderBy=created,DESC")
    suspend fun getAttachments(
        @Path("channelId") channelId: String,
        @Query("_page") page: Int?,
    ): Response<ContentResponse<AttachmentResponse>>

    @GET("/web/message-channels/{channelId}/attachments/{attachmentId}")
    fun getAttachmentData(
        @Path("channelId") channelId: String,
        @Path("attachmentId") attachmentId: String
    ): Single<Response<ResponseBody?>>

    /**
     * Shares its path prefix with getAttachmentData and adds the preview-status segment; the
     * status object is decoded by the converter.
     */
    @GET("/web/message-channels/{channelId}/attachments/{attachmentId}/preview-status")
    fun getAttachmentPreviewStatus(
        @Path("channelId") channelId: String,
        @Path("attachmentId") attachmentId: String
    ): Single<Response<PreviewStatusResponse>>

    /**
     * imageType is a URL-encoded path segment; uploadAvatarOrCover posts to this same path, and
     * this DELETE removes what is there.
     */
    @DELETE("/web/senders/{userId}/images/{imageType}")
    fun deleteAvatarOrCover(
        @Path("userId") userId: String,
        @Path("imageType") imageType: String
    ): Single<Response<Void?>>

    /**
     * The url travels as a query value, so Retrofit percent-encodes it; a caller that passes an
     * already encoded URL gets it encoded twice.
     */
    @GET("/web/stories-content-creation/media/preview")
    suspend fun getLinkPreviewData(@Query("url") url: String): Response<LinkPreviewDataResponse?>

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's own path, while
     * paths starting with / replace any path the base URL has. The two forms reach the same place
     * only when the base URL has no path beyond the host.
     */
    @GET("web/translation/settings/activeLanguages")
    suspend fun getActiveLanguages(): Response<ActiveLanguages?>

    /**
     * Adds a static Use-Cache: true request header; what it triggers depends on whichever part of
     * the HTTP chain or server reads it.
     */
    @GET("/web/languages")
    @Headers("Use-Cache: true")
    suspend fun getLanguages(): Response<List<LanguagesResponse>>

    /**
     * The language goes in the body of a PUT; Response<Unit> means only the status code is used.
     */
    @PUT("/web/users/{userId}/language")
    suspend fun updateUsersLanguage(
        @Path("userId") userId: String,
        @Body language: UserLanguageRequest
    ): Response<Unit>

    @GET
    fun getTranslations(@Url url: String): Observable<Response<List<TranslationResponse>>>

    /**
     * type is first and defaults to wiki, while senderId and the rest have no default, so skipping
     * type needs named arguments, e.g. getWikiArticleDetails(senderId = s, appId = a, articleId =
     * r). Kotlin fills defaults at the call site, so Retrofit always receives concrete values. The
     * body comes back raw.
     */
    @GET("/web/senders/{senderId}/apps/{appId}/{type}/articles/{articleId}")
    suspend fun getWikiArticleDetails(
        @Path("type") type: String = "wiki",
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Path("articleId") articleId: String,
        @Query("_permissions") permissions: String? = "comment,like,delete"
    ): Response<ResponseBody?>

    /**
     * Returns an unstarted Call: execute() blocks the calling thread, and enqueue() runs on
     * OkHttp's threads and reports to a callback. A Call runs once and needs clone() to repeat.
     * parentId is non-null and always sent.
     */
    @GET("/web/senders/{senderId}/apps/{appId}/wiki/articles/children")
    fun getWikiArticles(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Query("parentId") parentId: String,
        @Query("_permissions") permissions: String?
    ): Call<List<WikiArticleResponse>>

    /**
     * ids repeats its key per element, e.g. [a, b] gives ids=a&ids=b, and an empty list sends no
     * ids at all. The result is a map of contacts keyed by string.
     */
    @GET("/web/senders/{senderId}/file/authors/{appId}")
    suspend fun getAuthors(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Query("ids") ids: List<String>
    ): Response<Map<String, ContactResponse>>

    /**
     * Paged variant under the children/v2 path. pageSize defaults to 10 and permissions to
     * comment,like,delete, while page has no default and must always be passed.
     */
    @GET("/web/senders/{senderId}/apps/{appId}/wiki/articles/children/v2")
    fun getWikiArticlesPaging(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Query("parentId") parentId: String,
        @Query("_page") page: Int,
        @Query("_pageSize") pageSize: Int = 10,
        @Query("_permissions") permissions: String = "comment,like,delete"
    ): Call<ContentResponse<WikiArticleResponse>>

    /**
     * Shares the JwtResponse body type with getMagicLinkToken, though the two hit different paths.
     */
    @GET("/web/authorization/token")
    suspend fun getJWTToken(): Response<JwtResponse>

    /**
     * Returns the reaction types as a plain list with no paging parameters.
     */
    @GET("/web/reaction-targets/types")
    suspend fun fetchSocialReactionTypes(): Response<List<SocialReaction>>

    /**
     * Batch like counts for many targets in one request, keyed per target. For example, ids [a,
     * null, b] becomes ids=a&ids=b, and a null list sends no ids. It overloads the paged
     * getLikes(type, id, page...) below, which lists the likes of one target.
     */
    @Headers("Use-Cache: true")
    @GET("/web/like-targets/{targetType}")
    suspend fun getLikes(
        @Path("targetType") targetType: String?,
        @Query("senderId") senderId: String?,
        @Query("ids") ids: List<String?>?
    ): Response<Map<String, LikeCountResponse>>

    /**
     * Reaction counterpart of the batch getLikes, with the same map result and the same cache
     * header.
     */
    @GET("/web/reaction-targets/{targetType}")
    @Headers("Use-Cache: true")
    suspend fun getReactions(
        @Path("targetType") targetType: String?,
        @Query("senderId") senderId: String?,
        @Query("ids") targetIds: List<String?>?
    ): Response<Map<String, LikeCountResponse>>

    /**
     * Like and unlike share one URL and differ only in verb: POST here adds the like, DELETE in
     * dislikeItem removes it, and both return the updated count.
     */
    @POST("/web/like-targets/{targetType}/{targetId}/likes/{senderId}")
    suspend fun likeItem(
        @Path("targetType") targetType: String?,
        @Path("targetId") targetId: String?,
        @Path("senderId") senderId: String?
    ): Response<LikeCountResponse>

    /**
     * Path placeholders are filled by their annotation names, not by parameter position, so
     * reaction, listed first, lands in the last segment. For example, reaction r, type t, target x
     * and sender s give /web/reaction-targets/t/x/reaction/s/r.
     */
    @POST("/web/reaction-targets/{targetType}/{targetId}/reaction/{senderId}/{reactionType}")
    suspend fun postReaction(
        @Path("reactionType") reaction: String?,
        @Path("targetType") targetType: String?,
        @Path("targetId") targetId: String?,
        @Path("senderId") senderId: String?
    ): Response<LikeCountResponse>

    /**
     * Same URL and parameter binding as postReaction; only the HTTP verb differs.
     */
    @PUT("/web/reaction-targets/{targetType}/{targetId}/reaction/{senderId}/{reactionType}")
    suspend fun updateReaction(
        @Path("reactionType") reaction: String?,
        @Path("targetType") targetType: String?,
        @Path("targetId") targetId: String?,
        @Path("senderId") senderId: String?
    ): Response<LikeCountResponse>

    /**
     * Drops the reactionType segment, so removal is addressed by target and sender alone.
     */
    @DELETE("/web/reaction-targets/{targetType}/{targetId}/reaction/{senderId}")
    suspend fun removeReaction(
        @Path("targetType") targetType: String?,
        @Path("targetId") targetId: String?,
        @Path("senderId") senderId: String?
    ): Response<LikeCountResponse>

    /**
     * Mirror of likeItem with DELETE on the same like resource; it returns the count after
     * removal.
     */
    @DELETE("/web/like-targets/{targetType}/{targetId}/likes/{senderId}")
    suspend fun dislikeItem(
        @Path("targetType") targetType: String?,
        @Path("targetId") targetId: String?,
        @Path("senderId") senderId: String?
    ): Response<LikeCountResponse>

    /**
     * The page size is typed as String, so the caller formats the number; it is non-null and
     * always sent.
     */
    @GET("/web/hris/time-off")
    suspend fun getTimeoffList(@Query("_pageSize") _pageSize: String): Response<TimeoffResponse>

    @GET("/web/hris/time-off/balance")
    suspend fun getTimeoffBalance(): Response<TimeOffBalanceResponse>

    @GET("/web/hris/check-user-integration-status")
    suspend fun getHRIntegrationStatus(): Response<HRIntegrationStatusResponse>

    /**
     * Second getLikes overload: lists who liked one target, paged by page, pageSize and offset,
     * each dropped when null.
     */
    @GET("/web/like-targets/{type}/{id}/likes")
    suspend fun getLikes(
        @Path("type") type: String?,
        @Path("id") id: String?,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBy: String?
    ): Response<ContentResponse<LikeItemResponse>>

    /**
     * Paged list of reactions on one target, using the same LikeItemResponse items as the likes
     * list.
     */
    @GET("/web/reaction-targets/{type}/{id}/reactions")
    suspend fun getReactions(
        @Path("type") type: String?,
        @Path("id") id: String?,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBy: String?
    ): Response<ContentResponse<LikeItemResponse>>


    /**
     * Batch comments keyed by target. By default offset 0 and pageSize 20 are always sent and
     * permissions asks for delete,like,report, while page and orderBy default to null and are left
     * out. Passing permissions = null removes the _permissions parameter.
     */
    @Headers("Use-Cache: true")
    @GET("/web/comments/{targetType}")
    suspend fun getComments(
        @Path("targetType") targetType: String?,
        @Query("senderId") senderId: String?,
        @Query("ids") ids: List<String?>?,
        @Query("_page") page: Int? = null,
        @Query("_orderBy") orderBy: String? = null,
        @Query("_offset") offset: Int? = 0,
        @Query("_pageSize") pageSize: Int = 20,
        @Query("_permissions") permissions: String? = "delete,like,report"
    ): Response<Map<String, ContentResponse<CommentResponse>>>

    /**
     * Replies for several parent comments at once under /comments/comment. Unlike getComments
     * there are no defaults, so every argument must be given, and pageSize is always sent.
     */
    @Headers("Use-Cache: true")
    @GET("/web/comments/comment")
    suspend fun getSubComments(
        @Query("ids") ids: List<String?>?,
        @Query("_offset") offset: Int?,
        @Query("_pageSize") pageSize: Int,
        @Query("_permissions") permissions: String?
    ): Response<Map<String, ContentResponse<CommentResponse>>>

    /**
     * The _permissions query shapes the returned comment, and the newly created comment comes back
     * as the body.
     */
    @POST("/web/comments")
    suspend fun postComment(
        @Query("_permissions") permissions: String?,
        @Body postCommentRequest: PostCommentRequest
    ): Response<CommentResponse>

    @DELETE("/web/comments/{commentId}")
    suspend fun deleteComment(
        @Path("commentId") commentId: String?,
        @Query("_permissions") permissions: String?
    ): Response<Void?>

    /**
     * Re-fetches one comment with the requested permission set, e.g. after a change to refresh its
     * state.
     */
    @GET("/web/comments/{commentId}")
    suspend fun getSingleComment(
        @Path("commentId") commentId: String?,
        @Query("_permissions") permissions: String?
    ): Response<CommentResponse>

    @GET("/web/features")
    suspend fun getFeatures(): Response<FeaturesResponse>

    /**
     * aggregations and searchTerm are required and always sent; only sort is optional. The term is
     * a query value and gets percent-encoded, so callers pass it raw.
     */
    @GET("/web/search/grouped")
    suspend fun getGroupedGlobalSearchResult(
        @Query("aggregations") aggregations: String,
        @Query("term") searchTerm: String,
        @Query("sort") sort: String?
    ): Response<GlobalSearchGroupedResultResponse>

    /**
     * The filter type is a path segment in front of /all, e.g. x gives /web/x/all; a slash in the
     * value is encoded instead of adding a segment.
     */
    @GET("/web/{filter-type}/all")
    suspend fun getFilters(@Path("filter-type") filterType: String?): Response<List<SearchFilterResponse>>

    /**
     * The path keeps its trailing slash, so the request goes to /web/search/. It returns a Call,
     * which the caller runs with execute() or enqueue().
     */
    @GET("/web/search/")
    fun getSpecificGlobalSearchResult(
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("term") term: String,
        @Query("aggregations") aggregations: String,
        @Query("filters") filters: String?,
        @Query("sort") sort: String?
    ): Call<ContentResponse<SearchResultEntityResponse>>

    /**
     * Every argument is nullable, but type, senderId and appId are path segments and fail when
     * null. The others, including includeScheduled and includeDrafts, are dropped when null.
     */
    @GET("/web/senders/{senderId}/apps/{appId}/{type}/articles")
    suspend fun getArticles(
        @Path("type") type: String?,
        @Path("senderId") senderId: String?,
        @Path("appId") appId: String?,
        @Query("_orderBy") orderBy: String?,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_permissions") permissions: String?,
        @Query("includeScheduled") includeScheduled: Boolean?,
        @Query("includeDrafts") includeDrafts: Boolean?
    ): Response<ContentResponse<BlogItemResponse>>

    /**
     * No leading slash, so the path resolves under the base URL's path as described at
     * getActiveLanguages.
     */
    @GET("web/coyo-hero-teaser-service/teaser/{homepageId}")
    suspend fun getHeroTeaser(@Path("homepageId") homepageId: String): Response<HeroTeaserResponse>

    @GET("/web/magic-link")
    suspend fun getMagicLinkToken(): Response<JwtResponse>

    /**
     * Lists all apps of a sender; senderId must be non-null at runtime despite its type.
     */
    @GET("/web/senders/{senderId}/apps")
    suspend fun getApps(
        @Path("senderId") senderId: String?,
        @Query("_permissions") permissions: String?
    ): Response<List<AppResponse>>

    @GET("/web/senders/{senderId}/apps/{appId}")
    suspend fun getApp(
        @Path("senderId") senderId: String?,
        @Path("appId") appId: String?,
        @Query("_permissions") permissions: String?
    ): Response<AppResponse?>

    /**
     * Generic form of getWikiArticleDetails with no defaults, decoding into BlogItemDetailResponse
     * instead of returning a raw body.
     */
    @GET("/web/senders/{senderId}/apps/{appId}/{type}/articles/{articleId}")
    suspend fun getArticleDetails(
        @Path("type") type: String?,
        @Path("senderId") senderId: String?,
        @Path("appId") appId: String?,
        @Path("articleId") articleId: String?,
        @Query("_permissions") permissions: String?
    ): Response<BlogItemDetailResponse?>

    @GET("/web/files/external/{id}/metadata")
    suspend fun getExternalFileMetadata(@Path("id") id: String): Response<ExternalFileMetaDataResponse?>

    /**
     * Call-based community list that has a term parameter for search. pageSize and
     * inclUnassignedProtected are non-null and always sent; the rest are sent only when non-null.
     */
    @GET("/web/workspaces")
    fun getCommunityFeed(
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBy: String?,
        @Query("_pageSize") pageSize: Int,
        @Query("aggregations") aggregations: String?,
        @Query("searchFields") searchFields: String?,
        @Query("filters") filters: String?,
        @Query("_permissions") permissions: String?,
        @Query("inclUnassignedProtected") inclUnassignedProtected: Boolean,
        @Query("term") term: String?
    ): Call<ContentResponse<CommunityItemResponse>>

    /**
     * Suspend counterpart of getCommunityFeed without term, so it cannot search.
     */
    @GET("/web/workspaces")
    suspend fun getCommunities(
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBy: String?,
        @Query("_pageSize") pageSize: Int,
        @Query("aggregations") aggregations: String?,
        @Query("searchFields") searchFields: String?,
        @Query("filters") filters: String?,
        @Query("_permissions") permissions: String?,
        @Query("inclUnassignedProtected") inclUnassignedProtected: Boolean
    ): Response<ContentResponse<CommunityItemResponse>>

    /**
     * Same /web/workspaces path, but the body is decoded as a plain list instead of a paged
     * content wrapper; workspaceIds repeats once per id.
     */
    @GET("/web/workspaces")
    suspend fun getCommunitiesByIds(
        @Query("workspaceIds") workspaceIds: List<String>,
        @Query("filters") filters: String?,
        @Query("_permissions") permissions: String?
    ): Response<List<CommunityItemResponse>>

    /**
     * idOrSlug is URL-encoded into the path, so either form works as long as it is a single
     * segment.
     */
    @GET("/web/workspaces/{idOrSlug}")
    suspend fun getCommunity(
        @Path("idOrSlug") idOrSlug: String,
        @Query("_permissions") permissions: String?,
    ): Response<CommunityItemResponse>


    /**
     * pageSize is always sent; page and offset only when non-null. The page itself may be null.
     */
    @GET("/web/workspaces/{idOrSlug}/members")
    suspend fun getCommunityMembers(
        @Path("idOrSlug") idOrSlug: String,
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("_pageSize") pageSize: Int
    ): Response<ContentResponse<CommunityMembersResponse>?>

    /**
     * Join and leave are both PUT on sibling paths; join returns the new membership, while leave
     * returns only a status.
     */
    @PUT("/web/workspaces/{id}/users/join")
    suspend fun joinCommunity(@Path("id") id: String): Response<CommunityMembershipResponse>

    @PUT("/web/workspaces/{id}/users/leave")
    suspend fun leaveCommunity(@Path("id") id: String): Response<Void?>

    /**
     * Same endpoint as myContact, in suspend form.
     */
    @GET("/web/users/me")
    suspend fun me(): Response<ContactResponse>

    /**
     * Rx form of me().
     */
    @GET("/web/users/me")
    fun myContact(): Single<Response<ContactResponse>>

    @GET("/web/widgets/download/{widgetId}/files")
    suspend fun getDownloadFiles(@Path("widgetId") widgetId: String): Response<DownloadWidgetDataResponse?>

    /**
     * typeNames repeats once per element with null elements skipped; an empty list still sends the
     * PUT, just with no typeNames at all.
     */
    @PUT("/web/notifications/action/mark-seen")
    suspend fun markAllNotificationsAsSeen(@Query("typeNames") typeNames: List<String?>): Response<NotificationStatusResponse?>

    /**
     * Same shape as markAllNotificationsAsSeen; only the action segment differs.
     */
    @PUT("/web/notifications/action/mark-clicked")
    suspend fun markAllNotificationsAsClicked(@Query("typeNames") typeNames: List<String?>): Response<NotificationStatusResponse?>

    /**
     * The selector=TYPE_NAMES query is fixed in the template, so this method takes no arguments.
     */
    @GET("/web/notifications/status?selector=TYPE_NAMES")
    suspend fun getNotificationsStatus(): Response<NotificationStatusResponse?>

    /**
     * typeNames is required, with each element sent as its own typeNames value; paging and
     * ordering are optional.
     */
    @GET("/web/notifications")
    suspend fun getNotifications(
        @Query("typeNames") typeNames: List<String?>,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String?
    ): Response<ContentResponse<NotificationResponse>?>

    /**
     * Updates one notification with a PUT carrying the request object, and the updated
     * notification comes back.
     */
    @PUT("/web/notifications/{id}")
    suspend fun markSingleNotificationAsClicked(
        @Path("id") notificationId: String?,
        @Body clicked: NotificationClickedRequest?
    ): Response<NotificationResponse?>

    /**
     * The query keys contain hyphens, file-name and mime-type, which only the annotation strings
     * carry. The result is read as a nullable string-to-string map.
     */
    @GET("/web/stories-content-creation/media/presign-url")
    suspend fun preSignMediaUrl(
        @Query("file-name") fileName: String?,
        @Query("mime-type") mimeType: String?
    ): Response<Map<String, String>?>

    /**
     * Both language parameters are optional and dropped when null; the list may be null.
     */
    @GET("/web/stories-content-creation/stories/views/pinned")
    suspend fun getFeaturedPosts(
        @Query("currentUserLanguage") currentUserLanguage: String?,
        @Query("defaultSystemLanguage") defaultSystemLanguage: String?
    ): Response<List<FeaturedPostResponse>?>

    @GET("/web/stories-content-creation/stories/{id}/views/standalone")
    suspend fun fetchStoryStandAlone(
        @Path("id") id: String?,
        @Query("currentUserLanguage") currentUserLanguage: String?,
        @Query("defaultSystemLanguage") defaultSystemLanguage: String?
    ): Response<StoryStandAloneResponse?>

    /**
     * Call-based page list with search fields and a term. A suspend overload with the same name
     * but different parameters follows under the Pages API comment.
     */
    @GET("/web/pages")
    fun getPageFeed(
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("filters") filters: String?,
        @Query("_pageSize") pageSize: Int?,
        @Query("searchFields") searchFields: String?,
        @Query("term") term: String?,
        @Query("_orderBy") orderBy: String?
    ): Call<ContentResponse<PageItemResponse>>

    /**
     * The placeholder is pageId while the parameter is pageIdOrSlug; the annotation name is what
     * binds them.
     */
    @GET("/web/pages/{pageId}")
    suspend fun getPage(
        @Path("pageId") pageIdOrSlug: String?,
        @Query("_permissions") permissions: String?
    ): Response<PageItemResponse?>

    /**
     * Permissions and subscription info are requested through a query fixed in the template; only
     * the id or slug varies.
     */
    @GET("web/events/{idOrSlug}?_permissions=*&with=subscriptionInfo")
    suspend fun getEventDetails(
        @Path("idOrSlug") idOrSlug: String?
    ): Response<EventDetailsResponse?>

    /**
     * EventsParticipantsResponse comes from a package outside the io.model tree. The items inside
     * the returned page are nullable.
     */
    @GET("web/events/{idOrSlug}/memberships")
    suspend fun getEventParticipants(
        @Path("idOrSlug") idOrSlug: String?,
        @Query("_orderBy") orderBy: String?,
        @Query("searchFields") searchFields: String?,
        @Query("_page") page: Int?,
        @Query("filters") filters: String?,
        @Query("_pageSize") pageSize: Int?,
        @Query("aggregations") aggregations: String?
    ): Response<ContentResponse<EventsParticipantsResponse?>>

    /**
     * from has no default but follows parameters that do, so a caller that skips any defaulted
     * argument before it must pass from by name. Defaults cover searchFields, term, orderBy,
     * aggregations and to, while page, filters and pageSize must be supplied, with null allowed.
     */
    @GET("web/events")
    suspend fun getEvents(
        @Query("_page") page: Int?,
        @Query("filters") filters: String?,
        @Query("_pageSize") pageSize: Int?,
        @Query("searchFields") searchFields: String? = "displayName,description",
        @Query("term") term: String? = "",
        @Query("_orderBy") orderBy: String? = "displayNameSort.en",
        @Query("aggregations") aggregations: String? = "status%3D0%26participationStatus%3D0",
        @Query("from") from: String?,
        @Query("to") to: String? = ""
    ): Response<ContentResponse<EventResponse>>

    /**
     * The new status travels in the body; EventStatusRequest is nullable in type but must be
     * present at runtime.
     */
    @PUT("web/events/{idOrSlug}/status")
    suspend fun updateEventStatus(
        @Path("idOrSlug") idOrSlug: String?,
        @Body status: EventStatusRequest?
    ): Response<Void?>

    // Pages API

    @GET("/web/pages")
    suspend fun getPageFeed(
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("filters") filters: String?,
        @Query("_permissions") permissions: String?,
        @Query("_orderBy") orderBy: String?
    ): Response<ContentResponse<PageItemResponse>>

    /**
     * By default it asks for all permissions with * and applies a fixed archived filter; pagesIds
     * repeats once per id with nulls skipped.
     */
    @GET("/web/pages")
    suspend fun getPagesByIds(
        @Query("pageIds") pagesIds: List<String?>,
        @Query("filters") filters: String? = "archived%3Dfalse",
        @Query("_permissions") permissions: String? = "*"
    ): Response<List<PageItemResponse>>


    // bookmarks
    @GET("/web/bookmarks")
    suspend fun getBookmark(@Query("targetIds") targetIds: List<String?>?): Response<BookmarkContent?>
    /**
     * Paging values are Strings here, unlike most endpoints, and the path has no leading slash,
     * unlike getBookmark just above.
     */
    @GET("web/bookmarks")
    suspend fun getSavedBookmark(
        @Query("_page") page: String?,
        @Query("_pageSize") pageSize: String?,
        @Query("_orderBy") orderBy: String?
    ): Response<SavedBookmarksResponse?>

    /**
     * Posts a BookmarkHeader from the persistence layer directly as the body, so that class's
     * serialized shape is the wire format.
     */
    @POST("/web/bookmarks")
    suspend fun bookmarkToTarget(@Body bookmark: BookmarkHeader?): Response<BookmarkResponse?>

    /**
     * The bookmark id goes in the path, while targetId and targetType go in the query and are each
     * dropped when null.
     */
    @DELETE("/web/bookmarks/{bookMarkId}")
    suspend fun unsubscribeBookMark(
        @Path("bookMarkId") bookMarkId: String?,
        @Query("targetId") targetId: String?,
        @Query("targetType") targetType: String?
    ): Response<Unit?>

    /**
     * The cache header is sent with this single-item fetch. The id is a required path value; all
     * query values are optional.
     */
    @GET("/web/timeline-items/{id}")
    @Headers("Use-Cache: true")
    suspend fun getTimelineItem(
        @Path("id") itemId: String?,
        @Query("senderId") senderId: String?,
        @Query("timelineType") timelineType: String?,
        @Query("_permissions") permissions: String?
    ): Response<TimelineItemResponse?>

    /**
     * type is the only required query value. itemTypes repeats once per element, and the body is a
     * page of nullable items.
     */
    @GET("/web/timeline-items")
    suspend fun getTimeline(
        @Query("senderId") senderId: String?,
        @Query("type") type: String,
        @Query("timelineInitDate") timelineInitDate: String?,
        @Query("itemTypes") itemTypes: List<String?>?,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_permissions") permissions: String?
    ): Response<ContentResponse<TimelineItemResponse?>?>

    @DELETE("/web/timeline-items/{timelineItemId}")
    suspend fun deletePost(
        @Path("timelineItemId") timelineItemId: String?
    ): Response<Void?>

    /**
     * News feed page with the cache header. Both the page and its items are nullable.
     */
    @GET("/web/blog/newsfeed")
    @Headers("Use-Cache: true")
    suspend fun getNewsFeed(
        @Query("_orderBy") orderBy: String?,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_permissions") permissions: String?
    ): Response<ContentResponse<BlogItemResponse?>?>

    /**
     * Here itemTypes is one String, not a list as in getTimeline, so several types have to be
     * combined by the caller. The response nests a content page inside NewTimelineItemsResponse.
     */
    @GET("/web/timeline-items/new")
    suspend fun getNewTimelineItems(
        @Query("senderId") senderId: String?,
        @Query("type") type: String,
        @Query("itemTypes") itemTypes: String?,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("since") since: String?,
        @Query("_permissions") permissions: String?
    ): Response<NewTimelineItemsResponse<ContentResponse<TimelineItemResponse?>?>>

    /**
     * The return type continues on the next line; the body is a nullable Int.
     */
    @GET("/web/timeline-items/new/count")
    suspend fun getNewTimelineItemsCount(@Query("type") timelineType: String?):
            Response<Int?>

    /**
     * The body comes first and the query second; the order does not matter to Retrofit, since each
     * parameter carries its own annotation.
     */
    @POST("/web/timeline-items")
    suspend fun createTimelineItem(
        @Body createTimelinePostRequest: CreateTimelinePostRequest?,
        @Query("_permissions") permissions: String?
    ): Response<TimelineItemResponse?>

    @POST("/web/shares/{id}/read")
    suspend fun readShareTimelineItem(@Path("id") id: String): Response<ShareItemResponse?>

    /**
     * Same read action as readShareTimelineItem but under timeline-items, and only the status is
     * used.
     */
    @POST("/web/timeline-items/{id}/read")
    suspend fun readTimelineItem(@Path("id") timelineItemId: String): Response<Unit?>

    /**
     * The remote reference is a path segment, and the result comes back as a nullable String body.
     */
    @GET("/web/timeline-items/remote/{remoteReference}/resolve")
    suspend fun resolveTimelineItemId(@Path("remoteReference") remoteReference: String?): Response<String?>

    @GET("/web/timeline-items/{timelineId}/poll")
    suspend fun getTimelinePollData(@Path("timelineId") timelineId: String?): Response<PollDataResponse?>

    /**
     * The option index is an Int path segment, e.g. 2 gives /web/timeline-items/t/poll/2; it is
     * sent as given, with no range check at this layer.
     */
    @POST("/web/timeline-items/{timelineId}/poll/{selectedOptionIndex}")
    suspend fun submitPollSection(
        @Path("timelineId") timelineId: String?,
        @Path("selectedOptionIndex") selectedOptionIndex: Int
    ): Response<Void?>

    //Files

    @GET("/web/senders/{senderId}/files")
    suspend fun getFiles(
        @Path("senderId") senderId: String?,
        @Query("_orderBy") orderBy: String?,
        @Query("_orderBy") _orderBy: String?,
        @Query("_page") page: Int?,
        @Query("parentId") parentId: String?,
        @Query("_permissions") permissions: String?,
        @Query("_pageSize") pageSize: Int?
    ): Response<ContentResponse<FileDetailsResponse?>?>

    /**
     * Both ids are path segments; only the permission query is optional.
     */
    @GET("/web/senders/{senderId}/files/{fileId}")
    suspend fun getFileDetails(
        @Path("senderId") senderId: String?,
        @Path("fileId") fileId: String?,
        @Query("_permissions") permissions: String?
    ): Response<FileDetailsResponse?>

    /**
     * Uses the documents path rather than files. The Single's Response and its body are both
     * nullable in type.
     */
    @GET("/web/senders/{senderId}/documents/{fileId}/preview-status")
    fun getImagesPreviewStatus(
        @Path("senderId") senderId: String,
        @Path("fileId") fileId: String
    ): Single<Response<PreviewStatusResponse?>?>

    /**
     * Favorites use one path, with PUT to add and deleteFavoriteLaunchpad's DELETE to remove,
     * keyed by the targetId query.
     */
    @PUT("/web/launchpad/categories/links/favorite")
    suspend fun putFavoriteLaunchpad(@Query("targetId") targetId: String?): Response<Void?>

    @DELETE("/web/launchpad/categories/links/favorite")
    suspend fun deleteFavoriteLaunchpad(@Query("targetId") targetId: String?): Response<Void?>

    @GET("/web/launchpad/favorites")
    suspend fun getFavoriteLinks(): Response<LaunchpadFavoriteListResponse?>

    /**
     * The page size is a String again; the list and its entries may each be null.
     */
    @GET("/web/launchpad/links")
    suspend fun getLaunchpadCategories(@Query("_pageSize") pageSize: String?): Response<List<LaunchpadCategoriesResponse?>?>

    /**
     * The token header is omitted when its argument is null. All tracking entries go in one POST,
     * and the response body is returned unconverted.
     */
    @POST("/web/analytics/consumptions/user-activity")
    suspend fun saveTimeTracking(
        @Header("x-coyo-token") xCoyoToken: String?,
        @Body items: List<TimeTrackingRequest?>?
    ): Response<ResponseBody?>

    /**
     * Uses the same token header as saveTimeTracking. The list is non-null but may be empty, which
     * still sends a POST.
     */
    @POST("/web/analytics/consumptions/entity-visited")
    suspend fun analyticsEntityVisited(
        @Header("x-coyo-token") xCoyoToken: String?,
        @Body items: List<AnalyticsSendRequest>
    ): Response<Void?>

    /**
     * Identical shape to analyticsEntityVisited; only the last path segment differs.
     */
    @POST("/web/analytics/consumptions/user-reached")
    suspend fun analyticsUserReached(
        @Header("x-coyo-token") xCoyoToken: String?,
        @Body items: List<AnalyticsSendRequest>
    ): Response<Void?>

    /**
     * Maintenance status as an Observable that emits once and completes; both the Response and its
     * body are nullable in type.
     */
    @GET("/web/maintenance/public")
    fun maintenanceStatus(): Observable<Response<MaintenanceResponse?>?>


    @GET("web/plugins/{pluginId}")
    suspend fun getPlugin(
        @Path("pluginId") pluginId: String,
    ): Response<PluginResponse?>


    /**
     * Accept and decline share one shape: a PUT with the language as a required query value and no
     * body.
     */
    @PUT("/web/users/{userId}/terms/accept")
    suspend fun acceptTermsOfUse(
        @Path("userId") userId: String,
        @Query("language") language: String,
    ): Response<Void?>

    @PUT("/web/users/{userId}/terms/decline")
    suspend fun declineTermsOfUse(
        @Path("userId") userId: String,
        @Query("language") language: String,
    ): Response<Void?>

    /**
     * itemType picks the bulk share path segment, and the request object is the body.
     */
    @POST("/web/shares/{sharingItemType}/bulk")
    suspend fun shareItem(
        @Path("sharingItemType") itemType: String?,
        @Body shareItemRequestBody: ShareItemRequest?
    ): Response<Unit?>

    @GET("/web/articles/audio/blog-articles/{blogArticleId}")
    suspend fun getLanguagesForPodcast(
        @Path("blogArticleId") blogArticleId: String?
    ): Response<List<PodcastLanguagesResponse>>

    // poll
    @GET("/web/widgets/poll/{widgetId}/votes")
    suspend fun getPollWidgetVotes(@Path("widgetId") widgetId: String): Response<List<PollVotesCountResponse>>


    /**
     * GET on this path reads the selected answers, and updatePollWidgetSelectedAnswers POSTs to
     * the same path to add one.
     */
    @GET("/web/widgets/poll/{widgetId}/selected-answers")
    suspend fun getPollWidgetSelectedAnswers(@Path("widgetId") widgetId: String): Response<List<PollVotesSelectedAnswersResponse>>

    /**
     * Posts one vote request and returns one selected-answer entry.
     */
    @POST("/web/widgets/poll/{widgetId}/selected-answers")
    suspend fun updatePollWidgetSelectedAnswers(
        @Path("widgetId") widgetId: String,
        @Body voteRequest: PollVotesSelectedAnswerRequest
    ): Response<PollVotesSelectedAnswersResponse>

    /**
     * Removes one selected answer by voteId under the same widget path.
     */
    @DELETE("/web/widgets/poll/{widgetId}/selected-answers/{voteId}")
    suspend fun deletePollWidgetSelectedAnswers(
        @Path("widgetId") widgetId: String,
        @Path("voteId") voteId: String
    ): Response<Void?>

    /**
     * Both language values are required. The bundle name is fixed in the path, and the result is a
     * flat string map.
     */
    @Headers("Use-Cache: true")
    @GET("web/i18n/bundles/MOBILE-TRANSLATIONS-ADAPTER/messages")
    suspend fun getCustomTranslations(
        @Query("language") language: String,
        @Query("fallbackLanguage") fallbackLanguage: String
    ): Response<Map<String, String>>

    /**
     * typeName picks the content-type segment, and targetIds repeats once per id with nulls
     * skipped.
     */
    @GET("/web/translation/{typeName}/language")
    suspend fun getLanguagesMapping(
        @Path("typeName") typeName: String,
        @Query("ids") targetIds: List<String?>
    ): Response<Map<String, LanguageMapping>>

    /**
     * Has no typeName segment, and its map values are plain Strings instead of LanguageMapping
     * objects.
     */
    @GET("/web/translation/language")
    suspend fun getStoryLanguagesMapping(
        @Query("ids") targetIds: List<String?>
    ): Response<Map<String, String>>

    @GET("/web/users/{userId}")
    suspend fun getContact(@Path("userId") userId: String): Response<ContactResponse>

    /**
     * This getContacts overload pages through users with update-id bounds; the single-argument
     * overload below fetches by id list and returns a plain list.
     */
    @GET("/web/users")
    suspend fun getContacts(
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String?,
        @Query("includeInactiveUsers") includeInactiveUsers: Boolean?,
        @Query("minUpdatedId") minUpdatedId: Long?,
        @Query("maxUpdatedId") maxUpdatedId: Long?
    ): Response<ContentResponse<ContactResponse>>

    /**
     * Observable search by term that emits one Response and completes; a null page is left out.
     */
    @GET("/web/users")
    fun searchContacts(
        @Query("term") searchTerm: String,
        @Query("_page") page: Int?,
    ): Observable<Response<ContentResponse<ContactResponse>>>

    /**
     * The parameter is named pagesIds but binds to userIds, repeating once per element.
     */
    @GET("/web/users")
    suspend fun getContacts(
        @Query("userIds") pagesIds: List<String?>
    ): Response<List<ContactResponse>>

    /**
     * path is encoded = true, so it is inserted as is: its slashes stay separators, e.g. a/b gives
     * /web/users/u/a/b, and any reserved characters must already be escaped by the caller. The map
     * body is serialized by the configured converter.
     */
    @PUT("/web/users/{userId}/{path}")
    fun updateUserByPut(
        @Path("userId") userId: String,
        @Path(value = "path", encoded = true) path: String,
        @Body body: Map<String, String>
    ): Single<Response<ContactResponse>>

    /**
     * Same path rules as updateUserByPut; this POST variant returns no contact.
     */
    @POST("/web/users/{userId}/{path}")
    fun updateUserByPost(
        @Path("userId") userId: String,
        @Path(value = "path", encoded = true) path: String,
        @Body body: Map<String, String>
    ): Single<Response<Void?>>

    @GET("/web/users/profile/groups")
    suspend fun userProfileFields(): Response<List<SectionResponse>>

    /**
     * Sits under /api like tokenLogout, not under /web.
     */
    @POST("/api/reports")
    suspend fun reportItem(
        @Body request: ReportItemRequest
    ): Response<Unit>

    /**
     * All four parameters are non-null and always sent.
     */
    @GET("/web/senders/search/sharing-recipients")
    suspend fun fetchSharingRecipients(
        @Query("_page") page: Int,
        @Query("_pageSize") pageSize: Int,
        @Query("filters") filters: String,
        @Query("term") term: String
    ): Response<ContentResponse<SenderItemResponse>>

    // story
    @GET("/web/content-distribution/target-information")
    suspend fun getStoryTarget(@Query("contentIds") remoteReference: List<String>): Response<List<StoryTargetItemResponse>>

    /**
     * Looks up any sender by id, with an optional permission set.
     */
    @GET("/web/senders/{senderId}")
    suspend fun getSenderById(
        @Path("senderId") senderId: String,
        @Query("_permissions") permissions: String?,
    ): Response<SenderItemResponse>

    /**
     * The story id goes in the query, not the path; a null id is dropped and the POST goes to the
     * bare path.
     */
    @POST("/web/stories-content-creation/read-confirmation")
    suspend fun postReadConfirmation(@Query("storyId") storyId: String?): Response<Unit?>

    /**
     * Asks about several ids in one GET under storyIds; the keys and values of the returned map
     * are nullable.
     */
    @GET("/web/stories-content-creation/read-confirmation")
    suspend fun getReadConfirmation(@Query("storyIds") targetIds: List<String>): Response<Map<String?, Boolean?>?>

    /**
     * The parameter named oderBy binds to _orderBy; type is the only optional value.
     */
    @GET("/web/segments/search")
    suspend fun selectTargetAudience(
        @Query("_page") page: Int,
        @Query("_pageSize") pageSize: Int,
        @Query("type") type: String?,
        @Query("_orderBy") oderBy: String,
        @Query("term") term: String
    ): Response<ContentResponse<StoryRecipientResponse>?>

    /**
     * count and days are always sent; only sort may be dropped.
     */
    @GET("/web/articles/trending/blog-articles")
    suspend fun getTrendingArticles(
        @Query("sort") sortBy: String?,
        @Query("count") count: Int,
        @Query("days") days: Int
    ): Response<List<TrendingArticleResponse>?>


    // subscription
    @GET("/web/users/{userId}/subscriptions")
    suspend fun getSubscriptions(
        @Path("userId") userId: String,
        @Query("targetIds") targetIds: List<String?>
    ): Response<List<SubscriptionsResponse?>?>

    /**
     * offset defaults to 0 but sits before filters, which has no default, so filters must be
     * passed by name whenever offset is skipped.
     */
    @GET("/web/users/{userId}/subscriptions/senders")
    suspend fun getSubscriptionsSenders(
        @Path("userId") userId: String,
        @Query("_page") page:
        Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int? = 0,
        @Query("filters") filters: String
    ): Response<SubscriptionsSendersResponse>

    /**
     * Call version of getSubscriptions. Its execute() blocks the calling thread, and Android
     * rejects network calls on the main thread, so it has to run elsewhere.
     */
    @GET("/web/users/{userId}/subscriptions")
    fun getSubscriptionsSynchronously(
        @Path("userId") userId: String,
        @Query("targetIds") targetIds: List<String?>
    ): Call<List<SubscriptionsResponse?>?>

    /**
     * Sends the same POST as addSubscription, with identical parameters and result type.
     */
    @POST("/web/users/{userId}/subscriptions")
    suspend fun subscribeToTarget(
        @Path("userId") userId: String,
        @Body subscription: Subscription
    ): Response<SubscriptionsResponse?>

    @POST("/web/users/{userId}/subscriptions")
    suspend fun addSubscription(
        @Path("userId") userId: String,
        @Body subscription: Subscription
    ): Response<SubscriptionsResponse?>

    /**
     * Same DELETE as unsubscribeFromTarget; this one reads the body as Void, the other as Unit.
     */
    @DELETE("/web/users/{userId}/subscriptions")
    suspend fun deleteSubscription(
        @Path("userId") userId: String,
        @Query("targetId") targetId: String?
    ): Response<Void?>

    @DELETE("/web/users/{userId}/subscriptions")
    suspend fun unsubscribeFromTarget(
        @Path("userId") userId: String,
        @Query("targetId") targetId: String?
    ): Response<Unit?>

    @GET("/web/widgets/wikiarticle/article/{articleId}")
    suspend fun getWikiArticleForWidget(@Path("articleId") articleId: String): Response<WikiArticleWidgetDataResponse?>

    /**
     * appId and the count are each dropped when null; the list and its entries may be null.
     */
    @GET("/web/widgets/wiki/latest")
    suspend fun getLatestWikiArticles(
        @Query("appId") appId: String?,
        @Query("count") filesCount: Int?
    ): Response<List<WikiArticleWidgetDataResponse?>?>

    /**
     * Fetches by POST with the request in the body, unlike the wiki widget methods, which use GET.
     */
    @POST("/web/widgets/blog/latest")
    suspend fun getLatestBlogArticles(
        @Body latestBlogArticleRequest: LatestBlogArticleListRequest?
    ): Response<List<LatestBlogArticleResponse?>?>

    @GET("/web/widgets/blogarticle/article/{articleId}")
    suspend fun getBlogArticleForWidget(@Path("articleId") articleId: String): Response<LatestBlogArticleResponse?>

    /**
     * articleCount binds to _pageSize and is always sent; offset and ordering are optional.
     */
    @GET("/web/suggestions/blog-articles")
    suspend fun getRecommendedBlogArticles(
        @Query("_pageSize") articleCount: Int,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBu: String?
    ): Response<RecommendedBlogArticleContentResponse?>

    /**
     * includeWidgets is non-null and always sent; parentId and parentType are sent only when
     * non-null.
     */
    @GET("/web/widget-layouts/{id}")
    suspend fun getWidgetLayout(
        @Path("id") landingPageOrContentAppId: String,
        @Query("parentId") parentId: String?,
        @Query("includeWidgets") includeWidgets: Boolean,
        @Query("parentType") parentType: String?
    ): Response<WidgetLayoutResponse?>

    @GET("/web/widgets/latest-files")
    suspend fun getLatestFiles(
        @Query("appId") appId: String?,
        @Query("count") filesCount: Int?
    ): Response<LatestFilesResponse>

    /**
     * The body is a raw RequestBody, sent with its own content type and bypassing the converter.
     * srcId is required, and jti is dropped when null.
     */
    @PUT("web/plugins/{pluginId}/init")
    suspend fun initPlugin(
        @Path("pluginId") pluginId: String,
        @Query("srcId") srcId: String,
        @Query("jti") jti: String?,
        @Body settings: RequestBody?
    ): Response<InitPluginResponse>

    /**
     * clientType is required and always sent; the result is a plain list.
     */
    @GET("/web/landing-pages")
    suspend fun getLandingPages(@Query("clientType") clientType: String): Response<List<LandingPage>>

    /**
     * Overloaded translate: this one puts postId and type in the path, while the single-argument
     * version posts to the bare translate path.
     */
    @POST("web/translation/translate/{postId}/{type}")
    suspend fun translate(
        @Path("postId") postId: String,
        @Path("type") type: String,
        @Body translateRequest: TranslateRequest
    ): Response<TranslationResponse?>

    @POST("web/translation/translate")
    suspend fun translate(@Body translateRequest: TranslateRequest): Response<TranslationResponse?>


    @POST("/web/uploads/temp")
    suspend fun uploadFile(@Body multipartBody: MultipartBody): Response<UploadResponse>

    /**
     * Same multipart handling as uploadFile, posted to the sender image path that
     * deleteAvatarOrCover deletes from.
     */
    @POST("/web/senders/{userId}/images/{imageType}")
    suspend fun uploadAvatarOrCover(
        @Path("userId") userId: String,
        @Path("imageType") type: String,
        @Body multipartBody: MultipartBody
    ): Response<AvatarCoverUploadResponse?>


    /**
     * Posts one request object and expects a list of previews, which may be null.
     */
    @POST("/web/web-previews")
    suspend fun generateLinkPreviews(@Body body: LinkPreviewsPostRequest): Response<List<LinkPreviewResponse>?>

}
