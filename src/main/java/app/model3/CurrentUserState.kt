package app.model3

/**
 * The state of one load or submit that a screen shows: nothing asked yet ([IdleState]), running
 * ([LoadingState]), done with its data ([SuccessState]) or failed with a message ([ErrorResult]).
 */
sealed class CurrentUserState

/** Nothing has been asked yet. */
object IdleState : CurrentUserState()

/** The request is running. */
object LoadingState : CurrentUserState()
