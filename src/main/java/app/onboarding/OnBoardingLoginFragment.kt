/*
 * Login screen that binds the shared LoginViewModel to the layout and fills the auth provider list
 * from its LiveData. It sends username and password login, registration, the purchase link and
 * password reset to the view model or to navigation. Observers are registered before
 * loadAuthProviders, so the first list emitted reaches the adapter. Errors from the view model
 * show through the binding's error popup.
 */
package app.onboarding

import analytics.CacheListener
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.chat.AppPreferences
import app.chat.ui.ViewUtils
import app.databinding.PostEditorBinding as FragmentOnBoardingLoginBinding
import app.binding.viewBinding
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import javax.inject.Inject

class OnBoardingLoginFragment : HiltBaseFragment(3), AppInfo {

    @Inject
    protected lateinit var translationsRepository: CacheListener

    /** The translations under the name that the provider list's factory (WelcomeProvider) reads. */
    internal val translationRepository: CacheListener get() = translationsRepository

    @Inject
    protected lateinit var sharedPrefsStorage: AppPreferences

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with any other
     * fragment of that activity that asks for it.
     */
    val viewModel: LoginViewModel by activityViewModels()

    /**
     * Lazy, so it is built on first use in onViewCreated after injection has set
     * translationsRepository; the fragment itself receives provider clicks.
     */
    private val adapter: AuthProviderAdapter by lazy { AuthProviderAdapter(this, translationsRepository) }

    private val binding by viewBinding(FragmentOnBoardingLoginBinding::bind)

    /** A provider's button was tapped: its web login starts. */
    override fun onAuthProviderClick(authProvider: AuthProvider) = viewModel.startWebLogin(authProvider)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding.also { it.setLifecycleOwner(viewLifecycleOwner) }
        binding.setViewModel(viewModel)

        // with Keycloak enabled, the Keycloak login button replaces the regular one
        if (sharedPrefsStorage.isKeycloakEnabled()) {
            binding.loginButton.isVisible = false
            binding.keycloakLoginButton.isVisible = true
        }

        viewModel.showErrorPopup.observe(viewLifecycleOwner) { error ->
            binding.onErrorPopup(error)
        }

        binding.authProviders.apply {
            adapter = this@OnBoardingLoginFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // The list takes no part in nested scrolling and moves with its parent.
            isNestedScrollingEnabled = false
        }
        viewModel.authProviders.observe(viewLifecycleOwner) { providers ->
            adapter.authProviders = providers
            // The whole list is replaced, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
        viewModel.loadAuthProviders()

        // The login button logs in with the typed username and password; errors show under the
        // password field (UiLambda kind 0).
        binding.loginButton.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            viewModel.login(UiLambda(binding, this), binding.loginUsernameInput.text.toString(), binding.loginPasswordInput.text.toString())
        }

        binding.registerButton.setOnClickListener {
            it.findNavController().navigate(R.id.onboarding_nav_to_registration)
        }
        viewModel.showRegisterButton.observe(viewLifecycleOwner) { show ->
            binding.registerButton.isVisible = show
        }
        binding.purchaseLink.setOnClickListener {
            viewModel.openPurchaseLink()
        }

        binding.loginUsernameInput.apply {
            addTextChangedListener(FocusClearedErrorHandler(this@OnBoardingLoginFragment))
            // append inserts the stored username with the cursor at its end; the text watcher is
            // already attached, so it also runs.
            append(viewModel.prefs.username)
        }

        binding.loginPasswordInput.apply {
            addTextChangedListener(FocusClearedErrorHandler(this@OnBoardingLoginFragment))
            setOnEditorActionListener { _, actionId, _ ->
                // enables the keyboard login button
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Goes through the login button's own listener, so double-click prevention and
                    // the same login call apply; returning true marks the action as handled.
                    binding.loginButton.callOnClick()
                    true
                } else {
                    false
                }
            }
        }
        binding.resetPasswordButton.setOnClickListener {
            viewModel.resetPassword()
        }

        // Runs last so that focus and the accessibility focus event land on the toolbar after the
        // inputs have been set up.
        with(this.binding.toolbar) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            requestFocus()
        }
    }
}
