package app.contactdetails

/** How far the profile screen got with loading its contact; UNKNOWN until a load has run. */
enum class ContactState {
    UNKNOWN
}
