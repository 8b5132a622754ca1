/*
 * Maps a contact-details root view to its generated binding, for the fragment's viewBinding
 * delegate.
 */
package app.contactdetails

import android.view.View
import app.databinding.FragmentContactDetailsBinding

object ContactDetailsBinder : (View) -> FragmentContactDetailsBinding {

    override fun invoke(view: View): FragmentContactDetailsBinding {
        return FragmentContactDetailsBinding.bind(view)
    }
}
