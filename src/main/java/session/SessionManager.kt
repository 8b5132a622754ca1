package session

/** The signed-in session's store, under this package's name. */
typealias SessionManager = SessionStore
