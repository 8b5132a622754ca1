/*
 * Awaits the repository's fetch of all channels and returns its result.
 */
package app.sync

class FetchSettingsAction(private val repository: BaseChannelSync<*>) {
    suspend fun invoke() = repository.fetchAllChannels().await()
}
