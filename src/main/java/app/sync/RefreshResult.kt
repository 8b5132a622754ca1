package app.sync

/**
 * What a token refresh tells the request that asked for it: [CancelSignal] to retry with the
 * stored token, [ShutdownSignal] to give up and keep the answer it has.
 */
abstract class RefreshResult
