/*
 * Sets a Unit-valued flag property on a receiver, through one shared, stateless instance.
 */
package app.semantics

import app.functions.ActionHolder
import app.properties.PropertyKeys
import app.properties.PropertyReceiver
import kotlin.jvm.internal.Lambda

// Marks the receiving property set with a Unit-valued flag.
class SetFlagLambda(arity: Int) : Lambda<Any?>(arity), ActionHolder {

  /**
   * An argument that is not a PropertyReceiver throws ClassCastException.
   */
  override fun invoke(p1: Any?): Any? {
    val receiver = p1 as PropertyReceiver
    receiver.set(PropertyKeys.unitFlag, Unit)
    return Unit
  }

  companion object {
    /**
     * The instance has arity 1 and is exposed as a plain static field.
     */
    @JvmField
    val instance: SetFlagLambda = SetFlagLambda(1)
  }
}
