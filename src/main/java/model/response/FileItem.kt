/*
 * Serializable file or folder item extending FormFieldBase; id and context have no defaults, but
 * every other field does.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class FileItem(
	val id: String,
	val name: String? = "",
	val folder: Boolean? = false,
	val defaultTitle: String? = "",
	val modifiedDate: Long? = 0,
	val context: SearchDataContext?,
) : FormFieldBase()
