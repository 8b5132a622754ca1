/*
 * Dispatches view clicks to one of many screen actions. kind, fixed at construction, selects a
 * branch that casts target to the screen or helper it expects. That branch then goes back,
 * finishes, dismisses, opens a screen or toggles input state. The clicked view passed to onClick
 * is not read by any branch, and a target whose type does not match its kind throws
 * ClassCastException on click.
 */
package app.onboarding

import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.lock.password.BiometricBlockedViewModel
import camera.CameraSelectorController
import camera.CameraSelectorItem
import chat.ScrollToUnreadAction
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.common.EnforceAppUpdateActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import dialogs.MessageDialog
import search.SearchableFragment
import ui.ClickableItemView

/** Click listener shared by many screens; [kind] selects the action performed on [target]. */
/**
 * Kinds of OnBoardingClickListener, an R8-merged click listener class, that no file of the tree creates (0
 * to 7, 9, 11 to 15, 20, 22, 25 to 28 and the camera selector kind). They go back into
 * OnBoardingClickListener as a creating site comes in.
 */
class MergedOnBoardingClickListener(val target: Any?, val kind: Int) : View.OnClickListener {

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

                // The item and the ClickableItemView itself are both handed to onItemClick, so the
                // callback gets the view as its second argument.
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
            9 -> {
                (owner as PhotoDetailActivity).onBackPressed()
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

                // Mode 2 closes this activity and those below it in the task via finishAffinity.
                // Any other mode opens the main screen first and only then finishes this activity.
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
            20 -> {
                owner as SearchableFragment

                // The search is opened first. The menu item is expanded only when searchMenuItem
                // is set; otherwise the click ends after openSearch.
                owner.openSearch()
                val menuItem: MenuItem? = owner.searchMenuItem
                if (menuItem != null) menuItem.expandActionView()
            }
            22 -> {
                (owner as com.google.android.material.datepicker.k).S0()
                throw NullPointerException()
            }
            25 -> {
                (owner as NotificationsActivity).onBackPressed()
            }
            26 -> {
                owner as na.d_2

                // When i is null nothing happens and q is not called. Otherwise the text is
                // cleared if present, and q runs even when getText returned null.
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
                    // selectionEnd is read before the transformation changes so the cursor can be
                    // put back afterwards. getSelectionEnd gives -1 when there is no selection,
                    // and then setSelection is skipped.
                    val selectionEnd: Int = textView.getSelectionEnd()
                    val textView2: TextView? = owner.f
                    // A field showing PasswordTransformationMethod becomes plain. Any other state,
                    // including no method, becomes masked.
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
                // Every kind without its own branch, such as 8, 10, 16 or 29, lands here and must
                // carry a CameraSelectorItem. A null cameraSelector makes the click do nothing.
                owner as CameraSelectorItem

                val cameraSelector = owner.cameraSelector
                if (cameraSelector != null) (owner.listener as CameraSelectorController).select(cameraSelector)
            }
        }
    }
}
