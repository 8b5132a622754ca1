package app.logging

/** The app's logging facade under the name that this package uses. */
typealias Logger3 = logging.Logger3

/** The app's logging facade under the name that the timeline files use. */
typealias Logger = logging.Logger3
