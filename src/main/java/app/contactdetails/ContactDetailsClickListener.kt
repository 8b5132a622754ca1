/*
 * Handles the clicks on the contact details screen, with kind choosing the action. Some kinds only
 * open a follow-up chooser. Kinds 4 and 5 build two more instances of this class, 12/13 for the
 * avatar and 10/11 for the cover, and hand them to EditAvatarOrCoverBottomSheetFragment as its two
 * actions. Kinds 10 and 12 start a cropping gallery picker, while 11 and the else branch clear a
 * label in the view model. All actions work on the activity's current contact and viewModel state.
 */
package app.contactdetails

import android.content.Intent
import android.text.TextUtils
import android.view.View
import bottomsheet.EditAvatarOrCoverBottomSheetFragment
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import kotlinx.coroutines.launch
import photopicker.PhotoPicker
import photosource.PhotoSource

class ContactDetailsClickListener(private val activity: ContactDetailsActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = activity.viewModel
                val contactId = activity.contact.contactId
                // toggleFollow runs in a coroutine on the view model's scope, so the click returns
                // at once.
                viewModel.launch {
                    viewModel.toggleFollow(contactId)
                }
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
                // A null avatar stops here. A preview opens only when the contact is active and
                // the avatar is non-empty.
                val avatar = activity.contact.avatar ?: return
                val isEmpty = avatar.isEmpty()
                if (!(!activity.contact.active || isEmpty)) {
                    activity.launch {
                        activity.showAvatarPreview()
                    }
                }
            }
            3 -> {
                // Same rule as the avatar: a null cover returns, and the preview needs an active
                // contact and a non-empty cover.
                val cover = activity.contact.cover ?: return
                val b = cover.isEmpty() or !activity.contact.active
                if (!b) {
                    activity.launch {
                        activity.showCoverPreview()
                    }
                }
            }
            4 -> {
                // If isEmailEditable is false, the click does nothing.
                if (activity.viewModel.isEmailEditable()) {
                    val first = ContactDetailsClickListener(activity, 12)
                    val second = ContactDetailsClickListener(activity, 13)
                    val value = activity.viewModel.avatarLabel.value
                    val isEmpty = value.isNullOrBlank()
                    // The third argument tells whether avatarLabel holds non-blank text. The
                    // fourth is true here and false in the cover branch, so one sheet class serves
                    // both.
                    EditAvatarOrCoverBottomSheetFragment(first, second, !isEmpty, true)
                        .show(
                            activity.supportFragmentManager,
                            "EditAvatarOrCoverBottomSheetFragment"
                        )
                }
            }
            5 -> {
                if (activity.viewModel.isEmailEditable()) {
                    val first = ContactDetailsClickListener(activity, 10)
                    val second = ContactDetailsClickListener(activity, 11)
                    val value = activity.viewModel.coverLabel.value
                    val isEmpty = value.isNullOrBlank()
                    EditAvatarOrCoverBottomSheetFragment(
                        first,
                        second,
                        !isEmpty,
                        false
                    )
                        .show(
                            activity.supportFragmentManager,
                            "EditAvatarOrCoverBottomSheetFragment"
                        )
                }
            }
            6 -> {
                // The activity itself is the phone click listener, so the chosen number is handled
                // there after the sheet dismisses.
                val callContactBottomSheet = CallContactBottomSheet(activity)
                callContactBottomSheet.phones = activity.viewModel.phoneNumbers
                callContactBottomSheet.show(activity.supportFragmentManager, "CallContactBottomSheet")
            }
            7 -> {
                activity.launch {
                    activity.openContactProfile()
                }
            }
            8 -> {
                activity.startActivity(
                    Intent(
                        (activity),
                        ReportUserActivity::class.java
                    )
                        .putExtra("blockUserOrPost", true)
                        .putExtra("contactId", activity.viewModel.contactId)
                )
            }
            9 -> {
                val email = activity.contact.email
                // A null or empty email copies nothing.
                if (email != null && !TextUtils.isEmpty(email)) {
                    activity.clipboard.copy(
                        email,
                        activity.resources.getString(2131952565)
                    )
                }
            }
            10 -> {
                val picker = PhotoPicker(activity)
                // The cover is cropped at a 6:1 ratio and returns under request code 102. The
                // avatar branch uses 1:1 and 101.
                picker.cropX = 6.0f
                picker.cropY = 1.0f
                picker.crop = true
                picker.source = PhotoSource.GALLERY
                picker.applySource()
                picker.outputDir = activity.cacheDir.absolutePath + "/photos"
                picker.start(102)
            }
            11 -> {
                // postValue sets the label on the main thread later, so the change is not visible
                // right after this call.
                activity.viewModel.coverLabel.postValue(null)
            }
            12 -> {
                val picker = PhotoPicker(activity)
                // Square crop for the avatar. The result comes back under request code 101, which
                // keeps it apart from the cover's 102.
                picker.cropX = 1.0f
                picker.cropY = 1.0f
                picker.crop = true
                picker.source = PhotoSource.GALLERY
                picker.applySource()
                picker.outputDir = activity.cacheDir.absolutePath + "/photos"
                picker.start(101)
            }
            else -> {
                // Kind 13 lands here, and so does any kind not matched above. Both clear
                // avatarLabel.
                activity.viewModel.avatarLabel.postValue(null)
            }
        }
    }
}
