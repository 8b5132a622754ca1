/*
 * Inflates layout_linear through LinearLayoutBinding into a themed FrameLayout and checks its
 * root, after pinning the layout's resource id.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.quaranix.messenger.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's layout inflated through its own view binding, under the app's theme, from the resource apk. */
@RunWith(RobolectricTestRunner::class)
class LinearLayoutBindingTest {
    @Test
    fun inflatesLayoutPinnedToTheNumberInTheCode() {
        // Fails whenever the build gives layout_linear an id other than this literal.
        assertEquals(2131558794, R.layout.layout_linear)
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val parent = FrameLayout(context)
        // With attachToRoot true, the inflated root is added to parent.
        val binding = LinearLayoutBinding.inflate(LayoutInflater.from(context), parent, true)
        assertEquals(LinearLayout.VERTICAL, binding.rootLayout.orientation)
        // The binding's rootLayout must be that first child of parent.
        assertSame(binding.rootLayout, parent.getChildAt(0))
    }
}
