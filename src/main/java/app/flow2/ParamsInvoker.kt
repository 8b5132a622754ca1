/*
 * Wraps stored arguments as a (Composer, Int) -> Unit so that a composable can be called later.
 * kind chooses the target composable and decides how first and second are cast. A cast that does
 * not match kind throws ClassCastException when the lambda runs.
 */
package app.flow2

import app.form.ui.RequiredMarker
import app.scheduling.ViewBindings
import compose.ComposeHelpers
import compose.Composer
import callback.ClickHandler
import kotlin.jvm.internal.v_2
import ui.ComposeScope

class ParamsInvoker(
    private val first: Any?,
    private val second: Any?,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    // The last argument is not used
    constructor(scope: ComposeScope, flags: Int, handler: ClickHandler, defaultMask: Int) :
        this(scope, handler, flags, 0)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // For kind 0, first is a ComposeScope and second a ClickHandler. The mask comes
                // from the constant 49, while flags is passed on as a plain argument.
                ViewBindings.render(
                    first as ComposeScope,
                    flags,
                    second as ClickHandler,
                    composer,
                    ComposeHelpers.updateChangedFlags(49)
                )
            }
            // Kind 1 sets the lowest bit of flags before the mask is derived, so flags 4 becomes
            // 5.
            1 -> {
                v_2.e(
                    first as String,
                    second as ClickHandler,
                    composer,
                    ComposeHelpers.updateChangedFlags(flags or 1)
                )
            }
            else -> {
                // Every other kind, including negative ones, renders RequiredMarker with a Boolean
                // first and a String second.
                RequiredMarker(
                    first as Boolean,
                    second as String,
                    composer,
                    ComposeHelpers.updateChangedFlags(flags or 1)
                )
            }
        }
    }
}
