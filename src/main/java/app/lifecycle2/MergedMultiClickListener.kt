/*
 * Runs one of four click actions, picked by type, on three untyped slots whose meaning depends on
 * that kind. Each branch casts the slots back to the types it needs, so a type paired with slots
 * of other types fails with a ClassCastException on the first click, not when the listener is
 * built. Any type other than 1, 2, 5 or 6 throws IllegalArgumentException in onClick.
 */
package app.lifecycle2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.chat.ui.PreviewRequestListener
import app.chat.ui.TextMessage
import app.chat2.ChatActionSupplier
import app.chat2.ItemOption
import app.chat2.ItemOptionsBottomSheet
import app.contactdetails.ContactDetailsFragment
import app.contactdetails.DetailsInfo
import app.contactdetails.OptionClickListener
import app.databinding.MessageComposerBinding
import app.databinding.ThreeLabelBinding
import app.images.AvatarImageLoader
import app.imaging.ImageTransforms
import app.model2.ButtonWidgetSettings
import app.settings.language.SettingsDialogClickListener
import app.ui.widget.WidgetContext
import com.bumptech.glide.RequestBuilder
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.views.AttachmentWithPreview
import com.quaranix.messenger.android.views.ChatBoxView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * Kinds of MultiClickListener, an R8-merged click listener, that no file of the tree creates (1: an
 * attachment preview, 2: the chat composer's send button through its own constructor, 5: a reaction
 * popup, 6: the settings language dialog). They go back into MultiClickListener as a creating site comes in.
 */
class MergedMultiClickListener(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?): View.OnClickListener {

    /**
     * Puts action in the second slot and view in the third, the reverse of the parameter order;
     * kind 2 reads them back in that slot order.
     */
    constructor(binding: MessageComposerBinding, view: ChatBoxView, action: ChatActionSupplier) : this(2, binding, action, view)

    override fun onClick(view: View) {
        when (type) {
            1 -> {
                val preview = first as AttachmentWithPreview
                val url = second as String
                val imageLoader = third as AvatarImageLoader
                // The request is cast to RequestBuilder<Drawable> so that the options and listener
                // below can be chained onto it.
                val request = imageLoader.loadUri(url, "L").x(Q5.o_2.d, Q5.h_2()) as RequestBuilder<Drawable>
                // Rounds the preview's corners by 14 dp in pixels, for example 28 px at density 2.
                request.apply(Z5.g_2().w(ImageTransforms.roundedCorners(dpToPx(14)), true))
                        .J(PreviewRequestListener(preview, 0))
                        .into(preview.binding.icon)
                // The label is hidden as soon as the load starts, not when the image arrives.
                preview.binding.label.visibility = View.GONE
            }
            2 -> {
                val binding = first as MessageComposerBinding
                val dispatcher = second as () -> Any?
                val chatBoxView = third as ChatBoxView
                // The text is read before the field is cleared; reversing these two lines would
                // send an empty message.
                val text = binding.contentField.text.toString()
                binding.contentField.setText("")
                // The reply and edit targets are passed as the chat box currently holds them, and
                // the dispatcher runs only after the send callback returns.
                chatBoxView.onSendMessage.invoke(TextMessage(text), chatBoxView.replyingToMessage, chatBoxView.editingMessage)
                dispatcher()
            }
            5 -> {
                val listenerOnClickCb = first as (SocialReaction) -> Any?
                val clickedReaction = second as SocialReaction
                val reactionsPopupView = third as PopupWindow
                // The tap feedback comes first, and the popup is dismissed only after the callback
                // has handled the chosen reaction.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                listenerOnClickCb(clickedReaction)
                reactionsPopupView.dismiss()
            }
            6 -> {
                val activity = first as SettingsActivity
                val languages = second as Array<String>
                val optionsDialogBinder = third as ThreeLabelBinding
                // The language list comes from the second slot, and its item clicks go to a
                // listener built from the activity and the binding.
                MaterialAlertDialogBuilder(activity, 2132017470)
                        .setTitle(R.string.select_language)
                        .setItems(languages, SettingsDialogClickListener(activity, optionsDialogBinder, 0))
                        .c()
            }
            else -> throw IllegalArgumentException("MergedMultiClickListener kind $type")
        }
    }
}
