package app.lifecycle5

import Y2.f_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.w0_2
import kotlin.reflect.KClass

object ViewModelFactory : w0_2 {
    /**
     * Extras are not used; the model is created from its Java class.
     */
    override fun <T : u0_2> a(modelClass: KClass<T>, extras: f_2): T = f3.d_2.m(modelClass.java)
}
