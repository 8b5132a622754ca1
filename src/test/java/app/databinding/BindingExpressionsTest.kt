package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.BR
import app.lock.password.PasswordFragmentUIModel
import com.quaranix.messenger.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bindings with expressions, built from their layouts, write their model's values into their views when executed. */
@RunWith(RobolectricTestRunner::class)
class BindingExpressionsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    private fun inflate(layout: Int) = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun communityCardShowsEachActionInItsOwnView() {
        val binding = CardLayoutBinding.create(null, inflate(R.layout.item_community))
        listOf(BR.primaryAction, BR.secondaryAction, BR.tertiaryAction, BR.quaternaryAction)
            .forEachIndexed { i, id -> binding.setVariable(id, MutableLiveData("action $i")) }
        binding.executePendingBindings()

        assertEquals(
            listOf("action 0", "action 1", "action 2", "action 3"),
            listOf(binding.footerButton, binding.tertiaryButton, binding.quaternaryButton, binding.subtitleView)
                .map { it.text.toString() }
        )
    }

    @Test
    fun searchHeaderShowsTitleWithCount() {
        val binding = TitleStatusBinding.create(null, inflate(R.layout.adapter_item_global_search_header))
        binding.stateLiveData = MutableLiveData("Files")
        binding.errorLiveData = MutableLiveData(3)
        binding.invalidateAll()
        binding.executePendingBindings()

        assertEquals("Files (3)", binding.label.text.toString())
    }

    @Test
    fun passwordScreenButtonsShowTheModelTexts() {
        val binding = PinLoginBindingImpl.create(null, inflate(R.layout.fragment_password))
        binding.viewModel = PasswordFragmentUIModel("Lock options", "Reset")
        binding.invalidateAll()
        binding.executePendingBindings()

        assertEquals(listOf("Lock options", "Reset"), listOf(binding.confirmButton.text, binding.cancelButton.text).map { it.toString() })
    }
}
