package app.onboarding

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apps.AppLauncherFragment
import app.lock.password.BiometricBlockedViewModel
import callbacks.ActivityCallback
import camera.CameraSelectorController
import camera.CameraSelectorItem
import chat.ScrollToUnreadAction
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.common.EnforceAppUpdateActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import databinding.FragmentCommentsBinding
import dialogs.MessageDialog
import options.OptionsDialogFragment
import photo.PhotoPagerAdapter
import search.SearchableFragment
import ui.ClickableItemView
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
            0 -> {
                (owner as EmailFragment).requireActivity().onBackPressed()
            }
            1 -> {
                (owner as RegisterFragment).requireActivity().onBackPressed()
            }
            2 -> {
                owner as ClickableItemView

                owner.onItemClick.invoke(owner.item, owner)
            }
            3 -> {
                (owner as ScrollToUnreadAction).invoke()
            }
            4 -> {
                owner as ChannelAttachmentsActivity

                owner.onBackPressed()
            }
            5 -> {
                owner as SubCommentActivity

                owner.onBackPressed()
            }
            6 -> {
                owner as EnforceAppUpdateActivity

                owner.router.openAppStore()
            }
            7 -> {
                (owner as CommunityDetailsActivity).onBackPressed()
            }
            8 -> {
                owner as AppLauncherFragment

                // The app URL is wrapped in an empty AppResponse keyed "workspace" so the router
                // can resolve it like any listed app.
                owner.appNavigator.openApp(
                    owner.router.resolve(
                        AppResponse.EMPTY.copy(
                            url = owner.appUrl,
                            key = "workspace"
                        )
                    )
                )
            }
            9 -> {
                (owner as PhotoDetailActivity).onBackPressed()
            }
            10 -> {
                val activity = (owner as PhotoPagerAdapter).activity as PhotoDetailActivity

                // Visibility 0 is VISIBLE, so a tap toggles the toolbar between visible and
                // invisible; INVISIBLE keeps its layout space.
                activity.binding.toolbar.setVisibility(
                    if (activity.binding.toolbar.getVisibility() == 0
                    ) View.INVISIBLE else View.VISIBLE
                )
            }
            11 -> {
                (owner as MessageDialog).dismiss()
            }
            12 -> {
                (owner as LanguageActivity).onBackPressed()
            }
            13 -> {
                owner as BiometricBlockedActivity

                val viewModel =
                    (owner.session as BiometricBlockedViewModel)

                // Mode 2 closes the whole task; any other mode opens the main screen first and
                // then finishes only this activity.
                if (viewModel.mode == 2) {
                    owner.finishAffinity()
                } else {
                    owner.mainRouter.openMain()
                    owner.finish()
                }
            }
            14 -> {
                (owner as SecurityActivity).onBackPressed()
            }
            15 -> {
                (owner as ShareReceiverActivity).finish()
            }
            16 -> {
                owner as OptionsDialogFragment

                // The dialog may be null once the fragment is detached, so dismiss is guarded.
                val dialog: Dialog? = owner.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            17 -> {
                owner as GroupNameActivity

                owner.submitGroupName()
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
            20 -> {
                owner as SearchableFragment

                owner.openSearch()
                val menuItem: MenuItem? = owner.searchMenuItem
                // The search is opened before the menu item expands; a null item leaves the view
                // collapsed.
                if (menuItem != null) menuItem.expandActionView()
            }
            21 -> {
                owner as HomepageActivity

                owner.onBackPressed()
            }
            22 -> {
                (owner as com.google.android.material.datepicker.k).S0()
                // This path always ends by throwing NullPointerException after S0 runs.
                throw NullPointerException()
            }
            23 -> {
                owner as FragmentCommentsBinding

                val recyclerView: RecyclerView = owner.recyclerView
                // Position 0 is scrolled to only when the adapter has items, so an empty or
                // missing adapter is skipped; the overlay fades out over 160 ms either way.
                if ((recyclerView.adapter?.itemCount ?: 0) > 0) {
                    recyclerView.p0(0)
                }
                val layout: FrameLayout = owner.scrollToBottomOverlay
                fadeOut(layout, 160L)
            }
            24 -> {
                (owner as ActivityCallback).invoke()
            }
            25 -> {
                (owner as NotificationsActivity).onBackPressed()
            }
            26 -> {
                owner as na.d_2

                // With a null field nothing happens, q included; a present field is cleared and
                // then q runs.
                val editText: EditText? = owner.i
                if (editText != null) {
                    val text: Editable? = editText.getText()
                    if (text != null) {
                        text.clear()
                    }
                    owner.q()
                }
            }
            27 -> {
                (owner as na.i_2).u()
            }
            28 -> {
                owner as na.s_2

                val textView: TextView? = owner.f
                if (textView != null) {
                    // The cursor position is saved before the transformation changes, since
                    // swapping it can move the selection; it is restored only when non-negative,
                    // as -1 means no selection.
                    val selectionEnd: Int = textView.getSelectionEnd()
                    val textView2: TextView? = owner.f
                    // Password masking is toggled: a masked field is shown in plain text and any
                    // other state is masked.
                    if (textView2 != null && textView2.getTransformationMethod() is PasswordTransformationMethod) {
                        owner.f.setTransformationMethod(null)
                    } else {
                        owner.f.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        owner.f.setSelection(selectionEnd)
                    }
                    owner.q()
                }
            }
            else -> {
                owner as CameraSelectorItem

                val cameraSelector = owner.cameraSelector
                // A null camera selector makes the click do nothing.
                if (cameraSelector != null) (owner.listener as CameraSelectorController).select(cameraSelector)
            }
        }
    }
}
