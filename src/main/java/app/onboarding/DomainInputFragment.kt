package app.onboarding

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import app.binding.viewBinding
import app.chat.ui.ViewUtils
import app.databinding.FragmentOnBoardingDomainInputBinding
import com.quaranix.messenger.android.R

/**
 * The domain input of onboarding (OnBoardingEvent.REGISTER, pushed from the welcome screen): Hilt
 * variant 1 of HiltBaseFragment, layout fragment_on_boarding_domain_input. The typed domain is
 * connected through [OnboardingViewModel.connectDomain]; its back icon goes back.
 */
class DomainInputFragment : HiltBaseFragment(1) {

    val viewModel by activityViewModels<OnboardingViewModel>()
    private val binding by viewBinding { view: View -> FragmentOnBoardingDomainInputBinding.bind(view) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The full address is previewed while the typed name has no dot (DomainSuffixWatcher).
        val suffixWatcher = DomainSuffixWatcher().apply {
            domainSuffix = binding.domainSuffix
            domainTextInputLayout = binding.domainTextInputLayout
        }
        binding.domainInput.addTextChangedListener(suffixWatcher)
        // The stored domain is offered again; append leaves the cursor after it.
        binding.domainInput.setText("")
        binding.domainInput.append(viewModel.sharedPrefsStorage.domain)
        binding.domainInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.submitButton.performClick()
                true
            } else {
                false
            }
        }
        binding.submitButton.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            ViewUtils.hideKeyboard(it)
            viewModel.connectDomain(binding.domainInput.text.toString(), requireContext().cacheDir) { invalid ->
                binding.domainLayout.error = if (invalid) getString(R.string.enter_valid_coyo_address) else null
            }
        }
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
    }
}
