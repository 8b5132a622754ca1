/*
 * Holds the Compose UI's saved-state registry owner local, found by reflection, or a V0_2 fallback
 * built on ServiceSupplier(15) when the lookup gives null.
 */
package app.compose.savedstate

import L0.V0_2
import L0.n0_2
import androidx.savedstate.SavedStateRegistryOwner
import app.about.AboutScreenBindingBase
import app.onboarding.ServiceSupplier

object SavedStateOwnerLocal {

    /**
     * Set once, when the object is first accessed.
     */
    val savedStateRegistryOwnerLocal: n0_2<SavedStateRegistryOwner> =
        findSavedStateRegistryOwnerLocal() ?: V0_2(ServiceSupplier(15))

    private fun findSavedStateRegistryOwnerLocal(): n0_2<SavedStateRegistryOwner>? {
        // Any failure, such as a missing class or method, a null class loader or an invocation
        // error, becomes null and leads to the fallback.
        return runCatching {
            val classLoader = AboutScreenBindingBase::class.java.classLoader!!
            val cls = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val methodName = "getLocalSavedStateRegistryOwner"
            val method = cls.getMethod(methodName)

            if (method.annotations.any { it is Ld.e_2 }) {
                // A getter carrying this annotation is not used.
                null
            } else {
                // A result of another type also becomes null here.
                @Suppress("UNCHECKED_CAST")
                method.invoke(null) as? n0_2<SavedStateRegistryOwner>
            }
        }.getOrNull()
    }

}
