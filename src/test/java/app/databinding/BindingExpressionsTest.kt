/*
 * Builds bindings over layouts inflated under the app theme, gives them values and reads what
 * their expressions wrote into the views. The first three tests set plain values, run the binding
 * once and compare texts. The other five first attach a resumed lifecycle owner, then change a
 * MutableLiveData after the first run, and check that a second executePendingBindings shows the
 * new value. Each test makes its own binding, so only the context and the owner are shared between
 * them.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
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
    /**
     * Wraps the application context in AppTheme so that inflated views get the app's theme, which
     * styled attributes in the layouts read.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /**
     * Inflates against a fresh FrameLayout without attaching. The parent only supplies layout
     * parameters, and the returned view is the layout's own root, which each binding is built on.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    /**
     * Its registry is set straight to RESUMED, a state in which LiveData treats observers as
     * active. Bindings given this owner can therefore observe their LiveData variables and receive
     * later changes.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun communityCardShowsEachActionInItsOwnView() {
        val binding = CardLayoutBinding.create(null, inflate(R.layout.item_community))
        // Index i goes into the i-th variable, so the expected list says which view each variable
        // feeds: primaryAction's "action 0" must land in footerButton, and quaternaryAction's
        // "action 3" in subtitleView.
        listOf(BR.primaryAction, BR.secondaryAction, BR.tertiaryAction, BR.quaternaryAction)
            .forEachIndexed { i, id -> binding.setVariable(id, MutableLiveData("action $i")) }
        // Runs the expressions now rather than on a later frame, so the texts can be read right
        // after.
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
        // The label joins both sources: state "Files" and count 3 must give "Files (3)".
        binding.errorLiveData = MutableLiveData(3)
        // Marks every expression dirty, so the next executePendingBindings evaluates all of them
        // against the variables just set.
        binding.invalidateAll()
        binding.executePendingBindings()

        assertEquals("Files (3)", binding.label.text.toString())
    }

    @Test
    fun passwordScreenButtonsShowTheModelTexts() {
        val binding = PinLoginBindingImpl.create(null, inflate(R.layout.fragment_password))
        // The model's first value must appear on confirmButton and its second on cancelButton.
        binding.viewModel = PasswordFragmentUIModel("Lock options", "Reset")
        binding.invalidateAll()
        binding.executePendingBindings()

        assertEquals(listOf("Lock options", "Reset"), listOf(binding.confirmButton.text, binding.cancelButton.text).map { it.toString() })
    }

    @Test
    fun communityNameFollowsItsSource() {
        val binding = ProfileDetailBinding.create(null, inflate(R.layout.fragment_community_info))
        val name = MutableLiveData("Rowers")
        // Lets the binding observe the LiveData variable through a lifecycle that is already
        // resumed.
        binding.lifecycleOwner = owner
        binding.viewModel = name
        binding.invalidateAll()
        binding.executePendingBindings()
        // The new value reaches the binding only through its observer on this LiveData. The second
        // executePendingBindings writes "River rowers"; had the binding not observed the source,
        // the view would still hold "Rowers".
        name.value = "River rowers"
        binding.executePendingBindings()

        assertEquals("River rowers", binding.name.text.toString())
    }

    @Test
    fun userProfileMessageFollowsItsSource() {
        // This binding is built through its constructor on the root view rather than through a
        // create method; the owner, source and two runs follow the same order as above.
        val binding = AdapterItemWidgetUserProfileBindingImpl(inflate(R.layout.adapter_item_widget_user_profile))
        val message = MutableLiveData("Not available")
        binding.lifecycleOwner = owner
        binding.mLifecycleOwner = message
        binding.invalidateAll()
        binding.executePendingBindings()
        message.value = "No longer available"
        binding.executePendingBindings()

        assertEquals("No longer available", binding.messageView.text.toString())
    }

    @Test
    fun removedByAdminRowFollowsItsText() {
        val binding = SubtitleBinding.create(null, inflate(R.layout.view_timeline_removed_by_admin))
        val text = MutableLiveData("Removed")
        binding.lifecycleOwner = owner
        binding.liveData = text
        binding.invalidateAll()
        binding.executePendingBindings()
        text.value = "Removed by an admin"
        binding.executePendingBindings()

        assertEquals("Removed by an admin", binding.text.text.toString())
    }

    @Test
    fun pageHeaderNameFollowsItsSource() {
        val binding = ProfileHeaderBindingImpl.create(null, inflate(R.layout.page_info_fragment))
        val name = MutableLiveData("Handbook")
        binding.lifecycleOwner = owner
        binding.nameData = name
        binding.invalidateAll()
        binding.executePendingBindings()
        name.value = "Staff handbook"
        binding.executePendingBindings()

        assertEquals("Staff handbook", binding.nameText.text.toString())
    }

    @Test
    fun searchTitleFollowsItsLabel() {
        val binding = ToolbarSearchBinding(inflate(R.layout.create_single_channel_fragment))
        val label = MutableLiveData("New chat")
        binding.lifecycleOwner = owner
        binding.boundLifecycle = label
        binding.invalidateAll()
        binding.executePendingBindings()
        label.value = "New group chat"
        binding.executePendingBindings()

        assertEquals("New group chat", binding.titleText.text.toString())
    }
}
