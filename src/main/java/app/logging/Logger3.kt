package app.logging

/** The app's logging facade under the name that this package uses. */
typealias Logger3 = logging.Logger3
