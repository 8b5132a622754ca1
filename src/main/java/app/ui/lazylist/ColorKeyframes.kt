package app.ui.lazylist

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.ui.graphics.Color

class ColorKeyframes(val startColor: Color, val endColor: Color) : (KeyframesSpec.KeyframesSpecConfig<Color>) -> Unit {
    /**
     * One 1500ms cycle: a quick 500ms move to the end color, then a slower 1000ms return, so the
     * color ends where it started.
     */
    override fun invoke(builder: KeyframesSpec.KeyframesSpecConfig<Color>) {
        builder.durationMillis = 1500
        with(builder) {
            // Initial state
            startColor at 0 using LinearEasing

            // Ending state color at 500ms
            endColor at 500 using LinearEasing

            // Return to the starting color at 1500ms
            startColor at 1500 using LinearEasing
        }
    }
}
