package app.logtree

import timber.log.Timber

/**
 * The Timber tree that the application plants when it starts (CoyoApplication.onCreate); the DI
 * graph builds it around the crash-reporting tree.
 */
class LogTree(val tree: Timber.Tree)
