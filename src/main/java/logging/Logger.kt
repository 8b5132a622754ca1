package logging

/** The logging facade under its short name. */
typealias Logger = Logger3
