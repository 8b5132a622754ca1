package app.data

import analytics.CommunityEvent
import app.model2.Community
import analytics.FeedLiveData
import app.chat.AppPreferences
import app.persistence.AppResponseDao
import app.persistence.CommunityDao
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.CommunityMember
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response

/**
 * The communities (workspaces) of the server and their stored copies: the community screens read
 * the store through [communityDao] and ask this repository to fetch, join and leave.
 */
class ContactRepository(
    val api: CoyoApiInterface,
    val communityDao: CommunityDao,
) {

    /** The form the screen factory (app.di.ScreenFactory) builds it in, with the services of the app component. */
    constructor(
        api: CoyoApiInterface,
        communityDao: CommunityDao,
        appsDao: AppResponseDao,
        sharedPrefsStorage: AppPreferences,
        errorHandler: ErrorViewModel,
        coroutineCtx: CoroutineContext,
        feedLiveData: FeedLiveData,
    ) : this(api, communityDao)

    /** The community [idOrSlug] that a link names; null when the server has none to show. */
    suspend fun loadContent(idOrSlug: String) = api.getCommunity(idOrSlug, null).body()

    /** The stored community with the id or slug [idOrSlug], followed as the store changes. */
    fun observeCommunity(idOrSlug: String): Flow<Community?> = communityDao.findCommunityByIdOrSlug(idOrSlug)

    /** [observeCommunity] under the name the kudos screen reads it by. */
    fun observeCommunities(idOrSlug: String): Flow<Community?> = observeCommunity(idOrSlug)

    /** Fetches the community [idOrSlug] and stores it; a failed request throws. */
    suspend fun refreshCommunity(idOrSlug: String) {
        val community = api.getCommunity(idOrSlug, PERMISSIONS).bodyOrThrow()
        communityDao.upsert(community.toCommunity(CommunityLocalType.ALL))
    }

    /** Fetches the community [idOrSlug] from the server, without storing it; a failed request throws. */
    suspend fun fetchCommunity(idOrSlug: String): Community =
        api.getCommunity(idOrSlug, PERMISSIONS).bodyOrThrow().toCommunity(CommunityLocalType.ALL)

    /** The first page of the members of the community [idOrSlug]; a failed request throws. */
    suspend fun loadMembers(idOrSlug: String): List<CommunityMember> =
        api.getCommunityMembers(idOrSlug, 0, null, PAGE_SIZE).bodyOrThrow()?.content.orEmpty()
            .mapNotNull { member -> member.user?.let { CommunityMember(it.toContact()) } }

    /** Joins [community] (or asks to, where it is closed) and stores its new state. */
    suspend fun join(community: Community): CommunityEvent = try {
        api.joinCommunity(community.id).bodyOrThrow()
        refreshCommunity(community.id)
        CommunityEvent.JoinSuccess
    } catch (e: Exception) {
        CommunityEvent.JoinFailure(e)
    }

    /** Leaves [community] and stores its new state. */
    suspend fun leave(community: Community) {
        val response = api.leaveCommunity(community.id)
        if (!response.isSuccessful) throw HttpException(response)
        refreshCommunity(community.id)
    }

    /** The community screen's join action: joins, or accepts the invitation to, [community]; a failure throws. */
    suspend fun updateCommunity(community: Community) {
        val event = join(community)
        if (event is CommunityEvent.JoinFailure) throw event.error
    }

    /** Fetches page [page] of the user's communities and stores them under [localType]. */
    suspend fun setLocalType(page: Int, localType: CommunityLocalType) {
        val communities = api.getCommunities(
            page, null, "displayName.sort", PAGE_SIZE, null, null, null, PERMISSIONS, false
        ).bodyOrThrow().content
        communityDao.upsertAll(ArrayList(communities.map { it.toCommunity(localType) }))
    }

    private fun <T> Response<T>.bodyOrThrow(): T {
        val body = body()
        if (!isSuccessful || body == null) throw HttpException(this)
        return body
    }

    private fun CommunityItemResponse.toCommunity(localType: CommunityLocalType) = Community(
        id = id,
        slug = slug,
        typeName = typeName,
        created = created,
        displayNameInitials = displayNameInitials,
        displayName = displayName,
        color = color,
        modified = modified,
        publishDate = publishDate,
        name = name.orEmpty(),
        description = description,
        usedLanguage = usedLanguage,
        defaultLanguage = defaultLanguage,
        published = published,
        categories = categories.mapNotNull { it.name },
        imageUrls = imageUrls,
        visibility = visibility,
        membershipStatus = membershipStatus,
        communityIsPublic = public,
        appNavigation = appNavigation,
        topApps = topApps?.map { it.id },
        subscribed = (userSubscriptionsCount ?: 0L) > 0L,
        memberCount = memberCount,
        permissions = permissions,
        localType = localType,
    )

    private companion object {
        const val PAGE_SIZE = 20
        const val PERMISSIONS = "*"
    }
}
