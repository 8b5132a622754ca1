package app.content

/** Whether the user has accepted the current terms of use. */
enum class TermsStatus {
    ACCEPTED,
    UNACCEPTED
}
