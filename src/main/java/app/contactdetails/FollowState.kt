package app.contactdetails

/** The profile's follow button: hidden, loading, the own profile, or whether the user follows the contact. */
enum class FollowState {
    LOADING,
    HIDDEN,
    ME,
    FOLLOWING,
    NOT_FOLLOWING,
}
