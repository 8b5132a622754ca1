/*
 * Shows a page's info header inside the page subscription detail activity and drives its follow
 * button. It shares the activity's view model, so a follow started from the activity also updates
 * this fragment. onAttach stores the host activity, which the click handler later reads to reach
 * the view model. onViewCreated sets the button's visibility from the FOLLOW_PAGE global
 * permission and observes following, which swaps the button background and rebinds the label to
 * followingText or followText.
 */
package app.pageitem

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.onboarding.HiltBaseFragment
import app.binding.viewBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity

class PageInfoFragment : HiltBaseFragment(6) {
    val binding by viewBinding(PageInfoBindingFactory)

    // Shared with the hosting activity.
    val viewModel: PageSubscriptionDetailViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Set only in onAttach, and only when the host is the subscription detail activity. With any
     * other host, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var subscriptionListener: PageSubscriptionDetailActivity

    /**
     * Read once on first access; an empty string when the argument is missing.
     */
    val senderId by lazy {
        arguments?.getString("senderId") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner

        binding.followButton.run {
            visibility = if (viewModel.storage.permissionStore.getGlobalPermissions().contains("FOLLOW_PAGE")
            ) View.VISIBLE else View.GONE
            setOnClickListener(PageClickListener(this@PageInfoFragment, 0))
        }

        // An object per view: a lambda that captures nothing is one shared observer, which LiveData refuses under a
        // second view's lifecycle (two info pages alive at once when the tabs reload).
        viewModel.page.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Any?> {
            override fun onChanged(response: Any?) {

            }
        })

        // A null value counts as not following, so the button starts in the follow state until the
        // view model reports true.
        viewModel.following.observe(viewLifecycleOwner) { following ->
            if (following == true) showFollowing() else showNotFollowing()
        }
       
    }

    private fun showFollowing() {
        // The permission check is repeated on every state change, so visibility follows the
        // current global permissions and not only those present at view creation.
        binding.followButton.visibility = if (viewModel.storage.permissionStore.getGlobalPermissions().contains("FOLLOW_PAGE")
        ) View.VISIBLE else View.GONE
        binding.followButton.setBackground(requireContext().getDrawable(R.drawable.following_button))
        // Observers left by earlier calls on viewLifecycleOwner are removed first, so only the
        // current text source drives the label.
        binding.followLabel.also { view ->
            viewModel.followText.removeObservers(viewLifecycleOwner)
            viewModel.followingText.removeObservers(viewLifecycleOwner)
            // Variant 0 marks the following label; showNotFollowing passes 1 for the follow label.
            viewModel.followingText.observe(viewLifecycleOwner) { text -> StatusTextUpdater(view, this, 0).invoke(text.toString()) }
        }
    }

    private fun showNotFollowing() {
        binding.followButton.visibility = if (viewModel.storage.permissionStore.getGlobalPermissions().contains("FOLLOW_PAGE")
        ) View.VISIBLE else View.GONE
        binding.followButton.setBackground(requireContext().getDrawable(R.drawable.follow_button))
        binding.followLabel.also { view ->
            viewModel.followingText.removeObservers(viewLifecycleOwner)
            viewModel.followText.removeObservers(viewLifecycleOwner)
            viewModel.followText.observe(viewLifecycleOwner) { text -> StatusTextUpdater(view, this, 1).invoke(text.toString()) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves subscriptionListener unset.
        if (context is PageSubscriptionDetailActivity) this.subscriptionListener = context
    }

override fun onDestroyView() {
        super.onDestroyView()
        viewModel.page.removeObservers(this)
    }
}
