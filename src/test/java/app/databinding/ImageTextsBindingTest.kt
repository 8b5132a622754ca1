package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.quaranix.messenger.android.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A search result row inflated from its layout and bound the way the data-binding mapper binds it. */
@RunWith(RobolectricTestRunner::class)
class ImageTextsBindingTest {
    @Test
    fun mapsTheViewsOfItsLayoutByTheirIds() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val root = LayoutInflater.from(context)
            .inflate(R.layout.adapter_item_global_search_article, FrameLayout(context), false)

        val binding = ImageTextsBinding.create(null, root)

        assertSame(root.findViewById(R.id.image_4), binding.icon)
        assertSame(root.findViewById(R.id.text_view17), binding.secondary)
        assertSame(root, binding.root)
        // the layout tag is consumed once the binding holds the views
        assertNull(root.tag)
    }
}
