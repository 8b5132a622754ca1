/*
 * Builds a vertical MessageLinearLayout with two TextViews, measures it at an exact 400 px width
 * with unbounded height, lays it out, and checks that the children stack one under the other. The
 * SDK check comes first, so a run on any other Robolectric SDK level fails before any layout work.
 */
package app.chat2

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own message row layout, created and laid out on Android SDK 35 under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class MessageLinearLayoutTest {
    @Test
    fun laysOutItsChildrenOnSdk35() {
        assertEquals(35, Build.VERSION.SDK_INT)
        val layout = MessageLinearLayout(ApplicationProvider.getApplicationContext())
        layout.orientation = LinearLayout.VERTICAL
        val first = TextView(layout.context).apply { text = "first" }
        val second = TextView(layout.context).apply { text = "second" }
        layout.addView(first)
        layout.addView(second)
        val spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        // An unspecified height lets the layout take exactly the total of its children's heights,
        // which the last assertion relies on.
        layout.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        // With no padding set on the layout, the second child starts where the first one ends: 0
        // plus the first child's measured height.
        assertEquals(first.measuredHeight, second.top)
        assertEquals(first.measuredHeight + second.measuredHeight, layout.measuredHeight)
    }
}
