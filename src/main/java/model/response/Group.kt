/*
 * Holds one group record whose seven properties are all nullable. GroupSerializer encodes and
 * decodes it, not a derived serializer, and equals, hashCode and toString are written out over all
 * seven properties.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable(with = GroupSerializer::class)
class Group(
    val created: String?,
    val displayName: String?,
    val id: String?,
    val modified: String?,
    val remoteGroupId: String?,
    val roleCount: Int?,
    val userCount: Int?,
) {
    /**
     * Compares every property, so two groups with the same id but different roleCount or userCount
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false

        if (created != other.created) return false
        if (displayName != other.displayName) return false
        if (id != other.id) return false
        if (modified != other.modified) return false
        if (remoteGroupId != other.remoteGroupId) return false
        if (roleCount != other.roleCount) return false
        if (userCount != other.userCount) return false

        return true
    }

    /**
     * The nullable hashCode extension makes a null property contribute 0 before it is folded in
     * with the factor 31. The fields match those that equals compares, so equal groups hash alike.
     */
    override fun hashCode(): Int {
        var result = created.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + modified.hashCode()
        result = 31 * result + remoteGroupId.hashCode()
        result = 31 * result + roleCount.hashCode()
        result = 31 * result + userCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "Group(" +
                "created=$created, " +
                "displayName=$displayName, " +
                "id=$id, " +
                "modified=$modified, " +
                "remoteGroupId=$remoteGroupId, " +
                "roleCount=$roleCount, " +
                "userCount=$userCount)"
    }
}
