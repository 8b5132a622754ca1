package app.model3

/** The request finished with [data]. */
data class SuccessState<T>(val data: T) : CurrentUserState()
