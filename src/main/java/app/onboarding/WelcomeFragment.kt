/*
 * Shows the onboarding welcome screen with its layout bound to OnboardingViewModel, which is
 * scoped to the activity and so shared with the other onboarding fragments; the primary button
 * calls onSkipClicked(true) and the secondary button calls onSkipClicked(false).
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeFragment : HiltBaseFragment(2) {

    private val viewModel by activityViewModels<OnboardingViewModel>()
    private val binding by viewBinding(WelcomeBindingFunction.instance)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets LiveData used in the layout's bindings follow the view's lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = viewModel
        binding.primaryButton.setOnClickListener { viewModel.onSkipClicked(true) }
        binding.secondaryButton.setOnClickListener { viewModel.onSkipClicked(false) }
    }
}
