/*
 * Clears stored sync markers, suspends for one second, starts a model sync through the
 * application, then deletes the given file.
 */
package app.di

import com.quaranix.messenger.android.CoyoApplication

import java.io.File

import kotlinx.coroutines.delay

class CacheCleanupAction(private val application: CoyoApplication, private val file: File) {
    suspend fun run() {
        application.sharedPrefsStorage.clearSyncMarkers()
        delay(1000)
        application.modelSyncer.sync()
        file.delete()
    }
}
