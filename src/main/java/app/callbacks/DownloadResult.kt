package app.callbacks

/** How an attachment download ended: the file is there, or it was not fetched (the socket was not ready). */
enum class DownloadResult { SUCCESS, NOT_DOWNLOADED }
