/*
 * Wraps a class descriptor and an optional label name on top of IdHolder's type and callbacks, and
 * exposes the label as the custom label name.
 */
package contexts

import app.reflect.names.Name

class ClassContext(
        val classDescriptor: ClassDescriptor,
        type: LoginViewModel,
        val labelName: Name?,
        callbacks: AnimationCallbacks?
) : IdHolder(type, callbacks), SendBlock {

    override val customLabelName: Name?
        get() = labelName

    override fun toString(): String {
        return "${this.type}: Ctx { $classDescriptor }"
    }
}
