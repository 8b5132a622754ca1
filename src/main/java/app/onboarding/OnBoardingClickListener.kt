package app.onboarding

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.communities.CommunityInfoFragment as AppLauncherFragment
import app.chat.send.SwitchAction as ActivityCallback
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import databinding.FragmentCommentsBinding
import androidx.fragment.app.DialogFragment
import app.photo.detail.PhotoDetailAdapter as PhotoPagerAdapter
import ui.fadeOut

/** Click listener shared by many screens; [kind] selects the action performed on [target]. */
class OnBoardingClickListener(val target: Any?, val kind: Int) : View.OnClickListener {

    /**
     * Each kind expects target to be one fixed type; a mismatched target throws ClassCastException
     * on click.
     */
    override fun onClick(v: View?) {
        val type = kind
        val owner = target
        when (type) {
            8 -> {
                owner as AppLauncherFragment

                // The community's id is wrapped in an empty AppResponse of sender type "workspace"
                // so the navigator builds its settings URL like a page's.
                owner.urlNavigator.openUrl(
                    owner.navigator().buildAppSettingsUrl(
                        AppResponse.EMPTY.copy(
                            senderId = owner.arguments?.getString("senderId"),
                            senderType = "workspace"
                        )
                    )
                )
            }
            10 -> {
                val activity = (owner as PhotoPagerAdapter).onImageClickListener as PhotoDetailActivity

                // Visibility 0 is VISIBLE, so a tap toggles the toolbar between visible and
                // invisible; INVISIBLE keeps its layout space.
                activity.binding.toolbar.setVisibility(
                    if (activity.binding.toolbar.getVisibility() == 0
                    ) View.INVISIBLE else View.VISIBLE
                )
            }
            16 -> {
                owner as DialogFragment

                // The dialog may be null once the fragment is detached, so dismiss is guarded.
                val dialog: Dialog? = owner.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            17 -> {
                owner as GroupNameActivity

                owner.createGroup()
            }
            18 -> {
                val router = (owner as FeedbackCultureCardsActivity).router
                // The flags reuse an existing HomeActivity instead of stacking a new one, and the
                // extra selects tab index 1.
                val intent = Intent(router.context, HomeActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.setFlags(603979776)
                intent.putExtra("key_tab_to_select", 1)
                router.startActivity(intent)
            }
            19 -> {
                (owner as FileDetailsActivity).finish()
            }
            21 -> {
                owner as HomepageActivity

                owner.onBackPressed()
            }
            23 -> {
                owner as FragmentCommentsBinding

                val recyclerView: RecyclerView = owner.recyclerView
                // Position 0 is scrolled to only when the adapter has items, so an empty or
                // missing adapter is skipped; the overlay fades out over 160 ms either way.
                if ((recyclerView.adapter?.itemCount ?: 0) > 0) {
                    recyclerView.smoothScrollToPosition(0)
                }
                val layout: FrameLayout = owner.scrollToBottomOverlay
                fadeOut(layout, 160L)
            }
            24 -> {
                (owner as ActivityCallback).invoke()
            }
            else -> throw IllegalArgumentException("OnBoardingClickListener kind $type")
        }
    }
}
