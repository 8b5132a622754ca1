/*
 * Identifies a class by its descriptor alone: equality and hashing use only the descriptor, and
 * its type is the descriptor's default type.
 */
package contexts

class ClassKey(val classDescriptor: ClassDescriptor, callbacks: ClassKey?) :
        AnimationCallbacks {
    override val type: KotlinType
        get() = classDescriptor.defaultType

    /**
     * Any non-ClassKey gives null here, which never equals the non-null descriptor.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassKey)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
