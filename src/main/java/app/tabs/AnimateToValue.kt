/*
 * Animates the mediator's pager, cast to AnimatedValue, toward the given target value using the
 * supplied MotionSpec.
 */
package app.tabs

import motion.AnimatedValue
import motion.MotionSpec

class AnimateToValue(
    private val mediator: TabMediator,
    private val value: Float,
    private val state: MotionSpec
) {
    suspend fun animate() {
        val animatedValue = mediator.pager as AnimatedValue
        AnimatedValue.animateTo(
            animatedValue,
            value,
            state
        )
    }
}
