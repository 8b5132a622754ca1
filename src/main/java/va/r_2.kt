package va

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method

/**
 * R8-merged statics that the code calls under this name.
 */
object r_2 {

    /**
     * The static inflate method of a view-binding class: `inflate(LayoutInflater, ViewGroup, boolean)`,
     * or `inflate(LayoutInflater, ViewGroup)` for a binding whose layout is a merge tag.
     */
    @JvmStatic
    fun m(bindingClass: Class<*>): Method =
        try {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        }
}
