/*
 * Fires the syncer's sync trigger when invoked and returns nothing.
 */
package app.sync

class PreviewCheckAction(private val model: ChannelSyncer) {
    suspend fun invoke() {
        model.syncTrigger.trigger()
    }
}
