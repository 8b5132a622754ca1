package app.sync

/**
 * The page sync's name for [LoadDirection]: one direction type, read from the request's `_orderBy` value.
 */
typealias SyncDirection = LoadDirection
