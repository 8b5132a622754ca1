/*
 * Builds a paged, live list of the channels that the user whose id is stored in preferences
 * belongs to, filtered by a search string, and republishes it through one MediatorLiveData.
 * loadChannels detaches the previous paged list and assembles raw SQL from that id and the escaped
 * search words. It hands the SQL to ObservableQueryFactory with channelDao and attaches the new
 * LivePagedListBuilder result as the mediator's only source. setSearchInput is the entry point for
 * search changes and calls loadChannels only when the text differs. The class is also a
 * CoroutineScope whose context adds a SupervisorJob to the injected one.
 */
package app.channels.ui

import analytics.CacheListener
import analytics.TranslationRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import app.callbacks.ObserverAdapter
import app.chat.AppPreferences
import app.content2.ChatRepository
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import feature.error.ErrorViewModel
import app.lambdas.LazyProvider
import app.mapping.ChannelItemMapper
import app.persistence.ChannelDao
import app.persistence.ContactDao3
import app.persistence.ObservableQueryFactory
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

class HostFragment constructor(
    private val mainScheduler: Xc.o_2,
    private val channelsRepository: ChatRepository,
    private val contactDao: ContactDao3,
    private val sharedPrefsStorage: AppPreferences,
    private val viewModelErrorHandler: ErrorViewModel,
    private val channelDao: ChannelDao,
    private val coyoDatabase: CoyoDatabase,
    private val featureManager: FeatureFlags,
    private val dbScheduler: Xc.o_2,
    private val dbExecutor: Executor,
    private val coroutineCtx: CoroutineContext,
    translationsRepository: CacheListener
) : TranslatedViewModel(translationsRepository), CoroutineScope  {

    /**
     * Recomputed on each access as the injected context plus job, so coroutines launched here
     * share one SupervisorJob, under which a failing child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    /**
     * The paged list currently attached to channelsLiveData, kept so the next loadChannels can
     * detach it before attaching a new one.
     */
    private var pagedList: LiveData<*>? = null

    private val job = SupervisorJob()

    private val disposables = ad.a_2(0)
    private val searchInputLiveData = MutableLiveData<String>()

    /**
     * A single output that outlives reloads: observers stay on this object while its source is
     * swapped, and they receive whatever the latest paged list emits.
     */
    private val channelsLiveData = MediatorLiveData<Any>()
    private var searchInput = ""
    private val translations = lazy(LazyProvider(this, 27))
    val titleLabel = translate(2131951909)
    val subtitleLabel = translate(2131952685)
    val translatedText = (translationsRepository as TranslationRepository).getString(2131952752)

    override fun onCleared() {
        disposables.c()
    }

    fun loadChannels() {
        // Removing the old source first matters, because otherwise both the previous and the new
        // paged list would keep writing into channelsLiveData and results of an old search could
        // overwrite the new ones.
        val currentPagedList = this.pagedList
        if (currentPagedList != null) {
            channelsLiveData.removeSource(currentPagedList)
        }

        // Read on each load and spliced into the unread-count join, the membership join, the
        // membership count subquery and the contact exclusion.
        val userId = sharedPrefsStorage.getUserId()
        val unreadCountQuery = "LEFT JOIN unread_message_count ON unread_message_count.channelId = channel.id AND unread_message_count.contactId = '$userId'"
        // Splits on single spaces, doubles single quotes for SQL literals and backslash-escapes %
        // and _ so they match literally under ESCAPE '\'. Empty pieces from repeated spaces are
        // dropped. For example, "it's  50%" gives the terms it''s and 50\%.
        val channelSearchTerms = searchInput
            ?.split(" ")
            ?.asSequence()
            ?.map { term -> term.replace("'", "''").replace("%", "\\%").replace("_", "\\_") }
            ?.filter { term -> term.isNotEmpty() }
            ?.toList()
            ?: emptyList()
        // Each term must appear somewhere in the channel name, so the terms are joined with AND;
        // with no terms the constant 1 = 1 keeps the clause valid and true. For the example this
        // yields (channel.name LIKE '%it''s%' ESCAPE '\') AND (channel.name LIKE '%50\%%' ESCAPE
        // '\').
        val channelSearchQuery = if (channelSearchTerms.isEmpty()) "1 = 1"
            else channelSearchTerms.joinToString(separator = " AND ") { term -> "(channel.name LIKE '%$term%' ESCAPE '\\')" }

        // Same split and escaping as above, applied to the same input, so both term lists are
        // always equal.
        val contactSearchTerms = searchInput
            ?.split(" ")
            ?.asSequence()
            ?.map { term -> term.replace("'", "''").replace("%", "\\%").replace("_", "\\_") }
            ?.filter { term -> term.isNotEmpty() }
            ?.toList()
            ?: emptyList()
        // Here every term must match the display name of one member other than the user, and the
        // clause sits inside the EXISTS subquery. A channel therefore passes the search when its
        // name matches all terms or when some other member, active unless the channel is SINGLE,
        // matches all of them.
        val contactSearchQuery = if (contactSearchTerms.isNotEmpty())
            contactSearchTerms.joinToString(separator = " AND ") { term -> "(contact.displayName LIKE '%$term%' ESCAPE '\\')" }
            else "1 = 1"

        // Channels the user is an active member of, matched by channel name or by another member, pinned ones first
        val query = StringBuilder("SELECT channel.id AS channel_id,channel.type AS channel_type,channel.name AS channel_name,channel.updated AS channel_updated,channel.updatedId AS channel_updatedId,channel.message AS channel_message,channel.admins AS channel_admins,channel.deleted AS channel_deleted, channel.muted AS channel_muted, message.id AS message_id, message.serverId AS message_serverId, message.channelId AS message_channelId, message.message AS message_message, message.notificationType AS message_notificationType, message.notificationArg1 AS message_notificationArg1, message.notificationArg2 AS message_notificationArg2, message.created AS message_created, message.contact AS message_contact, message.updatedId AS message_updatedId, message.syncingState AS message_syncingState, message.hasAttachments AS message_hasAttachments, message.deleted AS message_deleted, contact.id AS contact_id, contact.updatedId AS contact_updatedId, contact.firstName AS contact_firstName, contact.lastName AS contact_lastName, contact.displayName AS contact_displayName, contact.active AS contact_active, contact.follow AS contact_follow, contact.email AS contact_email, contact.status AS contact_status, contact.company AS contact_company, contact.jobTitle AS contact_jobTitle, contact.department AS contact_department, contact.mobile AS contact_mobile, contact.phone AS contact_phone, contact.location AS contact_location, contact.website AS contact_website, contact.languages AS contact_languages, contact.homeTown AS contact_homeTown, contact.skype AS contact_skype, contact.xing AS contact_xing, contact.linkedin AS contact_linkedin, contact.twitter AS contact_twitter, contact.facebook AS contact_facebook, contact.office AS contact_office, contact.education AS contact_education, contact.interests AS contact_interests, contact.projects AS contact_projects, contact.expertise AS contact_expertise, contact.about AS contact_about, contact.displayNameInitials AS contact_displayNameInitials, contact.color AS contact_color, contact.avatar AS contact_avatar, contact.birthday AS contact_birthday, contact.externalWorkspaceMember AS contact_externalWorkspaceMember, contact.slug AS contact_slug, contact.interactions AS contact_interactions, contact.customProperties AS contact_customProperties, contact.cover AS contact_cover, contact.room AS contact_room, contact.haiiloPronouns AS contact_haiiloPronouns, contact.hasMessagingPermission AS contact_hasMessagingPermission , unread_message_count.channelId AS unread_message_count_channelId, unread_message_count.contactId AS unread_message_count_contactId, unread_message_count.count AS unread_message_count_count , message_contact.id AS message_contact_id, message_contact.updatedId AS message_contact_updatedId, message_contact.firstName AS message_contact_firstName, message_contact.lastName AS message_contact_lastName, message_contact.displayName AS message_contact_displayName, message_contact.active AS message_contact_active, message_contact.follow AS message_contact_follow, message_contact.email AS message_contact_email, message_contact.status AS message_contact_status, message_contact.company AS message_contact_company, message_contact.jobTitle AS message_contact_jobTitle, message_contact.department AS message_contact_department, message_contact.mobile AS message_contact_mobile, message_contact.phone AS message_contact_phone, message_contact.location AS message_contact_location, message_contact.website AS message_contact_website, message_contact.languages AS message_contact_languages, message_contact.homeTown AS message_contact_homeTown, message_contact.skype AS message_contact_skype, message_contact.xing AS message_contact_xing, message_contact.linkedin AS message_contact_linkedin, message_contact.twitter AS message_contact_twitter, message_contact.facebook AS message_contact_facebook, message_contact.office AS message_contact_office, message_contact.education AS message_contact_education, message_contact.interests AS message_contact_interests, message_contact.projects AS message_contact_projects, message_contact.expertise AS message_contact_expertise, message_contact.about AS message_contact_about, message_contact.displayNameInitials AS message_contact_displayNameInitials, message_contact.color AS message_contact_color, message_contact.avatar AS message_contact_avatar, message_contact.birthday AS message_contact_birthday, message_contact.externalWorkspaceMember AS message_contact_externalWorkspaceMember, message_contact.slug AS message_contact_slug, message_contact.interactions AS message_contact_interactions, message_contact.customProperties AS message_contact_customProperties, message_contact.cover AS message_contact_cover, message_contact.room AS message_contact_room, message_contact.haiiloPronouns AS message_contact_haiiloPronouns, message_contact.hasMessagingPermission AS message_contact_hasMessagingPermission , channel_pin.channelId AS channel_pin_channelId, channel_pin.pinned AS channel_pin_pinned FROM channel JOIN channel_contact ON (channel.id = channel_contact.channelId AND ((channel.type = 'GROUP' AND channel_contact.contactId = '")
        .append(userId)
        .append("') OR (channel.type = 'SINGLE' AND channel_contact.contactId != '")
        .append(userId)
        .append("')))")
        .append(" LEFT JOIN message ON channel.message = message.id ")
        .append(unreadCountQuery)
        .append(" ")
        .append("LEFT JOIN contact ON channel_contact.contactId = contact.id")
        .append(" LEFT JOIN contact AS message_contact ON (message.contact = message_contact.id)")
        .append(" LEFT JOIN channel_pin ON (channel.id = channel_pin.channelId)")
        .append(" WHERE channel.deleted != 1 AND ")
        .append("(SELECT COUNT(*) FROM channel_contact JOIN channel c ON (channel_contact.channelId = c.id) WHERE c.id = channel.id AND channel_contact.contactId = '").append(userId).append("'")
        .append(" AND channel_contact.active = 1 AND channel_contact.deleted = 0) > 0")
        .append(" AND (").append(channelSearchQuery)
        .append(" OR EXISTS(SELECT contact.* FROM contact JOIN channel_contact ON (contact.id = channel_contact.contactId) JOIN channel AS c ON (channel_contact.channelId = c.id) WHERE channel.id = c.id AND (channel_contact.active = 1 AND channel_contact.deleted = 0 OR channel.type = 'SINGLE') AND contact.id != '").append(userId).append("' AND ").append(contactSearchQuery)
        .append(")) ORDER BY channel_pin.pinned DESC, channel.updated DESC")
        .toString()

        // The query joins the user's own channel_contact row for GROUP channels and the other
        // participant's row for SINGLE channels, so the contact columns describe the counterpart
        // in one-to-one chats. Rows are ordered pinned first, then most recently updated. The
        // query text goes to ObservableQueryFactory with channelDao, and the result of g with a
        // ChannelItemMapper becomes the data source factory.
        val dataSourceFactory = ObservableQueryFactory(2, channelDao, k5.c_2(query, 6))
            .g(ChannelItemMapper(25))

        // Pages of 80 items are fetched on dbExecutor instead of the builder's default fetch
        // executor.
        val newPagedList =
            LivePagedListBuilder(dataSourceFactory, 80).apply { setFetchExecutor(dbExecutor) }
                .build()

        // Recorded before attaching, so a later call removes exactly this source.
        this.pagedList = newPagedList

        // Each value the paged list delivers is copied into channelsLiveData unchanged.
        val onNext = { result: Any? -> channelsLiveData.value = result }

        channelsLiveData.addSource(newPagedList, ObserverAdapter(onNext))
    }

    /**
     * Reloads only when the text differs, so repeating the same input keeps the current paged list
     * and its loaded pages.
     */
    fun setSearchInput(searchInput: String) {
        if (this.searchInput != searchInput) {
            this.searchInput = searchInput
            loadChannels()
        }
    }

}
