package logging

/** The logging facade under the name that the wiki screen's view model logs through. */
typealias AppLogger = Logger3
