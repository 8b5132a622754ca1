package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method

/** Reflection over generated binding classes, for views that inflate their content through the binding's static inflate. */
object ViewBindingMethods {

    /** The binding's inflate(LayoutInflater, ViewGroup, boolean), or inflate(LayoutInflater, ViewGroup) for a merge layout. */
    @JvmStatic
    fun inflateMethod(bindingClass: Class<*>): Method =
        try {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        }
}
