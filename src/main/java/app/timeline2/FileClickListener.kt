package app.timeline2

/** Told when a file attached to a timeline row is tapped. */
interface FileClickListener {
    fun onFileClick(downloadUrl: String, fileName: String?)
}
