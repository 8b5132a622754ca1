package activity.compat

import android.window.BackEvent
import androidx.annotation.RequiresApi

/**
 * Holds the values of an [android.window.BackEvent].
 */
class BackEventData @RequiresApi(34) constructor(backEvent: BackEvent) {

    /**
     * Absolute X location of the touch point of this event in the coordinate space of the
     * view that received this back event.
     */
    val touchX: Float = backEvent.touchX

    /**
     * Absolute Y location of the touch point of this event in the coordinate space of the
     * view that received this back event.
     */
    val touchY: Float = backEvent.touchY

    /**
     * Value between 0 and 1 on how far along the back gesture is.
     */
    val progress: Float = backEvent.progress

    /**
     * Indicates which edge the swipe starts from at the beginning of the gesture.
     */
    val swipeEdge: Int = backEvent.swipeEdge
    override fun toString(): String {
        return "BackEventCompat{" +
                "touchX=" + touchX + ", touchY=" + touchY +
                ", progress=" + progress + ", swipeEdge=" + swipeEdge +
                '}'
    }
}
