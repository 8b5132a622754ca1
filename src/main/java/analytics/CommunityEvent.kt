package analytics

/** The outcome of joining a community, which the community list publishes to its screen. */
sealed class CommunityEvent {
    object JoinSuccess : CommunityEvent()

    /** The join failed; the list keeps its state and shows nothing. */
    data class JoinFailure(val error: Throwable) : CommunityEvent()
}
