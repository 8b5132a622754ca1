/*
 * Returns, by kind, the held context as an Application (kind 1) or as it is (any other kind). Kind
 * 0 instead passes PollContent.iconContent and a ContextProvider to J0.K0_2.a, and builds a new
 * ContextProvider only when composer.i(context) is true or composer.H() returns the L0.j_2.a
 * object.
 */
package app.kudos

import android.app.Application
import android.content.Context
import app.chat.ui.ContextProvider

internal class AppContextBinding(
    private val context: Context,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> {
            val composer = first as L0.n_2
            val changed = second as Int
            if (composer.K(changed and 1, (changed and 3) != 2)) {
                val changedContext = composer.i(context)
                var onClick = composer.H()
                if (changedContext || onClick === L0.j_2.a) {
                    onClick = ContextProvider(context, 2)
                    composer.e0(onClick)
                }
                J0.K0_2.a(onClick as () -> Unit, null, false, PollContent.iconContent, composer, 24576, 14)
            } else {
                composer.N()
            }
            Unit
        }

        1 -> {
            // The cast throws a ClassCastException for a plain Context; AppInitAction creates kind
            // 1 inside its is Application branch.
            val application = context as Application
            application
        }

        else -> {
            val androidContext = context
            androidContext
        }
    }
}
