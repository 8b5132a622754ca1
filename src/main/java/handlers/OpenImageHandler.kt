package handlers

/** Opens an attachment's image in the image viewer, from its id or download url and its mime type. */
fun interface OpenImageHandler {
    fun openImage(id: String, mimeType: String?)
}
