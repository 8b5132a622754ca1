/*
 * Singleton function that binds a root View by delegating to the generated bind.
 */
package app.contactdetails

import android.view.View
import com.quaranix.messenger.android.databinding.ActivityContactDetailsBinding

object ContactDetailsBindingFunction :
    Function1<View, ActivityContactDetailsBinding> by ActivityContactDetailsBinding::bind
