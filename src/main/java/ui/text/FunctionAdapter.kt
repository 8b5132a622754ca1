/*
 * Routes one four-argument call to one of three jobs chosen by a fixed kind: resolving a typeface
 * for paragraph intrinsics, sizing a view structure, or running lazy-list item content under a
 * composer. Each branch casts its arguments, so wrong argument types throw. Kind 0 also replaces
 * the intrinsics' resolvedTypefaces value.
 */
package ui.text

import android.graphics.Typeface
import android.view.ViewStructure
import androidx.compose.foundation.lazy.LazyItemScope
import composable.ComposableLambda
import font.FontFamily
import font.FontFamilyResolver
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import font.ImmutableTypefaceResult
import platform.TypefaceDirtyTrackerLinkedList
import runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Four-argument function whose behaviour is selected by [kind]:
 * 0 resolves a typeface through the captured [AndroidParagraphIntrinsics],
 * 1 sets the dimensions of the captured [ViewStructure],
 * anything else runs the captured composable content of a lazy list item.
 */
class FunctionAdapter(
    @JvmField val captured: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val fontFamily = p1 as FontFamily
                val fontWeight = p2 as FontWeight
                val fontStyle = (p3 as FontStyle).value
                val fontSynthesis = (p4 as FontSynthesis).value
                val intrinsics = captured as AndroidParagraphIntrinsics
                val result = (intrinsics.fontFamilyResolver as FontFamilyResolver)
                    .resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // Each non-immutable result grows the chain by one: a new tracker is built from it
                // and the current resolvedTypefaces, then stored in their place.
                if (result !is ImmutableTypefaceResult) {
                    // Track mutable results so later changes can be detected.
                    val tracker = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                return typeface
            }
            1 -> {
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                (captured as ViewStructure)
                    .setDimens(left, top, 0, 0, right - left, bottom - top)
                return Unit
            }
            else -> {
                val scope = p1 as LazyItemScope
                // The item index is not used.
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // When neither bit under mask 6 is set, the composer's check on scope adds 4 if it
                // changed, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // The second argument is false only when the bits under 0x83 equal 130. With
                // changed 2, 2 and 0x83 is 2, so it is true. The content gets only the bits under
                // 0xe.
                if (composer.shouldExecute(changed and 1, (changed and 0x83) != 130)) {
                    (captured as ComposableLambda).invoke(scope, composer, changed and 0xe)
                } else {
                    // When execution is declined, the composer skips past the rest of this group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
