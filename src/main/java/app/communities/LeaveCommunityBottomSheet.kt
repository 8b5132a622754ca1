package app.communities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model2.Community
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.quaranix.messenger.android.R

/**
 * The sheet that a member's joined button on a community's info opens: its one button leaves
 * [community] through the host activity's community actions.
 */
class LeaveCommunityBottomSheet : BottomSheetDialogFragment() {
    var community: Community? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = MaterialButton(requireContext())
        button.setText(R.string.leave_title)
        button.setOnClickListener {
            community?.let { (activity as? CommunityDetailsActions)?.onLeaveCommunity(it) }
            dismiss()
        }
        return button
    }
}
