package reflection

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

/** The property references that delegated properties pass to their delegates. */
object PropertyReferences {
    /** The reference to property [name] (JVM getter [signature]) of [owner]. */
    @JvmStatic
    fun property(owner: Class<*>, name: String, signature: String, flags: Int): KProperty<*> =
        PropertyReference1Impl(owner, name, signature, flags)
}
