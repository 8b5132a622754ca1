/*
 * Pairs a file to share with its MIME type string.
 */
package app.photo.detail

import java.io.File

data class Share(val image: File, val type: String)
