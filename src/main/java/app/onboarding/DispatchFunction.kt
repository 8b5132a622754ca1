/*
 * Runs one of many unrelated actions on a single argument, chosen by caseIndex, after casting the
 * three captured values and the argument to the types that action expects. The actions fall into
 * three groups: view updates on bindings and fragments, reactive chains built from repository or
 * messaging calls, and database work. The database work takes a connection as the argument,
 * prepares SQL, reads or writes rows, and closes the statement in a finally block. The captured
 * values never change after construction, so one instance always runs the same action. A captured
 * value of the wrong type fails with a ClassCastException at the first cast that meets it.
 */
package app.onboarding

import La.u0_2

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.s0_2

import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.Contact
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.views.SocialComponents2
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging

import app.persistence.AttachmentDaoImpl
import app.persistence.CommentDaoImpl
import app.persistence.CommunityDaoImpl
import app.persistence.FileDetailsDaoImpl
import app.persistence.NewsDaoImpl
import app.persistence.PageAppDaoImpl
import app.persistence.QueryDaoImpl
import app.persistence.TimelineItemDaoImpl
import app.persistence.UnreadCountDao
import app.persistence.WidgetDaoImpl
import app.persistence.WikiArticleDaoImpl

import app.model2.Attachment
import app.model2.Community
import app.model2.ShareInput
import app.model2.ShareTarget
import app.model2.TimelineData
import app.model2.TimelineItem
import app.model2.UnreadCount
import app.model2.Widget

import io.ktor.client.plugins.cache.HttpCacheKt

import java.util.ArrayList

import app.databinding.DomainInputBinding
import app.databinding.MessageBubbleContentBinding
import app.databinding.SupportInfoBinding

import analytics.ResourceStringProvider

import app.wiki.WikiArticleFragment

import model.response.TimelineEvent
import io.reactivex.internal.operators.observable.ObservableTake

/**
 * Runs one of several callbacks, selected by [caseIndex], on the three captured values.
 */
class DispatchFunction(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the case-23 form. The order options, callbacks, onClick matches the order in which
     * that branch casts first, second and third.
     */
    constructor(options: List<*>, callbacks: app.belrorel.FilterCallbacks, onClick: be.a_2) : this(23, options, callbacks, onClick)

    /**
     * The result is whatever the chosen branch yields. Some branches return Unit explicitly.
     * Single-row queries return a row object or null, multi-row queries return a list, and the
     * comment count returns an Int. The remaining branches return the value of their last
     * expression.
     */
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> {
            val binding = first as DomainInputBinding
            val editText = second as TextInputEditText
            val fragment = third as DomainFragment
            // p0 is the typed subdomain. For example, input "acme" makes the preview read
            // "acme.tenant.example".
            binding.domainPreview.text = String.format("%s.tenant.example", p0 as String)
            // Clearing the field and then appending replaces its content with the subdomain read
            // back from the view model settings, so the field shows the stored value, not p0
            // itself.
            editText.setText("")
            editText.append(fragment.viewModel.settings.subdomain())
            Unit
        }
        1 -> {
            val ui = first as L7.ShareController
            val sender = ui.messageSender
            val text = second as String
            val chat = third as ShareTarget
            val msg = p0 as ShareInput
            // A blank share text sends the shared string alone. Otherwise the user's text comes
            // first and a single space separates the two: "Look" and "photo.jpg" give "Look
            // photo.jpg".
            if (msg.text.isBlank()) {
                sender.send(text, chat.recipient())
            } else {
                sender.send(msg.text + " " + text, chat.recipient())
            }
            // pendingShare is cleared before the channel opens and the activity stack is finished,
            // so no share is left waiting once this flow ends.
            ui.shareState.pendingShare = null
            ui.navigator.openChannel(chat.channel.id(), true)
            // finishAffinity finishes this activity together with the activities below it in the
            // current task that share its affinity.
            ui.activity.finishAffinity()
            Unit
        }
        2 -> {
            val vm = first as O6.CreateGroupViewModel
            val contacts = second as List<Contact>
            val name = third as String
            val repository = vm.repository
            // The request carries the current session's user id, the given name, the GROUP channel
            // type and member ids derived from the contact list.
            val request = repository.api.createChannel(
                CreateChannelRequest(
                    repository.session.userId(),
                    name,
                    ChannelType.GROUP,
                    app.content2.ChannelRepository.toMemberIds(contacts)
                )
            )
            // The API call passes through three wrappers in order, each taking the previous
            // result. The first is built from ResponseLambdas, the second around the repository
            // and the third around the view model. The last wrapper's value is what this branch
            // returns.
            val mapped = nd.f_2(request, app.content2.RxAdapters(dashboard.ResponseLambdas(26), 12), 0)
            val stored = nd.d_2(mapped, app.content2.RxAdapters(app.content2.RepositoryLambdas(repository, 8), 14), 1)
            nd.d_2(stored, K6.RxAdapters(O6.ViewModelLambdas(vm, 3), 12), 1)
        }
        3 -> {
            val binding = first as SupportInfoBinding
            val fragment = second as V6.SupportFragment
            val section = third as app.deeplink.InfoItem
            // The address arrives as the argument, not as a captured value, so this branch runs
            // once for each value delivered.
            val emailAddress = p0 as String?
            val markwon = fragment.markwon
            val strings = fragment.viewModel.strings
            // emailAddress is forced non-null here, so a null argument throws NullPointerException
            // before any text on the binding changes.
            binding.emailText.text =
                markwon.a((strings as ResourceStringProvider).getString(2131952083, emailAddress!!))
            // section must be a SupportInfo. If it is not, the cast fails after the email text has
            // already been set, and the three title fields keep their old values.
            val info = section as V6.SupportInfo
            binding.titleText.setText(info.title)
            binding.subtitleText.setText(info.subtitle)
            binding.descriptionText.setText(info.description)
            Unit
        }
        4 -> {
            val messaging = first as FirebaseMessaging
            val handler = second as app.chat.PushTokenHandler
            val onFailure = third as be.a_2
            // Runs the messaging task on its executor and delivers the outcome on the main thread.
            val completion = I9.i_2<String>()
            messaging.f.execute(jb.k(messaging, completion, 1))
            // onFailure goes into both the token callbacks and the separate failure listener
            // below, so it is reachable from two places.
            val callbacks = U7.TokenLambdas(4, handler, onFailure)
            val listener = V6.TaskListenerAdapters(callbacks, 10)
            val task = completion.a
            val mainThread = I9.j_2.a
            // Both registrations use the same main-thread value, so the handler and onFailure both
            // run on the main thread.
            task.c(mainThread, listener)
            task.b(mainThread, Y7.FailureListeners(0, onFailure))
            Unit
        }
        5 -> {
            val transform = first as Function1<Any?, Any?>
            val current = second as kotlin.jvm.internal.P_2<Any?>
            val result = third as androidx.lifecycle.Q_2<Any?>
            // The transform maps each incoming value to a source, which may be null.
            val source = transform.invoke(p0) as androidx.lifecycle.M_2<Any?>?
            val previous = current.e
            // Swaps the observed source only when the transform yields a different instance.
            if (previous !== source) {
                // current.e holds the source from the previous call, so the identity check
                // compares against that instance. A null source from the transform releases the
                // previous one and leaves nothing in its place.
                if (previous != null) {
                    result.n(previous as androidx.lifecycle.M_2<Any?>)
                }
                current.e = source
                if (source != null) {
                    result.m(source, androidx.lifecycle.t0_2(s0_2(result, 0)))
                }
            }
            Unit
        }
        6 -> {
            val senderIdOrSlug = first as String
            val appIdOrSlug = second as String
            val dao = third as PageAppDaoImpl
            val _connection = p0 as I4.a_2
            // Each OR pair in the SQL compares one input with two columns, so a caller may pass
            // either an id or a slug for the sender and for the app. Only rows with active = 1
            // qualify.
            val _stmt = _connection.m0(
                "SELECT * FROM page_apps WHERE (senderId = ? OR senderSlug = ?) AND (id = ? OR slug == ?) AND active = 1"
            )
            try {
                _stmt.p(1, senderIdOrSlug)
                _stmt.p(2, senderIdOrSlug)
                _stmt.p(3, appIdOrSlug)
                _stmt.p(4, appIdOrSlug)
                val _columnIndexOfId = u0_2.v(_stmt, "id")
                val _columnIndexOfKey = u0_2.v(_stmt, "key")
                val _columnIndexOfDisplayName = u0_2.v(_stmt, "displayName")
                val _columnIndexOfSlug = u0_2.v(_stmt, "slug")
                val _columnIndexOfTypeName = u0_2.v(_stmt, "typeName")
                val _columnIndexOfActive = u0_2.v(_stmt, "active")
                val _columnIndexOfSenderId = u0_2.v(_stmt, "senderId")
                val _columnIndexOfSenderSlug = u0_2.v(_stmt, "senderSlug")
                val _columnIndexOfSenderType = u0_2.v(_stmt, "senderType")
                val _columnIndexOfSenderName = u0_2.v(_stmt, "senderName")
                val _columnIndexOfRootFolderId = u0_2.v(_stmt, "rootFolderId")
                val _columnIndexOfPermissions = u0_2.v(_stmt, "_permissions")
                val _columnIndexOfGroup = u0_2.v(_stmt, "group")
                val _columnIndexOfSettings = u0_2.v(_stmt, "settings")
                val _columnIndexOfDefaultLanguage = u0_2.v(_stmt, "defaultLanguage")
                // Only the first matching row is mapped. Further matches are ignored, and no match
                // returns null.
                if (_stmt.j0()) {
                    // id and key are read without a null check, unlike the other text columns of
                    // this table.
                    val _tmpId = _stmt.Z(_columnIndexOfId)
                    val _tmpKey = _stmt.Z(_columnIndexOfKey)
                    val _tmpDisplayName = if (_stmt.isNull(_columnIndexOfDisplayName)) null else _stmt.Z(_columnIndexOfDisplayName)
                    val _tmpSlug = if (_stmt.isNull(_columnIndexOfSlug)) null else _stmt.Z(_columnIndexOfSlug)
                    val _tmpTypeName = if (_stmt.isNull(_columnIndexOfTypeName)) null else _stmt.Z(_columnIndexOfTypeName)
                    // active is stored as an integer, and any nonzero value reads as true.
                    val _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                    val _tmpSenderId = if (_stmt.isNull(_columnIndexOfSenderId)) null else _stmt.Z(_columnIndexOfSenderId)
                    val _tmpSenderSlug = if (_stmt.isNull(_columnIndexOfSenderSlug)) null else _stmt.Z(_columnIndexOfSenderSlug)
                    val _tmpSenderType = if (_stmt.isNull(_columnIndexOfSenderType)) null else _stmt.Z(_columnIndexOfSenderType)
                    val _tmpSenderName = if (_stmt.isNull(_columnIndexOfSenderName)) null else _stmt.Z(_columnIndexOfSenderName)
                    val _tmpRootFolderId = if (_stmt.isNull(_columnIndexOfRootFolderId)) null else _stmt.Z(_columnIndexOfRootFolderId)
                    val _tmpPermissionsJson = if (_stmt.isNull(_columnIndexOfPermissions)) null else _stmt.Z(_columnIndexOfPermissions)
                    // permissions and settings are stored as text and passed through the dao's
                    // converters. The converters also receive null when the column is null.
                    val _tmpPermissions = dao.converters.toAppPermissionResponse(_tmpPermissionsJson)
                    val _tmpGroup = if (_stmt.isNull(_columnIndexOfGroup)) null else _stmt.Z(_columnIndexOfGroup)
                    val _tmpSettingsJson = if (_stmt.isNull(_columnIndexOfSettings)) null else _stmt.Z(_columnIndexOfSettings)
                    val _tmpSettings = dao.converters.toAppSettingsResponse(_tmpSettingsJson)
                    val _tmpDefaultLanguage = if (_stmt.isNull(_columnIndexOfDefaultLanguage)) null else _stmt.Z(_columnIndexOfDefaultLanguage)
                    AppResponse(
                        _tmpId, _tmpKey, _tmpDisplayName, _tmpSlug, _tmpTypeName, _tmpActive, _tmpSenderId,
                        _tmpSenderSlug, _tmpSenderType, _tmpSenderName, _tmpRootFolderId, _tmpPermissions, _tmpGroup,
                        _tmpSettings, _tmpDefaultLanguage
                    )
                } else {
                    null
                }
            } finally {
                // The statement is closed in finally, so it is released whether mapping returns a
                // row, returns null or throws.
                _stmt.close()
            }
        }
        7 -> {
            val serverId = first as String
            val downloadUrl = second as String
            val id = third as String
            val _connection = p0 as I4.a_2
            // Updates the server id and download URL of one attachment. An id that matches no row
            // changes nothing and does not fail here.
            val _stmt = _connection.m0("UPDATE attachment SET serverId= ?, downloadUrl= ? WHERE id= ?")
            try {
                _stmt.p(1, serverId)
                _stmt.p(2, downloadUrl)
                _stmt.p(3, id)
                _stmt.j0()
                J2.a_2.p(_connection)
            } finally {
                _stmt.close()
            }
        }
        8 -> {
            val targetId = first as String
            val dao = second as CommentDaoImpl
            val targetType = third as TargetTypeEnum
            val _connection = p0 as I4.a_2
            // Counts the comments of one target. A comment must match both the target id and the
            // target type name.
            val _stmt = _connection.m0("SELECT COUNT(*) FROM comment WHERE targetId = ? AND targetTypeName = ?")
            try {
                _stmt.p(1, targetId)
                // The enum is converted with the same converter used to store it, so only rows
                // written through that conversion can match.
                _stmt.p(2, dao.converters.fromTargetTypeEnum(targetType))
                // COUNT(*) returns one row even when nothing matches, so the 0 fallback is used
                // only if no row comes back at all.
                if (_stmt.j0()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
        9 -> {
            val dao = first as CommentDaoImpl
            val likeCountResponse = second as LikeCountResponse
            val id = third as String
            val _connection = p0 as I4.a_2
            val _stmt = _connection.m0("UPDATE comment SET likeCountResponse = ? WHERE id = ?")
            try {
                // The like count is serialized by the dao's converter. When that yields null,
                // position 1 goes through _stmt.h instead of receiving text.
                val _tmp = dao.converters.fromLikeCountResponse(likeCountResponse)
                if (_tmp == null) {
                    _stmt.h(1)
                } else {
                    _stmt.p(1, _tmp)
                }
                _stmt.p(2, id)
                _stmt.j0()
                J2.a_2.p(_connection)
            } finally {
                _stmt.close()
            }
        }
        10 -> {
            val dao = first as CommunityDaoImpl
            // membershipStatus may be null here. When the converter returns null, position 1 takes
            // the _stmt.h path.
            val membershipStatus = second as MembershipStatus?
            val id = third as String
            val _connection = p0 as I4.a_2
            val _stmt = _connection.m0("UPDATE communities SET membershipStatus = ? WHERE id = ?")
            try {
                val _tmp = dao.converters.fromMembershipStatus(membershipStatus)
                if (_tmp == null) {
                    _stmt.h(1)
                } else {
                    _stmt.p(1, _tmp)
                }
                _stmt.p(2, id)
                _stmt.j0()
            } finally {
                _stmt.close()
            }
            // Unlike the like-count updates, this branch makes no call on the connection after the
            // statement and returns Unit.
            Unit
        }
        11 -> {
            val id = first as String
            val dao = second as CommunityDaoImpl
            val localType = third as CommunityLocalType
            val _connection = p0 as I4.a_2
            // Both id and localType must match, so a row with this id under another local type is
            // not returned.
            val _stmt = _connection.m0("SELECT * FROM communities WHERE id=? AND localType=?")
            try {
                _stmt.p(1, id)
                val converters = dao.converters
                // The local type is stored as converted text. A null conversion takes the _stmt.h
                // path for position 2.
                val _tmpLocalTypeName = converters.fromCommunityLocalType(localType)
                if (_tmpLocalTypeName == null) {
                    _stmt.h(2)
                } else {
                    _stmt.p(2, _tmpLocalTypeName)
                }
                val _columnIndexOfId = u0_2.v(_stmt, "id")
                val _columnIndexOfSlug = u0_2.v(_stmt, "slug")
                val _columnIndexOfTypeName = u0_2.v(_stmt, "typeName")
                val _columnIndexOfCreated = u0_2.v(_stmt, "created")
                val _columnIndexOfDisplayNameInitials = u0_2.v(_stmt, "displayNameInitials")
                val _columnIndexOfDisplayName = u0_2.v(_stmt, "displayName")
                val _columnIndexOfColor = u0_2.v(_stmt, "color")
                val _columnIndexOfModified = u0_2.v(_stmt, "modified")
                val _columnIndexOfPublishDate = u0_2.v(_stmt, "publishDate")
                val _columnIndexOfName = u0_2.v(_stmt, "name")
                val _columnIndexOfDescription = u0_2.v(_stmt, "description")
                val _columnIndexOfUsedLanguage = u0_2.v(_stmt, "usedLanguage")
                val _columnIndexOfDefaultLanguage = u0_2.v(_stmt, "defaultLanguage")
                val _columnIndexOfPublished = u0_2.v(_stmt, "published")
                val _columnIndexOfCategories = u0_2.v(_stmt, "categories")
                val _columnIndexOfImageUrls = u0_2.v(_stmt, "imageUrls")
                val _columnIndexOfVisibility = u0_2.v(_stmt, "visibility")
                val _columnIndexOfMembershipStatus = u0_2.v(_stmt, "membershipStatus")
                val _columnIndexOfCommunityIsPublic = u0_2.v(_stmt, "communityIsPublic")
                val _columnIndexOfAppNavigation = u0_2.v(_stmt, "appNavigation")
                val _columnIndexOfTopApps = u0_2.v(_stmt, "topApps")
                val _columnIndexOfSubscribed = u0_2.v(_stmt, "subscribed")
                val _columnIndexOfMemberCount = u0_2.v(_stmt, "memberCount")
                val _columnIndexOfPermissions = u0_2.v(_stmt, "permissions")
                val _columnIndexOfLocalType = u0_2.v(_stmt, "localType")
                if (_stmt.j0()) {
                    val _tmpId = _stmt.Z(_columnIndexOfId)
                    val _tmpSlug = if (_stmt.isNull(_columnIndexOfSlug)) null else _stmt.Z(_columnIndexOfSlug)
                    // typeName, displayNameInitials, displayName, color, name and visibility are
                    // read without null checks.
                    val _tmpTypeName = _stmt.Z(_columnIndexOfTypeName)
                    val _tmpCreated = if (_stmt.isNull(_columnIndexOfCreated)) null else _stmt.getLong(_columnIndexOfCreated)
                    val _tmpDisplayNameInitials = _stmt.Z(_columnIndexOfDisplayNameInitials)
                    val _tmpDisplayName = _stmt.Z(_columnIndexOfDisplayName)
                    val _tmpColor = _stmt.Z(_columnIndexOfColor)
                    val _tmpModified = if (_stmt.isNull(_columnIndexOfModified)) null else _stmt.getLong(_columnIndexOfModified)
                    val _tmpPublishDate = if (_stmt.isNull(_columnIndexOfPublishDate)) null else _stmt.getLong(_columnIndexOfPublishDate)
                    val _tmpName = _stmt.Z(_columnIndexOfName)
                    val _tmpDescription = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.Z(_columnIndexOfDescription)
                    val _tmpUsedLanguage = if (_stmt.isNull(_columnIndexOfUsedLanguage)) null else _stmt.Z(_columnIndexOfUsedLanguage)
                    val _tmpDefaultLanguage = if (_stmt.isNull(_columnIndexOfDefaultLanguage)) null else _stmt.Z(_columnIndexOfDefaultLanguage)
                    // published has three states: null when the column is null, otherwise true for
                    // any nonzero value.
                    val _tmpPublished = if (_stmt.isNull(_columnIndexOfPublished)) null else _stmt.getLong(_columnIndexOfPublished).toInt() != 0
                    val _tmpCategories = converters.toCategories(
                        if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.Z(_columnIndexOfCategories)
                    )
                    val _tmpImageUrls = converters.toImageUrls(
                        if (_stmt.isNull(_columnIndexOfImageUrls)) null else _stmt.Z(_columnIndexOfImageUrls)
                    )
                    val _tmpVisibility = _stmt.Z(_columnIndexOfVisibility)
                    // membershipStatus must convert to a value. A null column, or text the
                    // converter maps to null, throws IllegalStateException instead of returning a
                    // Community. localType below follows the same rule.
                    val _tmpMembershipStatus = converters.toMembershipStatus(
                        if (_stmt.isNull(_columnIndexOfMembershipStatus)) null else _stmt.Z(_columnIndexOfMembershipStatus)
                    ) ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.MembershipStatus', but it was NULL.")
                    val _tmpCommunityIsPublic = _stmt.getLong(_columnIndexOfCommunityIsPublic).toInt() != 0
                    val _tmpAppNavigation = converters.toAppNavigation(
                        if (_stmt.isNull(_columnIndexOfAppNavigation)) null else _stmt.Z(_columnIndexOfAppNavigation)
                    )
                    val _tmpTopApps = converters.toTopApps(
                        if (_stmt.isNull(_columnIndexOfTopApps)) null else _stmt.Z(_columnIndexOfTopApps)
                    )
                    val _tmpSubscribed = _stmt.getLong(_columnIndexOfSubscribed).toInt() != 0
                    // memberCount is read as a Long and narrowed to Int, so values outside the Int
                    // range wrap. For example, 2147483648 becomes -2147483648.
                    val _tmpMemberCount = _stmt.getLong(_columnIndexOfMemberCount).toInt()
                    val _tmpPermissions = converters.toPermissionsResponse(
                        if (_stmt.isNull(_columnIndexOfPermissions)) null else _stmt.Z(_columnIndexOfPermissions)
                    )
                    val _tmpLocalType = converters.toCommunityLocalType(
                        if (_stmt.isNull(_columnIndexOfLocalType)) null else _stmt.Z(_columnIndexOfLocalType)
                    ) ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.CommunityLocalType', but it was NULL.")
                    Community(
                        _tmpId, _tmpSlug, _tmpTypeName, _tmpCreated, _tmpDisplayNameInitials, _tmpDisplayName,
                        _tmpColor, _tmpModified, _tmpPublishDate, _tmpName, _tmpDescription, _tmpUsedLanguage,
                        _tmpDefaultLanguage, _tmpPublished, _tmpCategories, _tmpImageUrls, _tmpVisibility,
                        _tmpMembershipStatus, _tmpCommunityIsPublic, _tmpAppNavigation, _tmpTopApps, _tmpSubscribed,
                        _tmpMemberCount, _tmpPermissions, _tmpLocalType
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
        12 -> {
            val sql = first as String
            val query = second as app.ipc.H_2
            val dao = third as QueryDaoImpl
            val _connection = p0 as I4.a_2
            // The SQL text comes from the caller. query.b is invoked with the statement before any
            // row is read, so it has to fill every placeholder that text contains.
            val _stmt = _connection.m0(sql)
            try {
                query.b.invoke(_stmt)
                val results = ArrayList<Any?>()
                // Every row is mapped through dao.readEntity in cursor order. No rows gives an
                // empty list, not null.
                while (_stmt.j0()) {
                    results.add(dao.readEntity(_stmt))
                }
                results
            } finally {
                _stmt.close()
            }
        }
        13 -> {
            val senderId = first as String
            val fileId = second as String
            val dao = third as FileDetailsDaoImpl
            val _connection = p0 as I4.a_2
            // "? = senderId" is the same equality as "senderId = ?". Position 1 is the sender id
            // and position 2 is the file id.
            val _stmt = _connection.m0("SELECT * FROM file_details WHERE ? = senderId AND id = ?")
            try {
                _stmt.p(1, senderId)
                _stmt.p(2, fileId)
                val _columnIndexOfId = u0_2.v(_stmt, "id")
                val _columnIndexOfSenderId = u0_2.v(_stmt, "senderId")
                val _columnIndexOfName = u0_2.v(_stmt, "name")
                val _columnIndexOfDisplayName = u0_2.v(_stmt, "displayName")
                val _columnIndexOfCreated = u0_2.v(_stmt, "created")
                val _columnIndexOfModified = u0_2.v(_stmt, "modified")
                val _columnIndexOfTypeName = u0_2.v(_stmt, "typeName")
                val _columnIndexOfContentType = u0_2.v(_stmt, "contentType")
                val _columnIndexOfDescription = u0_2.v(_stmt, "description")
                val _columnIndexOfLength = u0_2.v(_stmt, "length")
                val _columnIndexOfFolder = u0_2.v(_stmt, "folder")
                val _columnIndexOfParentId = u0_2.v(_stmt, "parentId")
                val _columnIndexOfAppRoot = u0_2.v(_stmt, "appRoot")
                val _columnIndexOfSubscriptionToken = u0_2.v(_stmt, "subscriptionToken")
                val _columnIndexOfLikeCountResponse = u0_2.v(_stmt, "likeCountResponse")
                val _columnIndexOfCommentCount = u0_2.v(_stmt, "commentCount")
                val _columnIndexOfPermissions = u0_2.v(_stmt, "permissions")
                val _columnIndexOfImageMetaData = u0_2.v(_stmt, "imageMetaData")
                val _columnIndexOfSubscribedForNotifications = u0_2.v(_stmt, "subscribedForNotifications")
                val _columnIndexOfAuthorName = u0_2.v(_stmt, "authorName")
                val _columnIndexOfSender = u0_2.v(_stmt, "sender")
                if (_stmt.j0()) {
                    val _tmpId = _stmt.Z(_columnIndexOfId)
                    val _tmpSenderId = _stmt.Z(_columnIndexOfSenderId)
                    val _tmpName = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.Z(_columnIndexOfName)
                    val _tmpDisplayName = if (_stmt.isNull(_columnIndexOfDisplayName)) null else _stmt.Z(_columnIndexOfDisplayName)
                    // created, modified and, further down, subscribedForNotifications are read
                    // without null checks. A NULL in those columns is read through getLong with no
                    // null branch.
                    val _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                    val _tmpModified = _stmt.getLong(_columnIndexOfModified)
                    val _tmpTypeName = if (_stmt.isNull(_columnIndexOfTypeName)) null else _stmt.Z(_columnIndexOfTypeName)
                    val _tmpContentType = if (_stmt.isNull(_columnIndexOfContentType)) null else _stmt.Z(_columnIndexOfContentType)
                    val _tmpDescription = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.Z(_columnIndexOfDescription)
                    val _tmpLength = if (_stmt.isNull(_columnIndexOfLength)) null else _stmt.getLong(_columnIndexOfLength)
                    // folder and appRoot are nullable booleans: null when the column is null,
                    // otherwise true for nonzero.
                    val _tmpFolder = if (_stmt.isNull(_columnIndexOfFolder)) null else _stmt.getLong(_columnIndexOfFolder).toInt() != 0
                    val _tmpParentId = if (_stmt.isNull(_columnIndexOfParentId)) null else _stmt.Z(_columnIndexOfParentId)
                    val _tmpAppRoot = if (_stmt.isNull(_columnIndexOfAppRoot)) null else _stmt.getLong(_columnIndexOfAppRoot).toInt() != 0
                    val _tmpSubscriptionToken = if (_stmt.isNull(_columnIndexOfSubscriptionToken)) null else _stmt.Z(_columnIndexOfSubscriptionToken)
                    val _tmpLikeCountJson = if (_stmt.isNull(_columnIndexOfLikeCountResponse)) null else _stmt.Z(_columnIndexOfLikeCountResponse)
                    val converters = dao.converters
                    // The like count, permissions, image metadata and sender are stored as text
                    // and decoded by the dao's converters, which also receive null for null
                    // columns.
                    val _tmpLikeCountResponse = converters.toLikeCountResponse(_tmpLikeCountJson)
                    val _tmpCommentCount = if (_stmt.isNull(_columnIndexOfCommentCount)) null else _stmt.getLong(_columnIndexOfCommentCount).toInt()
                    val _tmpPermissions = converters.toPermissionsResponse(
                        if (_stmt.isNull(_columnIndexOfPermissions)) null else _stmt.Z(_columnIndexOfPermissions)
                    )
                    val _tmpImageMetaData = converters.toImageMetaData(
                        if (_stmt.isNull(_columnIndexOfImageMetaData)) null else _stmt.Z(_columnIndexOfImageMetaData)
                    )
                    val _tmpSubscribedForNotifications = _stmt.getLong(_columnIndexOfSubscribedForNotifications).toInt() != 0
                    val _tmpAuthorName = if (_stmt.isNull(_columnIndexOfAuthorName)) null else _stmt.Z(_columnIndexOfAuthorName)
                    val _tmpSender = converters.toSenderItemResponse(
                        if (_stmt.isNull(_columnIndexOfSender)) null else _stmt.Z(_columnIndexOfSender)
                    )
                    FileDetails(
                        _tmpId, _tmpSenderId, _tmpName, _tmpDisplayName, _tmpCreated, _tmpModified, _tmpTypeName,
                        _tmpContentType, _tmpDescription, _tmpLength, _tmpFolder, _tmpParentId, _tmpAppRoot,
                        _tmpSubscriptionToken, _tmpLikeCountResponse, _tmpCommentCount, _tmpPermissions,
                        _tmpImageMetaData, _tmpSubscribedForNotifications, _tmpAuthorName, _tmpSender
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
        14 -> {
            val dao = first as FileDetailsDaoImpl
            val likeCountResponse = second as LikeCountResponse
            val id = third as String
            val _connection = p0 as I4.a_2
            // This is the same serialize-then-update sequence as the comment and news like counts,
            // applied to file_details.
            val _stmt = _connection.m0("UPDATE file_details SET likeCountResponse = ? WHERE id = ?")
            try {
                val _tmp = dao.converters.fromLikeCountResponse(likeCountResponse)
                if (_tmp == null) {
                    _stmt.h(1)
                } else {
                    _stmt.p(1, _tmp)
                }
                _stmt.p(2, id)
                _stmt.j0()
                J2.a_2.p(_connection)
            } finally {
                _stmt.close()
            }
        }
        15 -> {
            val sql = first as String
            val ids = second as ArrayList<String>
            val dao = third as AttachmentDaoImpl
            val _connection = p0 as I4.a_2
            val _stmt = _connection.m0(sql)
            try {
                // Positions start at 1 and follow list order, so sql must contain exactly ids.size
                // placeholders. Three ids fill positions 1, 2 and 3. Empty ids fill none.
                var _argIndex = 1
                for (_item in ids) {
                    _stmt.p(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfId = u0_2.v(_stmt, "id")
                val _columnIndexOfServerUid = u0_2.v(_stmt, "serverUid")
                val _columnIndexOfLocalUri = u0_2.v(_stmt, "localUri")
                val _columnIndexOfFilename = u0_2.v(_stmt, "filename")
                val _columnIndexOfContentType = u0_2.v(_stmt, "contentType")
                val _columnIndexOfLength = u0_2.v(_stmt, "length")
                val _columnIndexOfCreated = u0_2.v(_stmt, "created")
                val _columnIndexOfUploaded = u0_2.v(_stmt, "uploaded")
                val _columnIndexOfUploadState = u0_2.v(_stmt, "uploadState")
                val _columnIndexOfSendOriginalFile = u0_2.v(_stmt, "sendOriginalFile")
                val results = ArrayList<Attachment>()
                // Each row becomes one Attachment in cursor order. No matching rows gives an empty
                // list.
                while (_stmt.j0()) {
                    val _tmpId = _stmt.Z(_columnIndexOfId)
                    val _tmpServerUid = if (_stmt.isNull(_columnIndexOfServerUid)) null else _stmt.Z(_columnIndexOfServerUid)
                    val _tmpLocalUri = _stmt.Z(_columnIndexOfLocalUri)
                    val _tmpFilename = if (_stmt.isNull(_columnIndexOfFilename)) null else _stmt.Z(_columnIndexOfFilename)
                    val _tmpContentType = if (_stmt.isNull(_columnIndexOfContentType)) null else _stmt.Z(_columnIndexOfContentType)
                    val _tmpLength = if (_stmt.isNull(_columnIndexOfLength)) null else _stmt.getLong(_columnIndexOfLength)
                    val _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                    val _tmpUploaded = if (_stmt.isNull(_columnIndexOfUploaded)) null else _stmt.getLong(_columnIndexOfUploaded)
                    val _tmpUploadStateName = if (_stmt.isNull(_columnIndexOfUploadState)) null else _stmt.Z(_columnIndexOfUploadState)
                    // uploadState must convert to a value. A null column or unknown text throws
                    // IllegalStateException, which ends the whole list, not just that row.
                    val _tmpUploadState = dao.converters.toUploadState(_tmpUploadStateName)
                        ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.model.UploadState', but it was NULL.")
                    // sendOriginalFile is read without a null check, and any nonzero value reads
                    // as true.
                    val _tmpSendOriginalFile = _stmt.getLong(_columnIndexOfSendOriginalFile).toInt() != 0
                    results.add(
                        Attachment(
                            _tmpId, _tmpServerUid, _tmpLocalUri, _tmpFilename, _tmpContentType, _tmpLength,
                            _tmpCreated, _tmpUploaded, _tmpUploadState, _tmpSendOriginalFile
                        )
                    )
                }
                results
            } finally {
                _stmt.close()
            }
        }
        16 -> {
            val dao = first as NewsDaoImpl
            val likeCountResponse = second as LikeCountResponse
            val id = third as String
            val _connection = p0 as I4.a_2
            // The news like count follows the same conversion and null path as the other
            // like-count updates.
            val _stmt = _connection.m0("UPDATE news SET likeCountResponse = ? WHERE id = ?")
            try {
                val _tmp = dao.converters.fromLikeCountResponse(likeCountResponse)
                if (_tmp == null) {
                    _stmt.h(1)
                } else {
                    _stmt.p(1, _tmp)
                }
                _stmt.p(2, id)
                _stmt.j0()
                J2.a_2.p(_connection)
            } finally {
                _stmt.close()
            }
        }
        17 -> {
            val dao = first as TimelineItemDaoImpl
            val data = second as TimelineData
            val timelineId = third as String
            val _connection = p0 as I4.a_2
            val _stmt = _connection.m0("UPDATE timelineItems SET data =? WHERE id =?")
            try {
                // The timeline data is converted to its stored text form. A null conversion takes
                // the _stmt.h path for position 1.
                val _tmp = dao.converters.fromTimelineData(data)
                if (_tmp == null) {
                    _stmt.h(1)
                } else {
                    _stmt.p(1, _tmp)
                }
                _stmt.p(2, timelineId)
                _stmt.j0()
                J2.a_2.p(_connection)
            } finally {
                _stmt.close()
            }
        }
        18 -> {
            val parentId = first as String
            val revisionNumber = second as Int?
            val dao = third as WidgetDaoImpl
            val _connection = p0 as I4.a_2
            // The SQL tests the revision twice. With a null revisionNumber, "? is NULL" holds for
            // every row, so all widgets of the parent are returned. With revision 3, only rows
            // whose revisionNumber is 3 match.
            val _stmt = _connection.m0("SELECT * FROM widget WHERE parentId = ? AND (? = revisionNumber OR ? is NULL)")
            try {
                _stmt.p(1, parentId)
                // The same value is supplied for positions 2 and 3 because the SQL refers to it
                // twice. Both positions take the null path together.
                if (revisionNumber == null) {
                    _stmt.h(2)
                } else {
                    _stmt.e(2, revisionNumber)
                }
                if (revisionNumber == null) {
                    _stmt.h(3)
                } else {
                    _stmt.e(3, revisionNumber)
                }
                val _columnIndexOfId = u0_2.v(_stmt, "id")
                val _columnIndexOfParentId = u0_2.v(_stmt, "parentId")
                val _columnIndexOfParentType = u0_2.v(_stmt, "parentType")
                val _columnIndexOfType = u0_2.v(_stmt, "type")
                val _columnIndexOfKey = u0_2.v(_stmt, "key")
                val _columnIndexOfSlot = u0_2.v(_stmt, "slot")
                val _columnIndexOfPriority = u0_2.v(_stmt, "priority")
                val _columnIndexOfSettings = u0_2.v(_stmt, "settings")
                val _columnIndexOfRevisionNumber = u0_2.v(_stmt, "revisionNumber")
                val results = ArrayList<Widget>()
                while (_stmt.j0()) {
                    val _tmpId = _stmt.Z(_columnIndexOfId)
                    val _tmpParentId = _stmt.Z(_columnIndexOfParentId)
                    val _tmpParentType = _stmt.Z(_columnIndexOfParentType)
                    val _tmpTypeName = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.Z(_columnIndexOfType)
                    // type and settings must both convert to values. Either one missing throws
                    // IllegalStateException and abandons the list.
                    val _tmpType = dao.converters.toWidgetType(_tmpTypeName)
                        ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.WidgetType', but it was NULL.")
                    val _tmpKey = _stmt.Z(_columnIndexOfKey)
                    val _tmpSlot = _stmt.Z(_columnIndexOfSlot)
                    val _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                    val _tmpSettingsJson = if (_stmt.isNull(_columnIndexOfSettings)) null else _stmt.Z(_columnIndexOfSettings)
                    val _tmpSettings = dao.converters.toWidgetSettings(_tmpSettingsJson)
                        ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.WidgetSettings', but it was NULL.")
                    // revisionNumber stays nullable, so rows stored without a revision come back
                    // with null.
                    val _tmpRevisionNumber = if (_stmt.isNull(_columnIndexOfRevisionNumber)) null else _stmt.getLong(_columnIndexOfRevisionNumber).toInt()
                    results.add(
                        Widget(
                            _tmpId, _tmpParentId, _tmpParentType, _tmpType, _tmpKey, _tmpSlot, _tmpPriority,
                            _tmpSettings, _tmpRevisionNumber
                        )
                    )
                }
                results
            } finally {
                _stmt.close()
            }
        }
        19 -> {
            val dao = first as WikiArticleDaoImpl
            val likeCountResponse = second as LikeCountResponse
            val id = third as String
            val _connection = p0 as I4.a_2
            // In this table the column is named likeCount, not likeCountResponse as in the
            // comment, file and news updates.
            val _stmt = _connection.m0("UPDATE wiki_articles SET likeCount = ? WHERE id = ?")
            try {
                val _tmp = dao.converters.fromLikeCountResponse(likeCountResponse)
                if (_tmp == null) {
                    _stmt.h(1)
                } else {
                    _stmt.p(1, _tmp)
                }
                _stmt.p(2, id)
                _stmt.j0()
                J2.a_2.p(_connection)
            } finally {
                _stmt.close()
            }
        }
        20 -> {
            val view = first as app.news.BlogArticleFragment
            val target = second as SocialComponents2
            val actionViews = third as List<View>
            val reaction = p0 as SocialReaction

            // The reaction is toggled only when an article is loaded. The animation below runs
            // either way.
            val article = view.articleState?.article
            if (article != null) {
                val viewModel = view.viewModel
                // The fourth argument is true when likedBySender is not true, which includes a
                // null result from likeCount.d(). So tapping an item the sender has not liked asks
                // for a like. A reaction without a type falls back to "LIKE".
                viewModel.toggleReaction(
                    TargetTypeEnum.BLOG_ARTICLE,
                    view.articleState?.article?.id ?: "",
                    view.session.userId(),
                    view.viewModel.likeCount.d()?.likedBySender != true,
                    reaction.reactionType ?: "LIKE",
                    article
                )
            }
            // The animation reads likeCount.d() again after toggleReaction instead of reusing the
            // earlier value, so it sees whatever that call left in place.
            J.ButtonAnimator.animateReaction(
                target.context,
                view.viewModel.likeCount.d()?.likedBySender != true,
                reaction.reactionType,
                target.binding.likeCount,
                actionViews,
                112
            )
            Unit
        }
        // The captured values and the string argument are passed straight through, and the call's
        // result is this branch's result.
        21 -> HttpCacheKt.a(
            first as Bc.i_2,
            second as Function1<Any?, Any?>,
            third as Function1<Any?, Any?>,
            p0 as String
        )
        22 -> {
            val unreadInfo = first as Qa.UnreadCountRepository
            val userId = second as String
            val sourceId = third as String
            val unreadCount = p0 as UnreadCount
            val counts = (unreadInfo.dao as UnreadCountDao).observeUnreadCount(userId, sourceId)
            // ObservableTake with a count of 1 keeps only the first unread count emitted for this
            // user and source. The update therefore acts on one snapshot, not on every later
            // change.
            val distinct = ObservableTake(counts, 1)
            // The update receives the new count along with the same user and source ids used for
            // the lookup.
            val update = B6.UnreadCountLambda(unreadCount, unreadInfo, userId, sourceId)
            distinct.f(g4.RxAdapters(update, 26), Int.MAX_VALUE)
        }
        23 -> {
            val options = first as List<*>
            val callbacks = second as app.belrorel.FilterCallbacks
            val onClick = third as be.a_2
            val scope = p0 as z0.d_2
            // Keeps the options whose selected flag is set, in their original order. With none
            // selected, the size passed on is 0.
            val selected = ArrayList<Any?>()
            for (option in options) {
                // Every element must be a FilterOption, or the loop throws a ClassCastException
                // partway through.
                if ((option as app.belrorel.FilterOption).selected) {
                    selected.add(option)
                }
            }
            val size = selected.size
            val contentType = m7.ItemLambdas(m7.DefaultContentType.INSTANCE, selected, 0)
            val content = R6.FilterChipContent(selected, callbacks, onClick)
            // The same selected list feeds both the content-type lambda and the chip content, and
            // its size is the first argument.
            scope.b(size, null, contentType, T0.c_2(true, -632812321, content))
            Unit
        }
        24 -> {
            val entries = first as W0.r_2<m4.e_2>
            val entry = second as m4.e_2
            val navigator = third as n4.p_2
            // The entry is added to entries before V0.f_2 receives the same list together with the
            // navigator and the entry.
            entries.add(entry)
            V0.f_2(1, navigator, entry, entries)
        }
        25 -> {
            val itemView = first as app.timeline2.TimelineItemView
            val item = second as TimelineItem
            val callbacks = third as app.chat.TimelineCallbacks
            val event = p0 as TimelineEvent
            val itemId = item.id
            val composeView = itemView.binding.header.composeView
            // The header content is set before the text line is built, and it receives the same
            // item, event and callbacks as bindText.
            val content = Q6.TimelineComposables(itemId, item, itemView, callbacks, event, true, 2)
            composeView.setContent(T0.c_2(true, 477668740, content))
            val recipients = item.recipients
            val builder: SpannableStringBuilder?
            if (recipients != null) {
                val displayName = item.author.displayName
                val strings = itemView.strings
                item.data?.content
                val action = app.kudos.TimelineTexts.describeEvent(strings, event)
                val names = app.kudos.TimelineTexts.joinNames(recipients)
                // Bold author name, followed by the action and the recipients.
                builder = itemView.markdownRenderer.render("**$displayName** $action $names")
            } else {
                // Without recipients, bindText receives null as the text.
                builder = null
            }
            itemView.bindText(builder, item, callbacks)
            Unit
        }
        26 -> {
            val fragment = first as app.timeline.details.TimelineDetailFragment
            val item = second as TimelineItem
            val viewModel = third as app.timeline.details.TimelineDetailViewModel
            val event = p0 as TimelineEvent
            val composeView = fragment.binding.timelineItem.header.composeView
            // The header content gets the fragment, item, view model and event. This branch does
            // not build a text line.
            val content = I6.ComposableLambdas(fragment, item, viewModel, event, 9)
            composeView.setContent(T0.c_2(true, 257322336, content))
            Unit
        }
        27 -> {
            val vm = first as WikiArticleFragment
            val target = second as SocialComponents2
            val actionViews = third as List<View>
            val reaction = p0 as SocialReaction

            // Unlike the blog branch, the last argument here is the sender's current reaction from
            // likeCount, not the article.
            if (vm.article != null) {
                val viewModel = vm.viewModel
                viewModel.toggleReaction(
                    TargetTypeEnum.WIKI_ARTICLE,
                    vm.article?.id ?: "",
                    vm.session.userId(),
                    vm.viewModel.likeCount.d()?.likedBySender != true,
                    reaction.reactionType ?: "LIKE",
                    vm.viewModel.likeCount.d()?.senderReaction
                )
            }
            // As in the blog branch, the animation runs even when no article is loaded, and it
            // reads likeCount.d() again after the toggle call.
            J.ButtonAnimator.animateReaction(
                target.context,
                vm.viewModel.likeCount.d()?.likedBySender != true,
                reaction.reactionType,
                target.binding.likeCount,
                actionViews,
                112
            )
            Unit
        }
        else -> {
            // Every caseIndex not listed above, including negative values, lands here and builds a
            // message bubble from the adapter, context and image loader.
            val adapter = first as app.chat2.ChatAdapter
            val context = second as Context
            val imageLoader = third as v8.d_2
            // Avatar clicks on the bubble go to the adapter's onAvatarClicked.
            val bubble = C8.MessageBubbleView(context, adapter::onAvatarClicked, A6.LinkLambdas(16), imageLoader)
            // Inflating with attachToParent set to true adds the content views to
            // bubble.messageBubble right away. The binding is then stored on the bubble.
            val binding = MessageBubbleContentBinding.inflate(LayoutInflater.from(context), bubble.messageBubble, true)
            bubble.contentBinding = binding
            // The returned bubble holds ChatMessage.EMPTY and BubbleStyle.DEFAULT.
            bubble.message = app.model2.ChatMessage.EMPTY
            bubble.grouping = app.sync.BubbleStyle.DEFAULT
            bubble
        }
    }
}
