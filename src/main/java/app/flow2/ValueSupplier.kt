/*
 * Supplies the value for snapshotFlow. Kind 0 reads the State as a Boolean, and any other kind
 * keeps only the back-stack entries whose navigator name is "composable".
 */
package app.flow2

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.State
import callback.ClickHandler

class ValueSupplier(
    private val state: State<*>,
    private val kind: Int
) : ClickHandler {
    override fun invoke(): Any {
        return when (kind) {
            // A null or non-Boolean value throws ClassCastException here.
            0 -> state.value as Boolean
            else -> (state.value as List<*>).filter {
                (it as NavBackStackEntry).destination.navigatorName == "composable"
            }
        }
    }
}
