/*
 * A single function object whose behavior is fixed by kind. Kind 0 ignores its arguments and
 * returns Unit, and kind 1 returns a shimmer built on the first argument and sized by a stored
 * width. Kind 2 adds an outline with a curved bottom edge to the path it is given. Kind 3, kind 4
 * and any other value pass the three arguments to members of HttpRequestRetryConfig. Each branch
 * casts its arguments, so wrong types for a kind throw ClassCastException.
 */
package app.chat.ui

import L0.U0
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryShouldRetryContext

/**
 * Several three-argument callbacks in one class; [kind] selects the one to run.
 */
class GroupedFunction3(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> {
                // Shimmer effect: a gradient that sweeps across the measured width
                val modifier = first as Y0.q_2
                val composer = second as L0.n_2
                composer.T(964771089)
                var sizeState = composer.H()
                val empty = L0.j_2.a
                // A size holder starting at V1.l(0L) is built only when H() returns the object in
                // L0.j_2.a; any other returned value is used as is.
                if (sizeState == empty) {
                    sizeState = L0.b_2.l(V1.l(0L))
                    composer.e0(sizeState)
                }
                val size: U0<V1.l> = sizeState as L0.X_2<V1.l>
                // The offset runs between minus and plus the width, taken as an integer from the
                // high 32 bits of the size; a width of 300 gives -300 to 300.
                val offsetX = r0.d_2.e(
                    r0.d_2.n("ShimmerTransition", composer, 0),
                    -1f * ((size.value as V1.l).a shr 32).toInt(),
                    1f * ((size.value as V1.l).a shr 32).toInt(),
                    r0.d_2.l(r0.d_2.p(1000, 0, null, 6), 6),
                    composer,
                    28680,
                    0
                )
                val colors = listOf(
                    f1.q_2(f1.F_2.d(4294967295L)),
                    f1.q_2(f1.F_2.d(4292336608L)),
                    f1.q_2(f1.F_2.d(4294967295L))
                )
                val startX = (offsetX.I.value as Number).toFloat()
                // The gradient spans one width from the current offset, so an offset of -300
                // covers -300..0 and 300 covers 300..600.
                val endX = (offsetX.I.value as Number).toFloat() + ((size.value as V1.l).a shr 32).toInt()
                // Offsets are packed as float bits: x in the high word, y = 0 in the low word
                val start = (startX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                val end = (endX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                val shimmer = androidx.compose.foundation.a_2.a(modifier, f1.y_2(start, end, colors))
                var sizeCallback = composer.H()
                if (sizeCallback == empty) {
                    // The callback writes each new size into the holder, which sets the range the
                    // offset runs over.
                    sizeCallback = { newSize: V1.l -> size.value = newSize }
                    composer.e0(sizeCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val result = androidx.compose.ui.layout.a_2.d(shimmer, sizeCallback as (V1.l) -> Unit)
                composer.p(false)
                result
            }
            2 -> {
                // Shape with a curved bottom edge
                val path = first as f1.E_2
                val size = second as e1.e_2
                val androidPath = path as f1.g_2
                androidPath.a.moveTo(0f, 0f)
                // Width and height are float bits in the high and low 32 bits of the size; the
                // next point is (0, 0.85 × height).
                androidPath.c(0f, Float.fromBits((size.a and 0xffffffffL).toInt()) * 0.85f)
                val packedSize = size.a
                val widthBits = (packedSize shr 32).toInt()
                val halfWidth = Float.fromBits(widthBits) / 2
                val heightBits = (0xffffffffL and packedSize).toInt()
                val controlY = Float.fromBits(heightBits) + 40f
                val width = Float.fromBits(widthBits)
                val endY = Float.fromBits(heightBits) * 0.85f
                val nativePath = androidPath.a
                // For width 200 and height 100, the curve ends at (200, 85) with its control point
                // at (100, 140), 40 past the bottom.
                nativePath.quadTo(halfWidth, controlY, width, endY)
                androidPath.c(Float.fromBits(widthBits), 0f)
                nativePath.close()
                Unit
            }
            // Any kind other than 0 to 4, including negative values, goes to the else branch.
            3 -> HttpRequestRetryConfig.f(first as HttpRetryShouldRetryContext, second as tc.c_2, third as uc.b_2)
            4 -> HttpRequestRetryConfig.h(first as HttpRetryShouldRetryContext, second as tc.d_2, third as Throwable)
            else -> HttpRequestRetryConfig.c(first as HttpRetryShouldRetryContext, second as tc.c_2, third as uc.b_2)
        }
    }
}
