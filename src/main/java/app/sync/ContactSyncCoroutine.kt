/*
 * Fills the contact save channel from a zipped user list. A cached zip is parsed directly,
 * resuming from the stored contacts marker. Otherwise, for domains that match an external host
 * pattern, an alternative download is tried first, and every failure on that path falls back to
 * downloadUsersZip.
 */
package app.sync

import timber.log.Timber
import app.data.ContactSaveRequest
import app.deeplink.FeatureFlags
import com.quaranix.messenger.android.io.network.ZippedContactSyncFailedException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.channels.Channel

suspend fun ContactsZipSync.contactSyncCoroutine(channel: Channel<ContactSaveRequest>) {
  val startTime = System.currentTimeMillis()
  val fileExists = File(usersZipPath).exists()
  if (fileExists) {
    Timber.d("File exists, directly parsing and saving to database")
    val marker = syncMarkerDaoFactory.getContactsSyncMarker()
    marker?.let {
      // Restoring lastSyncedId before parsing lets the parse continue from the stored marker; with
      // no marker the field keeps its prior value.
      lastSyncedId = it.max
    }
    try {
      parseUsersZip(usersZipPath, channel)
    } catch (e: ZippedContactSyncFailedException) {
      Timber.w("Something went wrong with the contacts sync, but I'll try again")

      // Closing with the exception ends the channel for its receivers, and deleting the zip sends
      // the next run down the download path instead of reparsing the same file.
      channel.close(e)

      File(usersZipPath).delete()
    }
  } else {
    if (FeatureFlags.externalHostPatterns.any {
        it.matches(
          featureManager.storage.domain
        )
      }) {
      // the download is still attempted without a token
      val jwtToken = try {
        tokenRepository.fetchJwtToken()
      } catch (e: IOException) {
        ""
      }
      val hostAddress = hostNodeMap[sharedPrefsStorage.domain]
      val url = "https://$hostAddress/users"
      val request = url.buildRequest(jwtToken, true)
      val response = try {
        okHttpClient.newCall(request).execute()
      } catch (e: IOException) {
        Timber.w("Something went wrong with the alternative DB contacts sync, but I'll try the regular way.")
        downloadUsersZip(channel, startTime)
        return
      }
      val isSuccessful = response.isSuccessful
      if (isSuccessful) {
        try {
          // Any exception while downloading or parsing, not only I/O, falls back to the regular
          // download.
          ioUtils.downloadFile("users.zip", cacheDir, response.body)
          parseUsersZip(usersZipPath, channel)
        } catch (e: Exception) {
          Timber.w("Something went wrong with the alternative DB contacts sync, but I'll try the regular way.")
          downloadUsersZip(channel, startTime)
        }
      } else {
        // The failed response is closed before falling back, so its body is released.
        response.close()
        downloadUsersZip(channel, startTime)
      }
    } else {
      downloadUsersZip(channel, startTime)
    }
  }
}
