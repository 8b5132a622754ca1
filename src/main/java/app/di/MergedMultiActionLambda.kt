/*
 * Runs one of many unrelated actions chosen by an integer id fixed at construction: invoke casts
 * the stored receiver and its single argument p to the types that id's branch expects, does the
 * work and returns the branch's result or Unit. The branches cover Koin setup, view text and
 * visibility updates, SQLite reads that map rows into analytics, attachment, message and timeline
 * entities, Ktor client plumbing, coroutine cancellation, type-projection rendering, sender
 * comparison, translation merging, back-stack route lookup, paging signals and timeline mention
 * resolution. Branches share no state beyond the receiver, and any id without its own case, such
 * as 0 or 17, runs the final timeline branch.
 */
package app.di

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import app.callbacks.ChannelMemberOrPageViewHolder
import app.chat.TimelineUIListItem
import app.chat.ui.SpanHolder
import app.contacts.picker.SelectedContactsDataSource
import app.databinding.ChannelMemberItemBinding
import app.databinding.ImageTextBinding
import app.databinding.ProfileLayoutBinding
import app.model2.AnalyticsEntity
import app.model2.Attachment
import app.model2.AttachmentUpload
import app.model2.Contact
import app.model2.FileUpload
import app.model2.Message2
import app.model2.MessageAttachmentUpload
import app.model2.Notification2
import app.model2.SyncingState
import app.model2.TimelineItem
import app.notification.NotificationUIListItem
import app.notification.NotificationViewModel
import app.persistence.AnalyticsDao
import app.persistence.MessageAttachmentDao
import app.persistence.TimelineItemRelationDao
import app.news.PodcastUiState
import app.belrorel.SenderItem
import app.timeline2.TimelineCreateItemViewHolder
import app.timeline2.TimelineViewModel
import app.translations.TranslationLoader
import app.util.MentionUtils
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.KoinInitializer
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.NotificationType
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.TranslationResponse
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.plugins.auth.providers.BasicAuthConfig
import io.ktor.client.plugins.auth.providers.DigestAuthProvider
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.c
import io.ktor.client.plugins.logging.g
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.util.cio.a
import io.ktor.utils.io.ByteReadChannel
import java.io.Closeable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import com.quaranix.messenger.android.koinModules

/**
 * The kinds of MultiActionLambda that no file creates (R8-merged lambda split); MultiActionLambda
 * keeps the created ones (0, 2, 7, 9).
 *
 * A single Function1 that dispatches on actionId. Each branch casts receiver and the argument p to
 * the exact types it expects, so a mismatched pair fails with ClassCastException at the first
 * cast. Branches that only cause side effects return Unit.
 */
class MergedMultiActionLambda(
    val receiver: Any?,
    val actionId: Int
) : Function1<Any?, Any?> {

    /**
     * Pins actionId to 5, the query for messages that are still sending, so this receiver can only
     * run that branch.
     */
    constructor(messageDao: AnalyticsDao) : this(messageDao, 5)

    /**
     * Pins actionId to 21, the back stack route lookup. navOptions is accepted but never stored,
     * so it has no effect on the result.
     */
    constructor(navigator: app.home.lambda.C_2, navOptions: m4.z_2?) : this(navigator, 21)

    /**
     * p is the single argument the caller passes. Its type depends on actionId, as listed in each
     * branch.
     */
    override fun invoke(p: Any?): Any? {
        // Each case ends in its own return, so nothing falls through and the value of the when
        // itself is never used. The ids are the only link between a creator and its branch, so
        // renumbering a case breaks every creator that passes that id.
        when (actionId) {
            1 -> {
                // The initializer only supplies a context. Every change is made to the
                // KoinApplication passed in p, and Unit is returned.
                val self = receiver as KoinInitializer
                val koinApplication = p as KoinApplication
                // The modules of the shared graph are registered, so Koin lookups find their
                // definitions.
                koinApplication.modules(koinModules())
                // context is nullable here. The module list is registered first either way, so
                // module definitions are present even when no Android context gets bound below.
                val context = self.context
                // The Android context is bound only when both the context and its application
                // context are present. Otherwise Koin starts without androidContext, and
                // definitions that need it fail when they are resolved.
                if (context != null) {
                    val androidContext = context.applicationContext
                    if (androidContext != null) {
                        koinApplication.androidContext(androidContext)
                    }
                }
                return Unit
            }
            2 -> {
                // Writes p into the binding's title. p may be null, since it is cast to String?,
                // and no other view of the binding is touched.
                val self = receiver as ImageTextBinding
                self.title.text = p as String?
                return Unit
            }
            3 -> {
                // Branch 3 returns every analytics event not yet sent. p must be an open
                // SQLiteConnection, and the statement is prepared on it directly.
                val self = receiver as AnalyticsDao
                // Only rows with sentToServer = 0 are selected. The list is empty when every event
                // has been sent.
                val roomStatement = (p as SQLiteConnection).prepare("SELECT * FROM analytics_data WHERE sentToServer = 0")
                try {
                    // Each column position is looked up by name once before stepping, so the
                    // mapping does not depend on the order SELECT * yields. A missing column
                    // throws here, before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(roomStatement, "id")
                    val _columnIndexOfEventTime = getColumnIndexOrThrow(roomStatement, "eventTime")
                    val _columnIndexOfFrom = getColumnIndexOrThrow(roomStatement, "from")
                    val _columnIndexOfTo = getColumnIndexOrThrow(roomStatement, "to")
                    val _columnIndexOfEventType = getColumnIndexOrThrow(roomStatement, "eventType")
                    val _columnIndexOfContext = getColumnIndexOrThrow(roomStatement, "context")
                    val _columnIndexOfSentToServer = getColumnIndexOrThrow(roomStatement, "sentToServer")
                    val _columnIndexOfSession = getColumnIndexOrThrow(roomStatement, "session")
                    val _columnIndexOfSentToServerDate = getColumnIndexOrThrow(roomStatement, "sentToServerDate")
                    // Rows are appended in the order SQLite steps through them. The query has no
                    // ORDER BY, so that order is not fixed.
                    val _result = ArrayList<AnalyticsEntity>()
                    // The finally block closes the statement on every path, including when a
                    // column is missing or an enum value is unknown.
                    while (roomStatement.step()) {
                        val _item: AnalyticsEntity
                        val _tmpId: String
                        // id is read with getText and no NULL check, so the column is treated as
                        // required. session, further down, is handled the same way.
                        _tmpId = roomStatement.getText(_columnIndexOfId)
                        val _tmpEventTime: Long
                        // eventTime, from and to are read as 64-bit integers without NULL checks.
                        _tmpEventTime = roomStatement.getLong(_columnIndexOfEventTime)
                        val _tmpFrom: Long
                        _tmpFrom = roomStatement.getLong(_columnIndexOfFrom)
                        val _tmpTo: Long
                        _tmpTo = roomStatement.getLong(_columnIndexOfTo)
                        val _tmpEventType: AnalyticsEventType
                        val _tmp: String? = roomStatement.getText(_columnIndexOfEventType)
                        // A null or unrecognised eventType does not throw. It falls back to
                        // TIMELINE_ITEM, so corrupt rows are counted as that type.
                        _tmpEventType = if (_tmp != null) {
                            try {
                                AnalyticsEventType.valueOf(_tmp)
                            } catch (_: Exception) {
                                AnalyticsEventType.TIMELINE_ITEM
                            }
                        } else {
                            AnalyticsEventType.TIMELINE_ITEM
                        }
                        val _tmpContext: AnalyticsContextType?
                        _tmpContext = if (roomStatement.isNull(_columnIndexOfContext)) {
                            null
                        } else {
                            val _tmp_1: String = roomStatement.getText(_columnIndexOfContext)
                            // Unlike eventType above, an unrecognised context value throws
                            // IllegalArgumentException and aborts the whole list, while a NULL
                            // context stays null. Only STANDALONE and STREAM are accepted.
                            when (_tmp_1) {
                                "STANDALONE" -> AnalyticsContextType.STANDALONE
                                "STREAM" -> AnalyticsContextType.STREAM
                                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_tmp_1}")
                            }
                        }
                        val _tmpSentToServer: Boolean
                        // Booleans are stored as integers. Any non-zero value reads as true, for
                        // example 2 gives true and 0 gives false.
                        _tmpSentToServer = roomStatement.getLong(_columnIndexOfSentToServer).toInt() != 0
                        val _tmpSession: String
                        _tmpSession = roomStatement.getText(_columnIndexOfSession)
                        val _tmpSentToServerDate: Long
                        // sentToServerDate is read without a NULL check, as a plain Long.
                        _tmpSentToServerDate = roomStatement.getLong(_columnIndexOfSentToServerDate)
                        // Values reach the entity constructor by position: id, eventTime, from,
                        // to, eventType, context, sentToServer, session, sentToServerDate. Several
                        // neighbours share a type (from and to are both Long), so reordering
                        // either side compiles and silently swaps fields.
                        _item = AnalyticsEntity(_tmpId,_tmpEventTime,_tmpFrom,_tmpTo,_tmpEventType,_tmpContext,_tmpSentToServer,_tmpSession,_tmpSentToServerDate)
                        _result.add(_item)
                    }
                    // An empty table, or one where every event has been sent, returns an empty
                    // list, never null.
                    return _result
                } finally {
                    roomStatement.close()
                }
            }
            4 -> {
                // Branch 4 maps every attachment with a local file into Attachment objects. The
                // receiver is needed for its converters, which turn stored text into the
                // content-type and storage values.
                val self = receiver as TimelineItemRelationDao
                // Only attachments with a local file are returned, because rows where localUri is
                // NULL are filtered out in SQL.
                val roomStatement = (p as SQLiteConnection).prepare("SELECT * FROM attachment WHERE localUri IS NOT NULL")
                try {
                    // Nineteen columns are resolved by name before stepping. Any column the table
                    // lacks throws before rows are read.
                    val _columnIndexOfId = getColumnIndexOrThrow(roomStatement, "id")
                    val _columnIndexOfServerId = getColumnIndexOrThrow(roomStatement, "serverId")
                    val _columnIndexOfChannelId = getColumnIndexOrThrow(roomStatement, "channelId")
                    val _columnIndexOfName = getColumnIndexOrThrow(roomStatement, "name")
                    val _columnIndexOfOriginalMimeType = getColumnIndexOrThrow(roomStatement, "originalMimeType")
                    val _columnIndexOfContentType = getColumnIndexOrThrow(roomStatement, "contentType")
                    val _columnIndexOfLength = getColumnIndexOrThrow(roomStatement, "length")
                    val _columnIndexOfCreated = getColumnIndexOrThrow(roomStatement, "created")
                    val _columnIndexOfModified = getColumnIndexOrThrow(roomStatement, "modified")
                    val _columnIndexOfDownloadUrl = getColumnIndexOrThrow(roomStatement, "downloadUrl")
                    val _columnIndexOfLocalUri = getColumnIndexOrThrow(roomStatement, "localUri")
                    val _columnIndexOfFileId = getColumnIndexOrThrow(roomStatement, "fileId")
                    val _columnIndexOfStorage = getColumnIndexOrThrow(roomStatement, "storage")
                    val _columnIndexOfStorageAvailable = getColumnIndexOrThrow(roomStatement, "storageAvailable")
                    val _columnIndexOfWebViewLink = getColumnIndexOrThrow(roomStatement, "webViewLink")
                    val _columnIndexOfWidth = getColumnIndexOrThrow(roomStatement, "width")
                    val _columnIndexOfHeight = getColumnIndexOrThrow(roomStatement, "height")
                    val _columnIndexOfDisplayName = getColumnIndexOrThrow(roomStatement, "displayName")
                    val _columnIndexOfOrientation = getColumnIndexOrThrow(roomStatement, "orientation")
                    val _result = ArrayList<Attachment>()
                    while (roomStatement.step()) {
                        val _item: Attachment
                        val _tmpId: String
                        // id and channelId are read without NULL checks and so are required. Every
                        // other attachment column is nullable and checked with isNull first.
                        _tmpId = roomStatement.getText(_columnIndexOfId)
                        val _tmpServerId: String?
                        if (roomStatement.isNull(_columnIndexOfServerId)) {
                            _tmpServerId = null
                        } else {
                            _tmpServerId = roomStatement.getText(_columnIndexOfServerId)
                        }
                        val _tmpChannelId: String
                        _tmpChannelId = roomStatement.getText(_columnIndexOfChannelId)
                        val _tmpName: String?
                        if (roomStatement.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = roomStatement.getText(_columnIndexOfName)
                        }
                        val _tmpOriginalMimeType: String?
                        if (roomStatement.isNull(_columnIndexOfOriginalMimeType)) {
                            _tmpOriginalMimeType = null
                        } else {
                            _tmpOriginalMimeType = roomStatement.getText(_columnIndexOfOriginalMimeType)
                        }
                        val _tmp: String?
                        if (roomStatement.isNull(_columnIndexOfContentType)) {
                            _tmp = null
                        } else {
                            _tmp = roomStatement.getText(_columnIndexOfContentType)
                        }
                        val _tmpContentType: AttachmentType?
                        _tmpContentType = self.converters.toAttachmentType(_tmp)
                        val _tmpLength: Long?
                        if (roomStatement.isNull(_columnIndexOfLength)) {
                            _tmpLength = null
                        } else {
                            _tmpLength = roomStatement.getLong(_columnIndexOfLength)
                        }
                        val _tmpCreated: Long?
                        if (roomStatement.isNull(_columnIndexOfCreated)) {
                            _tmpCreated = null
                        } else {
                            _tmpCreated = roomStatement.getLong(_columnIndexOfCreated)
                        }
                        val _tmpModified: Long?
                        if (roomStatement.isNull(_columnIndexOfModified)) {
                            _tmpModified = null
                        } else {
                            _tmpModified = roomStatement.getLong(_columnIndexOfModified)
                        }
                        val _tmpDownloadUrl: String?
                        if (roomStatement.isNull(_columnIndexOfDownloadUrl)) {
                            _tmpDownloadUrl = null
                        } else {
                            _tmpDownloadUrl = roomStatement.getText(_columnIndexOfDownloadUrl)
                        }
                        val _tmpLocalUri: String?
                        if (roomStatement.isNull(_columnIndexOfLocalUri)) {
                            _tmpLocalUri = null
                        } else {
                            // localUri is read with a NULL check, but the WHERE clause already
                            // excludes NULL, so every returned Attachment carries a non-null
                            // localUri.
                            _tmpLocalUri = roomStatement.getText(_columnIndexOfLocalUri)
                        }
                        val _tmpFileId: String?
                        if (roomStatement.isNull(_columnIndexOfFileId)) {
                            _tmpFileId = null
                        } else {
                            _tmpFileId = roomStatement.getText(_columnIndexOfFileId)
                        }
                        val _tmp_1: String?
                        if (roomStatement.isNull(_columnIndexOfStorage)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = roomStatement.getText(_columnIndexOfStorage)
                        }
                        val _tmpStorage: AttachmentStorage?
                        _tmpStorage = self.converters.toAttachmentStorage(_tmp_1)
                        val _tmpStorageAvailable: Boolean?
                        if (roomStatement.isNull(_columnIndexOfStorageAvailable)) {
                            _tmpStorageAvailable = null
                        } else {
                            // The column is nullable, so a NULL here stays null rather than
                            // becoming false.
                            _tmpStorageAvailable = roomStatement.getLong(_columnIndexOfStorageAvailable).toInt() != 0
                        }
                        val _tmpWebViewLink: String?
                        if (roomStatement.isNull(_columnIndexOfWebViewLink)) {
                            _tmpWebViewLink = null
                        } else {
                            _tmpWebViewLink = roomStatement.getText(_columnIndexOfWebViewLink)
                        }
                        val _tmpWidth: Int?
                        if (roomStatement.isNull(_columnIndexOfWidth)) {
                            _tmpWidth = null
                        } else {
                            // The stored 64-bit value is narrowed with toInt(), so a value above
                            // Int.MAX_VALUE would wrap around.
                            _tmpWidth = roomStatement.getLong(_columnIndexOfWidth).toInt()
                        }
                        val _tmpHeight: Int?
                        if (roomStatement.isNull(_columnIndexOfHeight)) {
                            _tmpHeight = null
                        } else {
                            // Height is narrowed to Int in the same way as width.
                            _tmpHeight = roomStatement.getLong(_columnIndexOfHeight).toInt()
                        }
                        val _tmpDisplayName: String?
                        if (roomStatement.isNull(_columnIndexOfDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = roomStatement.getText(_columnIndexOfDisplayName)
                        }
                        val _tmpOrientation: Int?
                        if (roomStatement.isNull(_columnIndexOfOrientation)) {
                            _tmpOrientation = null
                        } else {
                            // Orientation is narrowed to Int in the same way as width and height.
                            _tmpOrientation = roomStatement.getLong(_columnIndexOfOrientation).toInt()
                        }
                        // Nineteen values are passed by position in the column order above.
                        // Neighbours such as created and modified, or width and height, share a
                        // type, so a reordering would compile and swap them.
                        _item = Attachment(_tmpId,_tmpServerId,_tmpChannelId,_tmpName,_tmpOriginalMimeType,_tmpContentType,_tmpLength,_tmpCreated,_tmpModified,_tmpDownloadUrl,_tmpLocalUri,_tmpFileId,_tmpStorage,_tmpStorageAvailable,_tmpWebViewLink,_tmpWidth,_tmpHeight,_tmpDisplayName,_tmpOrientation)
                        _result.add(_item)
                    }
                    // Rows come back in SQLite's step order, which is unspecified without ORDER
                    // BY. No matching rows gives an empty list.
                    return _result
                } finally {
                    roomStatement.close()
                }
            }
            5 -> {
                // Branch 5 loads each sending message together with its optional attachment upload
                // and file upload rows. The receiver supplies the converters for the upload state.
                val self = receiver as AnalyticsDao
                // The column order in this SELECT fixes the hard-coded indexes 0 to 25 below.
                // Adding, removing or reordering a column shifts every index after it.
                val _sql = "SELECT message.id AS message_id, message.serverId AS message_serverId, message.channelId AS message_channelId, message.message AS message_message, message.notificationType AS message_notificationType, message.notificationArg1 AS message_notificationArg1, message.notificationArg2 AS message_notificationArg2, message.created AS message_created, message.contact AS message_contact, message.updatedId AS message_updatedId, message.syncingState AS message_syncingState, message.hasAttachments AS message_hasAttachments, message.deleted AS message_deleted," +
                        "attachment_upload.id AS attachment_upload_id,attachment_upload.attachmentId AS attachment_upload_attachmentId,attachment_upload.channelId AS attachment_upload_channelId," +
                        "file_upload.id AS file_upload_id,file_upload.serverUid AS file_upload_serverUid,file_upload.localUri AS file_upload_localUri,file_upload.filename AS file_upload_filename,file_upload.contentType AS file_upload_contentType,file_upload.length AS file_upload_length,file_upload.created AS file_upload_created,file_upload.uploaded AS file_upload_uploaded, file_upload.uploadState AS file_upload_uploadState, file_upload.sendOriginalFile AS file_upload_sendOriginalFile " +
                        " FROM message LEFT JOIN message_attachment ON (message.id = message_attachment.messageId) LEFT JOIN attachment_upload ON (message_attachment.attachmentId = attachment_upload.attachmentId) LEFT JOIN file_upload ON (attachment_upload.id = file_upload.id) WHERE message.syncingState = ?"
                // The statement is prepared outside the try, so a failed prepare leaves nothing to
                // close. Binding and reading happen inside the try and always reach close.
                val _statement = (p as SQLiteConnection).prepare(_sql)
                try {
                    // Bind positions count from 1, whereas the column indexes below count from 0.
                    var _argIndex = 1
                    // The single ? placeholder is bound to the SENDING name, so only messages in
                    // that state are returned.
                    _statement.bindText(_argIndex, SyncingState.SENDING.name)
                    // Indexes 0 to 12 are the thirteen message columns, 13 to 15 the
                    // attachment_upload columns and 16 to 25 the file_upload columns, in the order
                    // of the aliases in the SELECT.
                    val _columnIndexOfId = 0
                    val _columnIndexOfServerId = 1
                    val _columnIndexOfChannelId = 2
                    val _columnIndexOfMessage = 3
                    val _columnIndexOfNotificationType = 4
                    val _columnIndexOfNotificationArg1 = 5
                    val _columnIndexOfNotificationArg2 = 6
                    val _columnIndexOfCreated = 7
                    val _columnIndexOfContact = 8
                    val _columnIndexOfUpdatedId = 9
                    val _columnIndexOfSyncingState = 10
                    val _columnIndexOfHasAttachments = 11
                    val _columnIndexOfDeleted = 12
                    val _columnIndexOfId_1 = 13
                    val _columnIndexOfAttachmentId = 14
                    val _columnIndexOfChannelId_1 = 15
                    val _columnIndexOfId_2 = 16
                    val _columnIndexOfServerUid = 17
                    val _columnIndexOfLocalUri = 18
                    val _columnIndexOfFilename = 19
                    val _columnIndexOfContentType = 20
                    val _columnIndexOfLength = 21
                    val _columnIndexOfCreated_1 = 22
                    val _columnIndexOfUploaded = 23
                    val _columnIndexOfUploadState = 24
                    val _columnIndexOfSendOriginalFile = 25
                    val _result = ArrayList<MessageAttachmentUpload>()
                    // The LEFT JOINs give one row per attachment link, so a message with several
                    // attachments appears several times in the result.
                    while (_statement.step()) {
                        val _item: MessageAttachmentUpload
                        val _tmpMsg: Message2
                        val _tmpId: String
                        // The message id, and channelId below, are read without NULL checks and
                        // are required.
                        _tmpId = _statement.getText(_columnIndexOfId)
                        val _tmpServerId: String?
                        if (_statement.isNull(_columnIndexOfServerId)) {
                            _tmpServerId = null
                        } else {
                            _tmpServerId = _statement.getText(_columnIndexOfServerId)
                        }
                        val _tmpChannelId: String
                        _tmpChannelId = _statement.getText(_columnIndexOfChannelId)
                        val _tmpMessage: String?
                        if (_statement.isNull(_columnIndexOfMessage)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = _statement.getText(_columnIndexOfMessage)
                        }
                        val _tmp: String?
                        if (_statement.isNull(_columnIndexOfNotificationType)) {
                            _tmp = null
                        } else {
                            _tmp = _statement.getText(_columnIndexOfNotificationType)
                        }
                        val _tmpNotificationType: NotificationType?
                        _tmpNotificationType = if (_tmp != null) {
                            // A non-null notificationType text is mapped by
                            // NotificationType.Companion.fromType. A NULL column gives a null type
                            // without calling it.
                            NotificationType.Companion.fromType(_tmp)
                        } else {
                            null
                        }
                        val _tmpNotificationArg1: String?
                        if (_statement.isNull(_columnIndexOfNotificationArg1)) {
                            _tmpNotificationArg1 = null
                        } else {
                            _tmpNotificationArg1 = _statement.getText(_columnIndexOfNotificationArg1)
                        }
                        val _tmpNotificationArg2: String?
                        if (_statement.isNull(_columnIndexOfNotificationArg2)) {
                            _tmpNotificationArg2 = null
                        } else {
                            _tmpNotificationArg2 = _statement.getText(_columnIndexOfNotificationArg2)
                        }
                        val _tmpCreated: Long
                        // created and, further down, updatedId are read without NULL checks, so
                        // both columns are required.
                        _tmpCreated = _statement.getLong(_columnIndexOfCreated)
                        val _tmpContact: String?
                        if (_statement.isNull(_columnIndexOfContact)) {
                            _tmpContact = null
                        } else {
                            _tmpContact = _statement.getText(_columnIndexOfContact)
                        }
                        val _tmpUpdatedId: Long
                        _tmpUpdatedId = _statement.getLong(_columnIndexOfUpdatedId)
                        val _tmp_1: String?
                        _tmp_1 = _statement.getText(_columnIndexOfSyncingState)
                        val _tmpSyncingState: SyncingState
                        // The single placeholder is bound to SENDING, so every row returned holds
                        // that name and valueOf gives SyncingState.SENDING. A null value throws
                        // IllegalStateException instead.
                        _tmpSyncingState = (if (_tmp_1 != null) SyncingState.valueOf(_tmp_1) else null)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.SyncingState', but it was NULL.")
                        val _tmpHasAttachments: Boolean?
                        val _tmp_2: Int?
                        if (_statement.isNull(_columnIndexOfHasAttachments)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _statement.getLong(_columnIndexOfHasAttachments).toInt()
                        }
                        // A NULL hasAttachments stays null. Otherwise 0 becomes false and any
                        // other value becomes true.
                        _tmpHasAttachments = if (_tmp_2 == null) null else _tmp_2 != 0
                        val _tmpDeleted: Boolean
                        // deleted is required, and any non-zero value reads as true.
                        _tmpDeleted = _statement.getLong(_columnIndexOfDeleted).toInt() != 0
                        _tmpMsg = Message2(_tmpId,_tmpServerId,_tmpChannelId,_tmpMessage,_tmpNotificationType,_tmpNotificationArg1,_tmpNotificationArg2,_tmpCreated,_tmpContact,_tmpUpdatedId,_tmpSyncingState,_tmpHasAttachments,_tmpDeleted)
                        val _tmpAttachmentUpload: AttachmentUpload?
                        if (_statement.isNull(_columnIndexOfId_1) && _statement.isNull(_columnIndexOfAttachmentId) && _statement.isNull(_columnIndexOfChannelId_1)) {
                            _tmpAttachmentUpload = null
                        } else {
                            val _tmpId_1: String
                            _tmpId_1 = _statement.getText(_columnIndexOfId_1)
                            val _tmpAttachmentId: String?
                            if (_statement.isNull(_columnIndexOfAttachmentId)) {
                                _tmpAttachmentId = null
                            } else {
                                _tmpAttachmentId = _statement.getText(_columnIndexOfAttachmentId)
                            }
                            val _tmpChannelId_1: String
                            _tmpChannelId_1 = _statement.getText(_columnIndexOfChannelId_1)
                            _tmpAttachmentUpload = AttachmentUpload(_tmpId_1,_tmpAttachmentId,_tmpChannelId_1)
                        }
                        val _tmpFile: FileUpload?
                        if (_statement.isNull(_columnIndexOfId_2) && _statement.isNull(_columnIndexOfServerUid) && _statement.isNull(_columnIndexOfLocalUri) && _statement.isNull(_columnIndexOfFilename) && _statement.isNull(_columnIndexOfContentType) && _statement.isNull(_columnIndexOfLength) && _statement.isNull(_columnIndexOfCreated_1) && _statement.isNull(_columnIndexOfUploaded) && _statement.isNull(_columnIndexOfUploadState) && _statement.isNull(_columnIndexOfSendOriginalFile)) {
                            _tmpFile = null
                        } else {
                            val _tmpId_2: String
                            _tmpId_2 = _statement.getText(_columnIndexOfId_2)
                            val _tmpServerUid: String?
                            if (_statement.isNull(_columnIndexOfServerUid)) {
                                _tmpServerUid = null
                            } else {
                                _tmpServerUid = _statement.getText(_columnIndexOfServerUid)
                            }
                            val _tmpLocalUri: String
                            // Inside a present file upload, localUri and created are read without
                            // NULL checks and are required.
                            _tmpLocalUri = _statement.getText(_columnIndexOfLocalUri)
                            val _tmpFilename: String?
                            if (_statement.isNull(_columnIndexOfFilename)) {
                                _tmpFilename = null
                            } else {
                                _tmpFilename = _statement.getText(_columnIndexOfFilename)
                            }
                            val _tmpContentType: String?
                            if (_statement.isNull(_columnIndexOfContentType)) {
                                _tmpContentType = null
                            } else {
                                _tmpContentType = _statement.getText(_columnIndexOfContentType)
                            }
                            val _tmpLength: Long?
                            if (_statement.isNull(_columnIndexOfLength)) {
                                _tmpLength = null
                            } else {
                                _tmpLength = _statement.getLong(_columnIndexOfLength)
                            }
                            val _tmpCreated_1: Long
                            _tmpCreated_1 = _statement.getLong(_columnIndexOfCreated_1)
                            val _tmpUploaded: Long?
                            if (_statement.isNull(_columnIndexOfUploaded)) {
                                _tmpUploaded = null
                            } else {
                                _tmpUploaded = _statement.getLong(_columnIndexOfUploaded)
                            }
                            val _tmpUploadState: String?
                            if (_statement.isNull(_columnIndexOfUploadState)) {
                                _tmpUploadState = null
                            } else {
                                _tmpUploadState = _statement.getText(_columnIndexOfUploadState)
                            }
                            val _tmpUploadState_1: UploadState
                            // uploadState must convert to a non-null value. A missing or unknown
                            // state throws and aborts the whole result list.
                            _tmpUploadState_1 = self.converters.toUploadState(_tmpUploadState) ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.model.UploadState', but it was NULL.")
                            val _tmpSendOriginalFile: Boolean
                            // sendOriginalFile is read as a required boolean, with non-zero
                            // meaning true.
                            _tmpSendOriginalFile = _statement.getLong(_columnIndexOfSendOriginalFile).toInt() != 0
                            _tmpFile = FileUpload(_tmpId_2,_tmpServerUid,_tmpLocalUri,_tmpFilename,_tmpContentType,_tmpLength,_tmpCreated_1,_tmpUploaded,_tmpUploadState_1,_tmpSendOriginalFile)
                        }
                        // Each joined row becomes one entry pairing the message with its upload
                        // and file. A sending message with no attachment gives a single entry
                        // whose upload and file are both null.
                        _item = MessageAttachmentUpload(_tmpMsg,_tmpAttachmentUpload,_tmpFile)
                        _result.add(_item)
                    }
                    // When no message is in the sending state, the result is an empty list.
                    return _result
                } finally {
                    _statement.close()
                }
            }
            6 -> {
                // Branch 6 returns the single newest timeline item. converters is taken once from
                // the receiver and reused for every text-to-object conversion.
                val self = receiver as MessageAttachmentDao
                val converters = self.converters
                // Returns only the newest item by created. Ties are broken by whatever order
                // SQLite returns.
                val sql = "SELECT * FROM timelineItems ORDER BY created DESC LIMIT 1"
                val stmt = (p as SQLiteConnection).prepare(sql)
                try {
                    // All 29 columns are resolved before the first step, so a missing column
                    // throws even when the table is empty.
                    val idxInternalId = getColumnIndexOrThrow(stmt, "internalId")
                    val idxId = getColumnIndexOrThrow(stmt, "id")
                    val idxData = getColumnIndexOrThrow(stmt, "data")
                    val idxTimelineSenderId = getColumnIndexOrThrow(stmt, "timelineSenderId")
                    val idxAuthor = getColumnIndexOrThrow(stmt, "author")
                    val idxRecipient = getColumnIndexOrThrow(stmt, "recipient")
                    val idxItemType = getColumnIndexOrThrow(stmt, "itemType")
                    val idxCreated = getColumnIndexOrThrow(stmt, "created")
                    val idxStickyExpiry = getColumnIndexOrThrow(stmt, "stickyExpiry")
                    val idxRestricted = getColumnIndexOrThrow(stmt, "restricted")
                    val idxUnread = getColumnIndexOrThrow(stmt, "unread")
                    val idxParentPublic = getColumnIndexOrThrow(stmt, "parentPublic")
                    val idxRemoteReference = getColumnIndexOrThrow(stmt, "remoteReference")
                    val idxReportExceeded = getColumnIndexOrThrow(stmt, "reportThresholdExceeded")
                    val idxLikeCountResponse = getColumnIndexOrThrow(stmt, "likeCountResponse")
                    val idxRelevantShareResponse = getColumnIndexOrThrow(stmt, "relevantShareResponse")
                    val idxCommentCount = getColumnIndexOrThrow(stmt, "commentCount")
                    val idxLinkPreviews = getColumnIndexOrThrow(stmt, "linkPreviews")
                    val idxVideoPreviews = getColumnIndexOrThrow(stmt, "videoPreviews")
                    val idxPermissions = getColumnIndexOrThrow(stmt, "permissions")
                    val idxSubscriptionToken = getColumnIndexOrThrow(stmt, "subscriptionToken")
                    val idxArticleId = getColumnIndexOrThrow(stmt, "articleId")
                    val idxSavedBookmark = getColumnIndexOrThrow(stmt, "savedBookmark")
                    val idxBookMarkId = getColumnIndexOrThrow(stmt, "bookMarkId")
                    val idxIsPostConfirmed = getColumnIndexOrThrow(stmt, "isPostConfirmed")
                    val idxStoryTarget = getColumnIndexOrThrow(stmt, "storyTarget")
                    val idxSubscribedForNotificationsn = getColumnIndexOrThrow(stmt, "subscribedForNotifications")
                    val idxIsTranslatable = getColumnIndexOrThrow(stmt, "isTranslatable")
                    val idxPraisedSenders = getColumnIndexOrThrow(stmt, "praisedSenders")
                    // Exactly one row is expected. An empty table raises an error instead of
                    // returning null.
                    return if (stmt.step()) {
                        val item: TimelineItem
                        // The item is created empty and filled field by field, unlike the other
                        // reads, which pass every value to a constructor. A field not assigned
                        // below keeps its default.
                        item = TimelineItem()
                        // internalId is nullable and narrowed from Long to Int.
                        item.internalId = if (stmt.isNull(idxInternalId)) null else stmt.getLong(idxInternalId).toInt()
                        // id, and timelineSenderId below, are read without NULL checks and are
                        // required.
                        item.itemId = stmt.getText(idxId)
                        // Nullable text columns reach their converters as null when the column is
                        // NULL. Each of these converters is therefore called with null rather than
                        // skipped.
                        item.payload = converters.toTimelineData(if (stmt.isNull(idxData)) null else stmt.getText(idxData))
                        item.timelineSenderId = stmt.getText(idxTimelineSenderId)
                        // author is required. If the converter yields null, including for a NULL
                        // column, the read throws.
                        item.author = converters.toSenderItemResponse(if (stmt.isNull(idxAuthor)) null else stmt.getText(idxAuthor)) ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.model.receive.SenderItemResponse', but it was NULL.")
                        // recipient uses the same converter as author but accepts a null result,
                        // so only the author is required.
                        item.recipient = converters.toSenderItemResponse(if (stmt.isNull(idxRecipient)) null else stmt.getText(idxRecipient))
                        // itemType must match an enum name exactly, or valueOf throws.
                        item.itemType = TimelineItemType.valueOf(stmt.getText(idxItemType))
                        // created is required and read as a plain Long.
                        item.created = stmt.getLong(idxCreated)
                        item.stickyExpiry = if (stmt.isNull(idxStickyExpiry)) null else stmt.getLong(idxStickyExpiry)
                        // restricted, unread, parentPublic and reportThresholdExceeded stay null
                        // for a NULL column. Otherwise a non-zero value reads as true.
                        item.restricted = if (stmt.isNull(idxRestricted)) null else stmt.getLong(idxRestricted).toInt() != 0
                        item.unread = if (stmt.isNull(idxUnread)) null else stmt.getLong(idxUnread).toInt() != 0
                        item.parentPublic = if (stmt.isNull(idxParentPublic)) null else stmt.getLong(idxParentPublic).toInt() != 0
                        item.remoteReference = if (stmt.isNull(idxRemoteReference)) null else stmt.getText(idxRemoteReference)
                        item.reportThresholdExceeded = if (stmt.isNull(idxReportExceeded)) null else stmt.getLong(idxReportExceeded).toInt() != 0
                        item.likeCountResponse = converters.toLikeCountResponse(if (stmt.isNull(idxLikeCountResponse)) null else stmt.getText(idxLikeCountResponse))
                        item.relevantShareResponse = converters.toRelevantShareResponse(if (stmt.isNull(idxRelevantShareResponse)) null else stmt.getText(idxRelevantShareResponse))
                        // commentCount is nullable and narrowed to Int.
                        item.commentCount = if (stmt.isNull(idxCommentCount)) null else stmt.getLong(idxCommentCount).toInt()
                        item.linkPreviews = converters.toLinkPreviews(if (stmt.isNull(idxLinkPreviews)) null else stmt.getText(idxLinkPreviews))
                        item.videoPreviews = converters.toVideoPreviews(if (stmt.isNull(idxVideoPreviews)) null else stmt.getText(idxVideoPreviews))
                        item.permissions = converters.toPermissions(if (stmt.isNull(idxPermissions)) null else stmt.getText(idxPermissions))
                        item.subscriptionToken = if (stmt.isNull(idxSubscriptionToken)) null else stmt.getText(idxSubscriptionToken)
                        item.articleId = if (stmt.isNull(idxArticleId)) null else stmt.getText(idxArticleId)
                        // savedBookmark, isPostConfirmed, subscribedForNotifications and
                        // isTranslatable are read without NULL checks. They become plain booleans,
                        // with non-zero meaning true.
                        item.savedBookmark = stmt.getLong(idxSavedBookmark).toInt() != 0
                        item.bookmarkId = if (stmt.isNull(idxBookMarkId)) null else stmt.getText(idxBookMarkId)
                        item.postConfirmed = stmt.getLong(idxIsPostConfirmed).toInt() != 0
                        item.storyTarget = converters.toStoryTarget(if (stmt.isNull(idxStoryTarget)) null else stmt.getText(idxStoryTarget))
                        item.subscribedForNotifications = stmt.getLong(idxSubscribedForNotificationsn).toInt() != 0
                        item.translatable = stmt.getLong(idxIsTranslatable).toInt() != 0
                        item.praisedSenders = converters.toPraisedSenders(if (stmt.isNull(idxPraisedSenders)) null else stmt.getText(idxPraisedSenders))
                        // The filled item is the value of the if-expression, and so the branch's
                        // return value.
                        item
                    } else {
                        // error() throws IllegalStateException with this message, so callers see
                        // an exception rather than null for an empty table.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.quaranix.messenger.android.io.persistence.`data`.TimelineItem>.")
                    }
                } finally {
                    // The statement is closed on every path, including the empty-table error and
                    // any failed conversion.
                    stmt.close()
                }
            }
            7 -> {
                val self = receiver as AboutActivity
                // Sets the about screen's toolbar title from p, which may be null since it is cast
                // to String?.
                self.binding.toolbar.title = p as String?
                return Unit
            }
            8 -> {
                // Shows the play, pause or download indicator depending on the podcast state
                val self = receiver as ProfileLayoutBinding
                // p must be a non-null PodcastUiState. Only its downloading and playing flags are
                // read.
                val uiState = p as PodcastUiState
                // The play button is shown only when the podcast is neither downloading nor
                // playing.
                val isLoadingIdle = !uiState.isDownloadingPodcastFile && !uiState.isPlayingPodcastAudio
                val isLoading = uiState.isDownloadingPodcastFile
                val isPlaying = uiState.isPlayingPodcastAudio
                // Example: downloading true and playing false shows only the progress bar.
                // Downloading false and playing true shows only pause, and both false shows only
                // play.
                self.playButton.visibility = if (isLoadingIdle) View.VISIBLE else View.GONE
                // Pause is shown only while playing and not downloading. Downloading takes
                // priority over playing.
                self.pauseButton.visibility = if (isLoading || !isPlaying) View.GONE else View.VISIBLE
                // Progress is shown only while downloading and not playing. If both flags are
                // true, no indicator is visible.
                self.downloadProgress.visibility = if (!isPlaying && isLoading) View.VISIBLE else View.GONE
                return Unit
            }
            9 -> {
                // The cast of the holder's binding to ChannelMemberItemBinding comes before p is
                // touched. A holder bound to another layout throws ClassCastException without
                // changing the span holder.
                val self = receiver as ChannelMemberOrPageViewHolder
                // The colour is looked up by a resource id from the item binding's context, so it
                // follows that context's theme.
                val color = (self.binding as ChannelMemberItemBinding).inner.context.getColor(2131099675)
                (p as SpanHolder).span = ForegroundColorSpan(color)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from extending onto text inserted at
                // either edge.
                p.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                // p is changed in place and Unit is returned. Each call replaces the span rather
                // than combining it with an earlier one.
                return Unit
            }
            // Branches 10 to 15 only cast the receiver and p and forward them to static helpers,
            // returning whatever those return. The casts are the only contract each of these ids
            // imposes.
            10 -> {
                return BasicAuthConfig.a(receiver as BasicAuthConfig, p as tc.d_2)
            }
            11 -> {
                return DigestAuthProvider.a(receiver as yc.b_2, p as xc.v_2)
            }
            12 -> {
                return c(receiver as ByteReadChannel, p as uc.b_2)
            }
            13 -> {
                return g(receiver as LogLevel, p as ResponseObserverConfig)
            }
            14 -> {
                // p may be null here and in branch 15, since both cast it to Throwable?.
                return DefaultClientSSESession.a(receiver as DefaultClientSSESession, p as Throwable?)
            }
            15 -> {
                return a(receiver as Ld.m_2, p as Throwable?)
            }
            16 -> {
                // Cancels the receiver job without a cause, which also cancels its children. p is
                // ignored, so any argument, including null, is accepted.
                val self = receiver as CompletableJob
                self.cancel()
                return Unit
            }
            18 -> {
                // Renders a type projection such as "*", "in T" or "out T"
                val self = receiver as TypeReference
                // p must be a non-null KTypeProjection.
                val projection = p as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, which is rendered as "*".
                return if (variance != null) {
                    // A TypeReference is rendered through asString(true). Other KType instances
                    // fall back to toString().
                    val typeRepresentation = (projection.type as? TypeReference)?.asString(true) ?: projection.type.toString()
                    // Example: an OUT projection whose type renders as T yields "out T", and an
                    // INVARIANT one yields just "T".
                    when (variance) {
                        KVariance.INVARIANT -> typeRepresentation
                        KVariance.IN -> "in $typeRepresentation"
                        KVariance.OUT -> "out $typeRepresentation"
                    }
                } else {
                    "*"
                }
            }
            19 -> {
                val self = receiver as SenderItem
                // p is cast to a non-null SenderItem, so a null argument throws instead of
                // comparing as false.
                val senderItem = p as SenderItem
                // Two sender items count as equal when the ids of their senders match, whatever
                // their other fields hold.
                return self.sender.id == senderItem.sender.id
            }
            20 -> {
                // Merges the loaded translations into the current ones
                val self = receiver as TranslationLoader
                // For an unsuccessful Retrofit response body() is null, which takes the fallback
                // that keeps only the base key variants.
                val response = p as retrofit2.Response<*>
                @Suppress("UNCHECKED_CAST")
                val list = response.body() as List<TranslationResponse>?
                val map = if (list != null) {
                    // LinkedHashMap keeps insertion order, so the base variants come first. A
                    // fetched key that already exists replaces its value in place without changing
                    // its position.
                    val mutableMap = LinkedHashMap<String, String?>()
                    mutableMap.putAll(self.buildKeyVariants())
                    list.forEach {
                        // Entries whose key is null are skipped, while a null translation is still
                        // stored. Example: base {a=x} and a list [(a,y),(b,null)] give {a=y,
                        // b=null}.
                        it.key?.let { key ->
                            mutableMap.put(key, it.translation)
                        }
                    }
                    mutableMap
                } else {
                    // When the response has no list, only the base variants are used.
                    self.buildKeyVariants()
                }
                // The merged map is handed to this call, and its result is the branch's return
                // value.
                return Xc.h_2.g(map)
            }
            21 -> {
                val self = receiver as app.home.lambda.C_2
                val backStackEntry = p as m4.e_2
                val navDestination: m4.s_2? = backStackEntry.i
                val entryState = backStackEntry.S
                // The result starts as null. It is set only when the entry's destination and the
                // value self.c returns for it are both non-null.
                var routeBackStackEntry: Any? = null
                if (navDestination != null) {
                    // When there is no destination, the result is null and the state is never
                    // read.
                    entryState.a()
                    val routeDestination = self.c(navDestination)
                    if (routeDestination != null) {
                        // When the resolved route destination is the current destination, the same
                        // entry is reused. Otherwise a new entry is built for the route, using the
                        // arguments from the entry state.
                        routeBackStackEntry = if (routeDestination == navDestination) {
                            // Reuse is decided with ==, so the destination type's equals decides
                            // whether the same entry is returned.
                            backStackEntry
                        } else {
                            self.b().b(routeDestination, routeDestination.a(entryState.a()))
                        }
                    }
                }
                return routeBackStackEntry
            }
            22 -> {
                val self = receiver as SelectedContactsDataSource
                // The receiver is pushed into a subject held on ItemPositionalDataSource itself
                // rather than on an instance, so every subscriber of that subject receives this
                // data source. p is ignored.
                ItemPositionalDataSource.dataSourceSubject.onNext(self)
                return Unit
            }
            // p is ignored. The receiver must be an ItemPositionalDataSource, and false is passed
            // to its loadingState.
            23 -> {
                (receiver as ItemPositionalDataSource).loadingState.i(false)
                return Unit
            }
            24 -> {
                // trySend never suspends, and it does not throw when the channel is full or
                // closed. Its result is discarded, so a string that cannot be delivered is
                // dropped.
                @Suppress("UNCHECKED_CAST")
                (receiver as ProducerScope<String>).trySend(p as String)
                return Unit
            }
            25 -> {
                val self = receiver as HttpClient
                // The job is cancelled only on failure. Normal completion, where the cause is
                // null, leaves it running.
                if (p as Throwable? != null) {
                    self.e.cancel()
                }
                return Unit
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val self = receiver as HttpClientPlugin<Any, Any>
                // p must be the HttpClient that the plugin is being installed into.
                val client = p as HttpClient
                // The installed plugin registry is created on first use and then shared through
                // the client attributes.
                val installedPlugins = client.X.computeIfAbsent(PLUGIN_INSTALLED_LIST, io.ktor.util.c_2(2))
                // A config must have been registered for this plugin key beforehand, or the !!
                // throws NullPointerException.
                val config = client.Z.b[self.key]!!
                // The stored config is cast to a receiver lambda on Any and handed to prepare.
                // prepare builds the plugin instance that install then attaches to the client.
                @Suppress("UNCHECKED_CAST")
                val plugin = self.prepare(config as (Any.() -> Unit))
                // The plugin is installed before it is recorded, so an install that throws leaves
                // it out of the installed list.
                self.install(plugin, client)
                installedPlugins.put(self.key, plugin)
                return Unit
            }
            27 -> {
                // The receiver is closed through the Closeable interface. p is ignored and Unit is
                // returned.
                val closeable: Closeable = receiver as rc.d_2
                closeable.close()
                return Unit
            }
            28 -> {
                // Binds p's avatar and name into the view holder's contact header through the
                // holder's image loader. p must be a non-null Contact.
                val self = receiver as TimelineCreateItemViewHolder
                val contact = p as Contact
                val header = self.binding.contactHeader
                self.imageLoader.showContact(contact, header.avatarView, header.nameView)
                return Unit
            }
            else -> {
                // Resolves the mentioned contacts of a timeline item and loads its extra data
                val self = receiver as TimelineViewModel
                // p must be a TimelineUIListItem. The same object is updated in place and
                // returned.
                val timelineUIListItem = p as TimelineUIListItem
                val timelineItem = timelineUIListItem.timelineItem
                // message and the share message are each reached through safe calls. Either may be
                // null when the payload, the share response or its data is absent.
                val message = timelineItem.payload?.message
                val shareMessage = timelineItem.relevantShareResponse?.data?.message
                val mentionList: MutableList<Contact> = ArrayList()
                // Mentions are read from the message and the share message joined by a space. A
                // null part is inserted as the text "null" by the string template.
                val mentions = MentionUtils.extractMentions("$message $shareMessage")
                // Example: the message "hi @a" with a null share message gives the text "hi @a
                // null". Each mention extracted from that text adds exactly one list entry.
                for (mention in mentions) {
                    // findContact is called directly, once per mention, before any coroutine is
                    // started.
                    var contact = self.contactRepository.findContact(mention)
                    if (contact == null) {
                        // A mention with no matching contact gets Contact.EMPTY, so the list stays
                        // in the same order as the mentions.
                        contact = Contact.EMPTY
                    }
                    mentionList.add(contact)
                }
                // mentions is set before either launch, so updateItem and updatePostState both see
                // the resolved list.
                timelineUIListItem.mentions = mentionList
                // The updated item is returned at once. The update runs in viewModelScope and is
                // cancelled when the view model is cleared.
                self.viewModelScope.launch {
                    self.updateItem(timelineUIListItem)
                }
                // Post state is loaded only for POST and STORY_POST items.
                if (timelineUIListItem.timelineItem.itemType == TimelineItemType.POST || timelineUIListItem.timelineItem.itemType == TimelineItemType.STORY_POST) {
                    // This code enforces no ordering between this launch and the updateItem launch
                    // above.
                    self.viewModelScope.launch {
                        self.updatePostState(timelineUIListItem)
                    }
                }
                // The returned object is p itself, already carrying its mentions, while the
                // launched updates may still be running.
                return timelineUIListItem
            }
        }
    }
}
