/*
 * Serves as one click listener for several screens: type picks the branch, and first, second and
 * third are cast to that branch's arguments. Kind 0 gates list-row clicks through the adapter's
 * shared lock. Kind 3 passes a contact field to a setter, kind 4 opens a dialog of translated
 * options, and kind 7 opens a widget button's link. Any other kind runs a bottom-sheet option. The
 * casts must match what the caller passed for its kind, or onClick throws ClassCastException.
 */
package app.lifecycle2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.chat2.ItemOption
import app.chat2.ItemOptionsBottomSheet
import app.contactdetails.ContactDetailsFragment
import app.contactdetails.DetailsInfo
import app.contactdetails.OptionClickListener
import app.model2.ButtonWidgetSettings
import app.ui.widget.SimpleParamSerializer as WidgetContext
import com.quaranix.messenger.android.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class MultiClickListener(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?): View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Clicks stay locked until one of the releaseOn events reaches the returned owner
                val adapter = first as LifecycleListAdapter<*, *>
                val block = second as () -> Any?
                val releaseOn = third as List<Lifecycle.Event>
                val clickLock = adapter.clickLock
                // getAndSet(false) reads and closes the lock in one step, so while it is closed
                // further clicks do nothing until it is reopened.
                if (clickLock.flag.getAndSet(false)) {
                    val source = block() as LifecycleOwner?
                    if (source != null) {
                        ClickLockObserver(clickLock, source, releaseOn)
                    } else {
                        // With no owner to watch, nothing would release the lock, so it is
                        // reopened here.
                        adapter.unlockClicks()
                    }
                }
            }
            3 -> {
                val fragment = first as ContactDetailsFragment
                val detailsInfo = second as DetailsInfo
                val setter = third as (String) -> Any?
                val contact = fragment.viewModel.contactLiveData.value
                if (contact != null) {
                    // Nothing is set when the contact has not loaded or lacks the field.
                    val value = contact.getField(detailsInfo.key)
                    if (value != null) {
                        setter(value)
                    }
                }
            }
            4 -> {
                val detailsInfo = first as DetailsInfo
                val fragment = second as ContactDetailsFragment
                val input = third as TextInputLayout
                val options = detailsInfo.options
                val key = detailsInfo.key
                val values = options?.values?.toList()
                // Each option becomes an upper-case key before translation by the fragment's hint
                // provider; for example, key city with option a gives USER.VALUES.CITY.A.
                val items = values?.map { option ->
                    fragment.hintProvider.translate("USER.VALUES.$key.$option".uppercase(Locale.US))
                }?.toTypedArray() ?: emptyArray()
                val context = fragment.context
                // A fragment with no context shows no dialog.
                if (context != null) {
                    val builder = MaterialAlertDialogBuilder(context, R.style.DialogTheme)
                    val title = fragment.hintProvider.translate("USER.$key".uppercase(Locale.US))
                    builder.setTitle(fragment.requireContext().getString(R.string.user_key_title, title))
                            .setItems(items, OptionClickListener(input, items, values))
                            .show()
                }
            }
            7 -> {
                val buttonWidgetSettings = first as ButtonWidgetSettings
                val textViewWithCopyOnLongClick = second as TextView
                val widgetContext = third as WidgetContext
                val url = buttonWidgetSettings.url
                if (url != null) {
                    val lowercase = url.lowercase(Locale.ROOT)
                    // Only a URL with the "mailto" scheme goes to an
                    // email client.
                    if (lowercase.startsWith("mailto:")) {
                        try {
                            val intent = Intent(Intent.ACTION_SENDTO)
                            intent.data = Uri.parse(lowercase)
                            textViewWithCopyOnLongClick.context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(textViewWithCopyOnLongClick.context, "There is no email client installed.", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Other links are resolved against the widget's base URL, using the URL as
                        // given rather than its lowercased copy.
                        widgetContext.router.openUrl(resolveUrl(url, widgetContext.baseUrl))
                    }
                }
            }
            else -> {
                val group = first as ViewGroup
                val option = second as ItemOption
                val bottomSheet = third as ItemOptionsBottomSheet
                option.clickCallback(group.context)
                bottomSheet.dismiss()
            }
        }
    }
}
