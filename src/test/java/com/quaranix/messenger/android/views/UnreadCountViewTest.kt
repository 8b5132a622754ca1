/*
 * Inflates the badge layout under the app theme and finds the badge by its id, then sets the count
 * to seven and to zero, checking visibility and text after each.
 */
package com.quaranix.messenger.android.views

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.quaranix.messenger.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unread badge inflated from its layout: it shows the count and hides itself at zero. */
@RunWith(RobolectricTestRunner::class)
class UnreadCountViewTest {
    @Test
    fun showsTheCountAndHidesAtZero() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        // Passing a parent with attachToRoot false gives the root its layout params without adding
        // it to that parent.
        val root = LayoutInflater.from(context).inflate(R.layout.unread_badge_binding, FrameLayout(context), false)
        val badge = checkNotNull(root.findViewById<UnreadCountView>(R.id.unread_badge_binding2))

        badge.count = 7
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("7", badge.text.toString())

        badge.count = 0
        assertEquals(View.GONE, badge.visibility)
        // The count still reads back as zero while the badge is hidden.
        assertEquals(0, badge.count)
    }
}
