/*
 * Awaits the repository's fetch of updates and returns its result.
 */
package app.sync

class SaveResponseAction(private val repository: BaseChannelSync<*>) {
    suspend fun invoke() = repository.fetchUpdates().await()
}
