package app.request

/** The network call runner of [app.network.executeRequest], under the package the sync code imports. */
suspend fun <T> executeRequest(block: suspend () -> T): T = app.network.executeRequest(block = block)
