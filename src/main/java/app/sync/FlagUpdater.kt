/*
 * Sets the owner's syncing flag to true while this sync or the other one (contacts for kind 0,
 * channels otherwise) runs.
 */
package app.sync

internal class FlagUpdater(private val owner: ChannelSyncer, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (kind) {
            0 -> owner.syncing.value = p1 || owner.contactSyncing.value == true
            else -> owner.syncing.value = p1 || owner.channelSyncing.value == true
        }
    }
}
