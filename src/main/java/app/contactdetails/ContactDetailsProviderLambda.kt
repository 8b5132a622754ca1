/*
 * Returns an object from the hosting ContactDetailsActivity chosen by branch: 0 its navigator, 1
 * its translationProvider, any other value its viewModel; another host activity fails the cast.
 */
package app.contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

class ContactDetailsProviderLambda(@JvmField val fragment: ContactDetailsFragment, @JvmField val branch: Int) : () -> Any? {

    override fun invoke(): Any? = when (branch) {
        0 -> (fragment.activity as ContactDetailsActivity).navigator
        1 -> (fragment.activity as ContactDetailsActivity).translationProvider
        else -> (fragment.activity as ContactDetailsActivity).viewModel
    }
}
