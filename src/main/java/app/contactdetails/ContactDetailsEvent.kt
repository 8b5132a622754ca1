package app.contactdetails

/** The result of saving the profile form: true once it was saved (the form then clears its fields). */
typealias ContactDetailsEvent = Boolean
