package app.model2

/**
 * Where a sent chat message stands; stored by name in the message table.
 */
enum class SyncingState {
    SENDING,
    DELIVERED,
    NOT_DELIVERED
}
