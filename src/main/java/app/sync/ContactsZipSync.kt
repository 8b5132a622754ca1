/*
 * Downloads a zipped JSON array of contacts over HTTP, stores it in the cache directory, and turns
 * it into batches of save requests sent into a channel supplied by the caller. downloadUsersZip
 * fetches the file and hands it to parseUsersZip, which decodes the first zip entry and passes
 * each batch through saveContacts, filtering against lastSyncedId. The channel is the only way
 * results reach the caller. Normal completion closes it plainly, while failures close it with
 * either a ZippedContactSyncNotAvailableException or a ZippedContactSyncFailedException, so the
 * consumer can tell the two apart. Coroutines started from this scope run on the given dispatcher
 * under one supervisor job.
 */
package app.sync

import app.repository2.JwtTokenProvider
import app.contacts.ContactRepository
import app.data.ContactSaveRequest
import app.syncmarker.SyncMarkerStore
import app.deeplink.FeatureFlags
import app.zip.ZipUtils
import logging.Logger
import app.chat.AppPreferences
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.network.ZippedContactSyncFailedException
import com.quaranix.messenger.android.io.network.ZippedContactSyncNotAvailableException
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromStream
import okhttp3.OkHttpClient
import okhttp3.Request

class ContactsZipSync(
    val cacheDir: String,
    private val dispatcher: CoroutineContext,
    val okHttpClient: OkHttpClient,
    private val jsonParser: Json,
    private val contactRepository: ContactRepository,
    val sharedPrefsStorage: AppPreferences,
    val syncMarkerDaoFactory: SyncMarkerStore,
    internal val ioUtils: ZipUtils,
    val featureManager: FeatureFlags,
    val tokenRepository: JwtTokenProvider
) : CoroutineScope {

    /**
     * A SupervisorJob lets one failing child coroutine end without cancelling its siblings or the
     * scope.
     */
    private var job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * Built from cacheDir and the same "users.zip" name that downloadUsersZip passes to
     * downloadFile.
     */
    val usersZipPath = "$cacheDir${File.separator}users.zip"

    val hostNodeMap = mapOf(
        "node0.service.example" to "node1.service.example",
        "customer-one.example" to "node1.service.example",
        "customer-two.example" to "node02.service.example",
        "mobiletest.service.example" to "node2.service.example"
    )

    /**
     * Only contacts whose updatedId is strictly greater than this are saved, so at Long.MIN_VALUE
     * every contact passes except one whose updatedId equals Long.MIN_VALUE.
     */
    var lastSyncedId: Long = Long.MIN_VALUE

    /**
     * Every outcome other than cancellation ends with the channel closed, either here or inside
     * parseUsersZip. startTime is used only for the timing log.
     */
    suspend fun downloadUsersZip(channel: Channel<ContactSaveRequest>, startTime: Long) {
        try {

            Logger.d("Requesting users zip file")

            val zipUrl = "https://${sharedPrefsStorage.domain}/${sharedPrefsStorage.apiContext}/users/download/zip"

            // needsToken is false, so no Authorization header is added.
            val request = zipUrl.buildRequest(null, false)

            // execute() is OkHttp's synchronous call and blocks the current thread until the
            // response headers arrive.
            val response = okHttpClient.newCall(request).execute()

            if (response.isSuccessful) {
                Logger.d("users.zip file received, saving..")
                ioUtils.downloadFile("users.zip", cacheDir, response.body)
                parseUsersZip(usersZipPath, channel)
            } else {
                // The body is closed here because, on success, it is handed to downloadFile
                // instead.
                response.close()
                sharedPrefsStorage.preferences.getBoolean("key_contact_sync_by_zip_done", false).set(true)

                // An HTTP error status is reported as the feature being unavailable, not as a
                // retryable failure.
                channel.close(ZippedContactSyncNotAvailableException())
            }

        } catch (c: CancellationException) {
            Logger.w("Download cancelled")
            // Rethrown so cancellation propagates. The channel is left open on this path.
            throw c
        } catch (foundException: ZippedContactSyncFailedException) {
            Logger.w("Something went wrong with the contacts sync, but I'll try again")
            // Parse failures close the channel without touching the key_contact_sync_by_zip_done
            // preference, unlike the unavailable paths.
            channel.close(foundException)
        } catch (exc: Exception) {
            exc.printStackTrace()
            Logger.w("ZIP file couldn't be downloaded")

            sharedPrefsStorage.preferences.getBoolean("key_contact_sync_by_zip_done", false).set(true)

            channel.close(
                ZippedContactSyncNotAvailableException(
                    "Download didn't work, the feature is not available",
                    exc
                )
            )
        } finally {

            // Runs on every path, including cancellation. Integer division truncates, so 2,999 ms
            // logs as 2 seconds.
            val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000
            Logger.d("Zipped users sync took $elapsedSeconds seconds")
        }
    }

    /**
     * The header value is formed from token exactly as given, so a null token with needsToken true
     * yields "Bearer null".
     */
    internal fun String.buildRequest(token: String?, needsToken: Boolean): Request {
        return Request.Builder().apply {
            url(this@buildRequest)

            if (needsToken) {
                header("Authorization", "Bearer $token")
            }
        }.build()
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("ReturnCount")
    suspend fun parseUsersZip(zipPath: String, channel: Channel<ContactSaveRequest>) {
        Logger.d("Start parsing users.zip file..")
        try {
            // Only the first entry of the archive is read. Any later entries are ignored.
            ioUtils.openZipInputStream(zipPath).use { zipInputStream ->
                val zipEntry = zipInputStream.nextEntry
                // With no entry or a directory entry, the channel is closed and nothing is
                // parsed.
                if (zipEntry == null || zipEntry.isDirectory) {
                    channel.close()
                    return@use
                }

                // A null entry name is checked as an empty name.
                ioUtils.checkZipEntryPath(File(zipPath, zipEntry.name ?: ""), zipPath)

                // The whole entry is decoded into an in-memory JsonElement tree before any
                // batching starts.
                val rootElement = jsonParser.decodeFromStream(JsonElement.serializer(), zipInputStream)

                if (rootElement !is JsonArray) {
                    throw ZippedContactSyncFailedException()
                }

                var contacts = mutableListOf<ContactResponse>()

                // An element that fails to decode is logged and skipped, so one bad contact does
                // not stop the rest.
                for (element in rootElement) {
                    try {
                        val contact = jsonParser.decodeFromJsonElement(ContactResponse.serializer(), element)
                        contacts.add(contact)
                    } catch (e: Exception) {
                        Logger.e(e, "Failed to parse contact JSON element: $element")
                    }
                    // For example, 60,000 valid contacts are saved as batches at 25,000 and
                    // 50,000, and the final 10,000 are saved after the loop.
                    if (contacts.size >= 25000) {
                        // A save returns the number of contacts newer than lastSyncedId, so
                        // this pause runs after every full batch with more than 500 of them.
                        if (saveContacts(contacts, channel) > 500) {
                            Logger.i("Waiting for 2000 ms..")
                            delay(2000L)
                        }
                        contacts = mutableListOf()
                    }
                }

                // This saves the leftover batch. When that list is empty, saveContacts returns 0
                // without sending.
                saveContacts(contacts, channel)
                channel.close()
            }
            // This line is also reached after the early return for an empty or directory entry,
            // because return@use leaves only the lambda.
            sharedPrefsStorage.preferences.getBoolean("key_contact_sync_by_zip_done", false).set(true)
            // Cleanup
            File(zipPath).delete()

        } catch (c: CancellationException) {
            // Cancellation escapes unchanged. Every other exception, including the one thrown for
            // a non-array root, is rewrapped as "JSON parsing failed".
            throw c
        } catch (e: Exception) {
            e.printStackTrace()
            throw ZippedContactSyncFailedException("JSON parsing failed", e)
        }
    }

    /**
     * send suspends until the channel accepts the request, so a slow consumer can hold back
     * parsing. Returns how many contacts were sent, or 0 if none were newer.
     */
    suspend fun saveContacts(contacts: List<ContactResponse>, channel: Channel<ContactSaveRequest>): Int {
        val filteredContacts = contacts.filter { it.updatedId > lastSyncedId }

        if (filteredContacts.isEmpty()) {
            Logger.d("All contacts already in database")
            return 0
        }

        Logger.d("Saving ${filteredContacts.size} contacts to database..")
        channel.send(contactRepository.toSaveRequest(filteredContacts, isInitialSync = true))

        return filteredContacts.size
    }
}
