package app.communities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.callbacks.LambdaDispatcher2
import app.callbacks.ObserverFunctionWrapper
import app.onboarding.HiltBaseFragment
import app.binding.viewBinding
import app.communities.CommunityDetailsActions as LoginViewModel
import app.databinding.ProfileInfoBinding as FragmentCommunityInfoBinding
import java.text.NumberFormat

/**
 * HiltBaseFragment receives 8, which is passed unchanged.
 */
class CommunityInfoFragment : HiltBaseFragment(8) {
    /**
     * The View Model
     */
    val viewModel: CommunityBySenderViewModel by viewModels()

    val numberFormat: NumberFormat =
        NumberFormat.getIntegerInstance()

    /**
     * The binding is created lazily from the fragment's view through CommunityInfoBindingFactory.
     */
    val binding: FragmentCommunityInfoBinding by viewBinding(CommunityInfoBindingFactory)

    /**
     * Called when the fragment's view has been created.
     *
     * Sets the lifecycle owner of the binding and observes the community of the [viewModel]
     * to update the [FragmentCommunityInfoBinding] UI.
     *
     * @param view The fragment's root view.
     * @param savedInstanceState The saved instance state.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The local copy is captured by the observer, so it keeps the binding present when
        // onViewCreated ran.
        val binding = binding
        this.binding.lifecycleOwner = viewLifecycleOwner
        // Observing with e0 as owner ties updates to that lifecycle, so they stop once it ends.
        viewModel.communityLiveData.observe(
            viewLifecycleOwner,
            ObserverFunctionWrapper(
                14,
                LambdaDispatcher2(
                    14,
                    binding,
                    this
                ) as (Any?) -> Unit
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast result is not used.
        if (context is LoginViewModel) {
            context
        }
    }
}
