package app.loading

/** Whether a list is fetching a page from the server. */
enum class LoadingStatus {
    LOADING,
    DONE,
}
