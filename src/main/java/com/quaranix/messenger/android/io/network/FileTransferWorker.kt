/*
 * A WorkManager coroutine worker that handles one attachment described by its input data. For
 * attachments stored locally, it runs in the foreground under a low-importance notification and
 * downloads the file over HTTPS from the preferences' domain into an "attachments" folder under
 * the cache directory. For other attachments, it fetches the external file metadata and writes the
 * web view link through both attachment DAOs. The notification channel has to exist before a
 * foreground notification is posted, so ensureNotificationChannel runs before setForeground and in
 * getForegroundInfo. doWork returns only success or failure, never retry.
 */
package com.quaranix.messenger.android.io.network

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import app.persistence.AttachmentDao
import app.sync.MimeTypes
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import logging.Logger
import app.model2.Attachment
import okhttp3.OkHttpClient
import okhttp3.Request
import app.chat.AppPreferences
import app.messaging.AttachmentDaoWrapper

class FileTransferWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val sharedPrefsStorage: AppPreferences,
    private val attachmentDaoWrapper: AttachmentDaoWrapper,
    private val genericAttachmentDao: AttachmentDao,
    private val apiInterface: CoyoApiInterface,
    private val mimeTypeGuesser: MimeTypes,
    private val okHttpClient: OkHttpClient
) : CoroutineWorker(context, workerParameters) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        // Missing id or file id values become empty strings, and an empty id fails the work at the
        // check below.
        val id = inputData.getString("key_id") ?: ""
        val fileId = inputData.getString("key_file_id") ?: ""
        val fileServerId = inputData.getString("key_file_server_id")
        val fileName = inputData.getString("key_file_name")
        val fileUrl = inputData.getString("key_file_download_url")
        val fileMimetype = inputData.getString("key_file_mime_type")
        // valueOf throws if the string names no AttachmentStorage constant, and this happens
        // outside any try, so the exception leaves doWork.
        val storage =
            AttachmentStorage.valueOf(inputData.getString("key_file_storage") ?: "UNKNOWN")

        val attachment = Attachment(
            id,
            fileServerId,
            "",
            fileName,
            fileMimetype,
            downloadUrl = fileUrl,
            fileId = fileId,
            storage = storage
        )

        // Only an empty download URL fails here, because a null one makes the comparison false and
        // passes.
        if (id.isEmpty() || attachment.downloadUrl?.isEmpty() == true) return Result.failure()

        if (attachment.isStoredLocally) {
            ensureNotificationChannel()
            setForeground(createForegroundInfo())

            return downloadLocalFile(attachment)
        }

        // A null file id fails the work before any network call is made.
        val externalFileId = attachment.fileId ?: return Result.failure()
        return try {
            // A missing body or a missing webViewLink both end in failure, and any exception from
            // the call is logged and also fails the work.
            val fileMetaData = apiInterface.getExternalFileMetadata(externalFileId).body()
            val link = fileMetaData?.webViewLink ?: return Result.failure()

            // The same link is written to both stores, wrapper first, so if the second write
            // throws, the first stays applied and the result is still failure.
            attachmentDaoWrapper.updateLink(attachment.id, link)
            genericAttachmentDao.updateLink(attachment.id, link)

            Result.success()
        } catch (e: Exception) {
            Logger.error(e)
            Result.failure()
        }
    }

    /**
     * Uses the same notification id 10210 as createForegroundInfo, but with foreground service
     * type 0, so whichever is shown last replaces the other.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        ensureNotificationChannel()
        return ForegroundInfo(10210, createForegroundNotification(), 0)
    }

    private fun createForegroundInfo(): ForegroundInfo {
        // The data sync type is passed only from API 29 on, where foreground service types exist.
        val type =
            if (Build.VERSION.SDK_INT >= 29) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0
        return ForegroundInfo(10210, createForegroundNotification(), type)
    }

    private fun createForegroundNotification(): Notification {
        val builder = NotificationCompat.Builder(
            context,
            context.getString(R.string.notification_offline_channel)
        )

        builder.setChannelId(context.getString(R.string.notification_offline_channel))
        builder.setSmallIcon(R.drawable.ic_stat_notification_coyo)
        builder.setContentTitle(context.getString(R.string.notification_file_download_text))
        builder.setContentText(
            context.getString(
                R.string.notification_file_download_progress,
                context.getString(R.string.app_name)
            )
        )
        // Ongoing keeps the notification from being swiped away while the download runs.
        builder.setOngoing(true)
        return builder.build()
    }

    private fun downloadLocalFile(attachment: Attachment): Result {
        var fileName = attachment.name
        // For example, "report.pdf" splits into "report" and "pdf", and a name without a dot gives
        // two empty strings.
        val (filenameWithoutExtension, fileExtension) = if (fileName != null) {
            fileName.substringBeforeLast(".", "") to fileName.substringAfterLast(
                ".",
                ""
            )
        } else {
            null to null
        }

        // Without a name the server id is used as file name
        fileName = if (filenameWithoutExtension != null && fileExtension != null) {
            "$filenameWithoutExtension-${attachment.serverId}.$fileExtension"
        } else {
            attachment.serverId
        }

        // Keeps the last 30 characters so the extension survives; "report-abc.pdf" stays as it is,
        // while a 42-character name loses its first 12.
        if (fileName != null && fileName.length > 30) {
            fileName = fileName.substring(fileName.length - 30, fileName.length)
        }

        val directory =
            "${context.cacheDir.path}${File.separator}attachments"

        // The "bin" branch is taken for a null name or a name ending in ".bin", and then an
        // extension guessed from the original MIME type is appended.
        val extension =
            if (fileName != null) fileName.substringAfterLast('.', "") else "bin"

        val path = if (extension != "bin") {
            "$directory${File.separator}$fileName"
        } else {
            val fileMimetype = mimeTypeGuesser.guessExtension(attachment.originalMimeType)
            "$directory${File.separator}$fileName.$fileMimetype"
        }

        // Both sides are resolved to canonical paths, so segments such as ".." in the name or
        // server id cannot place the file outside the attachments folder.
        if (!isInsideDirectory(directory, path)) {
            Logger.warn("Attachment path outside of attachments directory")
            return Result.failure()
        }

        // The download URL is appended right after the domain, so it has to be a path beginning
        // with "/".
        val request = Request.Builder()
            .url("https://${sharedPrefsStorage.domain}${attachment.downloadUrl}")
            .build()

        // Blocking call; the response is closed on every branch.
        val response = okHttpClient.newCall(request).execute()

        if (response.isSuccessful) {
            try {
                // Splits on '/', which matches File.separator on Android.
                val targetDirectory = path.substringBeforeLast('/')
                val dir = File(targetDirectory)
                // mkdir creates only the last level, which is enough because the cache directory
                // already exists.
                if (!dir.exists()) dir.mkdir()

                val bis = BufferedInputStream(response.body?.source()?.inputStream())
                FileOutputStream(path).use { fos ->

                    val data = ByteArray(1024)
                    var count: Int
                    // Copies in 1 KB chunks, and count is the number of bytes actually read, so a
                    // final partial chunk is written exactly.
                    while (bis.read(data).also { count = it } != -1) {
                        fos.write(data, 0, count)
                    }
                    fos.flush()
                    fos.close()
                }
                bis.close()
            } catch (e: Exception) {
                // A copy that fails partway can leave a partly written file at path.
                Logger.error(e)
                response.close()
                return Result.failure()
            }
        } else {
            response.close()
            return Result.failure()
        }

        return Result.success()
    }

    private fun isInsideDirectory(directory: String, path: String): Boolean {
        // Appending the separator keeps a sibling folder such as "attachments2" from matching the
        // "attachments" prefix.
        val base = File(directory).canonicalPath + File.separator
        return File(path).canonicalPath.startsWith(base)
    }

    /**
     * Creating a channel whose id already exists does not add a second one; Android updates its
     * name and description and keeps the importance the user chose.
     */
    private fun ensureNotificationChannel() {
        val notificationChannel = NotificationChannel(
            context.getString(R.string.notification_offline_channel),
            context.getString(R.string.notification_file_download_channel_name),
            NotificationManager.IMPORTANCE_LOW
        )

        notificationChannel.apply {
            description = context.getString(R.string.notification_file_download_channel_description)
            setShowBadge(true)
        }

        notificationManager.createNotificationChannel(notificationChannel)
    }
}
