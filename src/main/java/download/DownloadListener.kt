package download

/** A screen whose rows offer downloads. */
interface DownloadListener
