package app.result

/** The outcome of a background session check, as the worker that ran it reports it. */
enum class CheckResult {
    SUCCESS,
    FAILED,
    RETRY
}
