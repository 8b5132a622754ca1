package app.sync

/**
 * A synced model that reports the server's update counter, so a sync can tell the range of
 * updates it already holds. Kotlin copy of UpdatedIdProvider.java, whose getter the Kotlin
 * models could not implement with their updatedId properties.
 */
interface UpdatedIdProvider {
    /**
     * Returns the long id reported by the implementer.
     */
    val updatedId: Long
}
