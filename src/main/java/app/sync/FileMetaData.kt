package app.sync

/**
 * Holds metadata for a file.
 */
internal data class FileMetaData(val fileName: String, val mimeType: String, val size: Long?) {

    companion object {
        /**
         * Fallback when name, type or size cannot be found; the generic binary MIME type and a
         * null size.
         */
        val UNKNOWN = FileMetaData("Unknown", "application/octet-stream", null)
    }
}
