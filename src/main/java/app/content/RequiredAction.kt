package app.content

/** What the user has to do before the home screen can be used. */
enum class RequiredAction {
    ACCEPT_TERMS
}
