/*
 * Serializable file reference read back from intent extras. Equality and hashing use only id,
 * parentId and senderId, so two instances with those three equal are interchangeable as map keys.
 */
package app.fileDetails.viewmodel

import java.io.Serializable

class FileInfo(
    flags: Int,
    @JvmField
	val id: String?,
    @JvmField
	val parentId: String?,
    @JvmField
	val senderId: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileInfo) return false
        return id == other.id && parentId == other.parentId && senderId == other.senderId
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (parentId?.hashCode() ?: 0)
        // With all three ids null, the hash is 0.
        result = 31 * result + (senderId?.hashCode() ?: 0)
        // libraryId and fileName are always null and only add their multipliers
        return 961 * result
    }

    override fun toString(): String {
        return "File(id=$id, parentId=$parentId, senderId=$senderId, libraryId=null, fileName=null)"
    }
}
