package app.sync

import app.util2.RetryDefaults

/** Runs [block] with the app's default backoff, retrying on network errors. */
internal suspend fun <T> retry(block: suspend () -> T): T = RetryDefaults.retryDefault(block)

/** The same default backoff under the name that the capability load calls. */
internal suspend fun <T> retryWithBackoff(block: suspend () -> T): T = retry(block)
