package app.logging2

/**
 * The default message formatter handed to the log writers: it leaves messages as they are.
 */
object MessageFormatter
