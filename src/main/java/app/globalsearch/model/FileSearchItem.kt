package app.globalsearch.model

/** A file result: its name, the space that holds it and its last change. */
data class FileSearchItem(
    val id: String,
    val workspaceId: String,
    val spaceId: String,
    val fileName: String,
    val spaceName: String,
    val updateDate: Long,
) : SearchItem {
    // The names the file result row reads.
    val name: String get() = fileName
    val detail: String get() = spaceName
    val size: Long get() = updateDate
}
