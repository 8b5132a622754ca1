/*
 * Keeps the server's map of mime types that support previews and answers preview questions about
 * it. The map is read from a serialized file in the cache directory when the object is built.
 * start refreshes it from the API and saves the new map through saveCapabilities.
 * fetchPreviewStatus and getPreviewStatus ask the server for one attachment's preview state.
 * fetchPreviewStatus runs the blocking getPreviewStatus on the IO dispatcher and turns any failure
 * into null.
 */
package app.sync

import android.content.Context
import app.chat.AppPreferences
import app.content2.ResponseHandler
import app.di.WebSocketServiceConnection
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse
import feature.error.ErrorViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CapabilityCache(
    private val context: Context,
    val api: CoyoApiInterface,
    val prefs: AppPreferences,
    private val dispatcher: CoroutineContext,
    val errorHandler: ErrorViewModel,
    val webSocketStarter: WebSocketServiceConnection,
) : CoroutineScope {
	override val coroutineContext: CoroutineContext get() = dispatcher + Job()

	var job: Job? = null

	val saving = AtomicBoolean(false)

	/**
	 * The map is loaded from disk while the object is built. It is empty when no cache file exists
	 * yet or the file cannot be read.
	 */
	var capabilities: Map<String, List<String>> = loadCapabilities()

	/**
	 * Fetches the server's preview capabilities once in the background (a running fetch is not
	 * started twice); a successful answer replaces [capabilities] and is saved to the cache file.
	 */
	fun start() {
		if (job?.isActive == true) return
		job = launch {
			try {
				val response = api.capabilities()
				val body = response.body()
				if (response.isSuccessful && body != null) {
					// Each preview entry maps a mime type to its details; the details' values are kept.
					val fetched = body.preview.flatMap { it.entries }
						.associate { (mimeType, details) -> mimeType to details.flatMap { it.values } }
					capabilities = fetched
					// If another save is still running, this map is kept in memory only and is not
					// written to the file.
					if (saving.compareAndSet(false, true)) {
						try { saveCapabilities(fetched) } finally { saving.set(false) }
					}
				}
			} catch (e: Exception) {
				errorHandler.handleError(e)
			}
		}
	}

	fun saveCapabilities(capabilities: Map<String, List<String>>) {
		// An empty map is never written, so an empty answer leaves the previous file in place for
		// the next load.
		if (capabilities.isEmpty()) return
		val filePath = capabilitiesFilePath()
		try {
			// The whole map is written with Java serialization, and loadCapabilities casts the
			// object it reads back to the same type.
			ObjectOutputStream(FileOutputStream(filePath)).use { output ->
				output.writeObject(capabilities)
			}
		} catch (e: Exception) {
			timber.log.Timber.d("Could not save capabilities to internal storage.")
		}
	}

	private fun capabilitiesFilePath(): String {
		val path = context.cacheDir.path
		return path + File.separator + "capabilities.data"
	}

	suspend fun fetchPreviewStatus(channelId: String, attachmentId: String?): PreviewStatus? {
		// With no attachment there is nothing to ask, so null is returned before any network call.
		if (attachmentId == null) return null
		return try {
			withContext(Dispatchers.IO) {
				getPreviewStatus(channelId, attachmentId)
			}
		} catch (e: Exception) {
			errorHandler.handleError(e)
			null
		}
	}

	// Blocks until the server reports the preview status of the attachment
	fun getPreviewStatus(channelId: String, attachmentId: String?): PreviewStatus {
		// Here a missing attachment id counts as still processing, while fetchPreviewStatus
		// returns null for the same case.
		if (attachmentId == null) return PreviewStatus.PROCESSING
		val attachmentPreviewStatus = api.getAttachmentPreviewStatus(channelId, attachmentId)
		val flattened = attachmentPreviewStatus.flatMap { ResponseHandler.flatMap(it) }
		// blockingGet holds the calling thread until the Rx chain finishes, and it throws any
		// error after the error has been reported.
		val response = flattened.doOnError { error -> errorHandler.handleError(error) }.blockingGet()
		// A response of any other type fails this cast with a ClassCastException, which
		// fetchPreviewStatus catches.
		return (response as PreviewStatusResponse).status
	}

	/** True when the server listed [mimeType] as a preview format, as a key or in its details. */
	fun supportsPreview(mimeType: String): Boolean =
		capabilities.containsKey(mimeType) || capabilities.values.any { mimeType in it }

	@Suppress("UNCHECKED_CAST")
	fun loadCapabilities(): Map<String, List<String>> {
		val filePath = capabilitiesFilePath()
		return try {
			FileInputStream(filePath).use { streamIn ->
				ObjectInputStream(streamIn).use { objectInputStream ->
					objectInputStream.readObject() as Map<String, List<String>>
				}
			}
		} catch (e: Exception) {
			// Any failure, such as a missing file or a type mismatch, ends in an empty map.
			emptyMap()
		}
	}

}
