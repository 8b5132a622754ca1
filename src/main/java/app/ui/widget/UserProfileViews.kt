package app.ui.widget

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.databinding.DetailsBinding
import app.widget.model.UserProfileWidgetUiModel

// The names under which UserProfileViewHolder reads the views and variables of the user profile
// widget (DetailsBinding): a value and its label each for e-mail, phone and department.
internal val DetailsBinding.contactContainer: View get() = constraintLayout
internal val DetailsBinding.contactDetail: View get() = linearLayout
internal val DetailsBinding.email: TextView get() = valueText
internal val DetailsBinding.emailLabel: TextView get() = labelText
internal val DetailsBinding.phone: TextView get() = infoText
internal val DetailsBinding.phoneLabel: TextView get() = infoLabelText
internal val DetailsBinding.department: TextView get() = statusText
internal val DetailsBinding.departmentLabel: TextView get() = statusLabelText
internal val DetailsBinding.externalWorkspaceMember: View get() = imageView4
internal val DetailsBinding.noContactText: TextView get() = messageText

internal var DetailsBinding.model: UserProfileWidgetUiModel?
    get() = mViewModel
    set(value) {
        mViewModel = value
        invalidateAll()
    }

internal var DetailsBinding.notAvailableText: LiveData<String>?
    @Suppress("UNCHECKED_CAST")
    get() = mLifecycleOwner as LiveData<String>?
    set(value) {
        mLifecycleOwner = value
        invalidateAll()
    }
