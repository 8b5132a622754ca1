package app.sync

import app.util2.RetryDefaults

/** Runs [block] with the app's default backoff, retrying on network errors. */
internal suspend fun <T> retry(block: suspend () -> T): T = RetryDefaults.retryDefault(block)
