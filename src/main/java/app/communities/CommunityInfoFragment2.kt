/*
 * Shows a small community info view. onCreateView inflates the binding, and onViewCreated fills in
 * the name and an about label and makes the header and content open the community. onDestroyView
 * then clears the community. The community must be set before the view is created for its name to
 * show, and it is read again when a tap happens.
 */
package app.communities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.databinding.ConstraintPostBinding
import app.model2.Community
import com.quaranix.messenger.android.R

class CommunityInfoFragment2 : BaseFragment() {

    var community: Community? = null
    private lateinit var mBinding: ConstraintPostBinding
    var itemClickedHandler: ItemClickedHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.apply {
            // Taps do nothing if community is null or the host activity is not a
            // CommunitiesListActivity.
            contentLayout.setOnClickListener { view ->
                community?.let { community ->
                    (activity as? CommunitiesListActivity)?.navigator2?.communities(community)
                }
            }
            headerLayout.setOnClickListener { view ->
                community?.let { community ->
                    (activity as? CommunitiesListActivity)?.navigator2?.communities(community)
                }
            }
            timeText.text = community?.displayName
            nameText.text = requireContext().getString(R.string.translation_about, "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host context does not implement ItemClickedHandler, itemClickedHandler keeps
        // its previous value, null by default.
        if (context is ItemClickedHandler) {
            itemClickedHandler = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ConstraintPostBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing community stops later taps from navigating. A recreated view shows no name
        // until community is set again.
        community = null
    }

}
