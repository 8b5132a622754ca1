/*
 * Handles the contact details screen's callbacks in one function object whose fixed branch number
 * picks the action: dialling a phone number, switching the field views between view and edit mode,
 * binding a loaded contact into the form, leaving edit mode, saving edits, or opening a web
 * address. Every branch works on the ContactDetailsFragment it was built with, reading its
 * valueViews and contactLayouts maps and its viewModel. Branch 2 assigns fragment.contactDetails,
 * which branch 1 reads to decide which fields still show. Branch 1 builds further instances with
 * branches 0 and 5 as divider actions, so the same class also serves as the follow-up callback.
 */
package app.contactdetails

import app.callbacks.ClickListenerHandler
import app.callbacks.DismissClickListener
import app.callbacks.LambdaDispatcher2
import app.lifecycle2.DimensionUtils
import app.lifecycle2.MultiClickListener
import app.chat.ui.ViewUtils
import app.model2.Contact
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.send.UpdateUserRequest
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The branch is fixed at construction, and invoke casts the parameter to the type that branch
 * expects: a String for 0 and the fallback, a Boolean for 1, 3 and 4, and a nullable Contact for
 * 2; any other type throws ClassCastException.
 */
class ContactDetailsLambda(@JvmField val fragment: ContactDetailsFragment, @JvmField val branch: Int) : (Any?) -> Unit {

    override fun invoke(parameter: Any?) {
        when (branch) {
            0 -> {
                val s = parameter as String
                val navigator = fragment.intentHandler
                val viewModel = fragment.viewModel
                // Keeps only digits and plus signs, so "+49 (30) 12-34" becomes "+49301234".
                val sb = Regex("[^0-9+]").replace(s, "")
                val string = fragment.resources.getString(R.string.privatechat_settings_call_user)

                val text = "$sb"
                // The cleaned number goes to the fragment's intentHandler together with the call
                // label read from resources.
                navigator.call(text, string)
            }

            1 -> {
                // True puts the form into edit mode, false into view mode; this flag drives every
                // visibility, colour, margin and listener below.
                val b1 = parameter as Boolean
                for (section in fragment.viewModel.buildFormSections().orEmpty()) {
                    // A section stays visible in edit mode, and in view mode only while at least
                    // one of its fields holds a non-blank value; sections without a layout in
                    // contactLayouts are skipped.
                    fragment.contactLayouts[section.key]?.also { container ->
                        container.visibility = if (b1 || section.details.map { fragment.contactDetails.getField(it.key) }.any { it != null && !it.isBlank() }) View.VISIBLE else View.GONE
                    }
                    for (detail in section.details) {
                        // Fields without a view holder in valueViews are skipped.
                        fragment.valueViews[detail.key]?.also { viewHolder ->
                            val v = viewHolder.inputLayout
                            val textInputView = viewHolder.root
                            viewHolder.dividerView.also { divider ->
                                val visible = (b1 && !detail.immutable) || !fragment.contactDetails.getField(detail.key).isNullOrBlank()
                                // A field shows when it can be edited in edit mode or already
                                // holds a non-blank value, so an immutable empty field stays
                                // hidden even in edit mode.
                                textInputView.visibility = if (visible) View.VISIBLE else View.GONE
                                // OPTIONS fields are never typed into: their edit text is always
                                // disabled and, in edit mode, the divider view gets a
                                // MultiClickListener instead.
                                if (detail.type == FieldType.OPTIONS) {
                                    // The fragment's context is null while it is detached, and
                                    // then the background colour is left as it was.
                                    fragment.context?.also { context ->
                                        v.setBoxBackgroundColor(context.getColor(if (b1 && !detail.immutable) R.color.white else R.color.background_secondary))
                                    }
                                    val fieldLayoutParams = v.layoutParams as LinearLayout.LayoutParams
                                    // Editable fields in edit mode get zero vertical margins;
                                    // every other field gets 1dp on top and -1dp below, with left
                                    // and right margins kept.
                                    if (b1 && !detail.immutable) {
                                        fieldLayoutParams.setMargins(
                                            fieldLayoutParams.leftMargin,
                                            0,
                                            fieldLayoutParams.rightMargin,
                                            0
                                        )
                                    } else {
                                        fieldLayoutParams.setMargins(
                                            fieldLayoutParams.leftMargin,
                                            DimensionUtils.dpToPx(1),
                                            fieldLayoutParams.rightMargin,
                                            DimensionUtils.dpToPx(-1)
                                        )
                                    }
                                    // The params are assigned back so the layout picks up the
                                    // changed margins.
                                    v.layoutParams = fieldLayoutParams
                                    v.editText?.also { editText ->
                                        editText.isEnabled = false
                                    }
                                    // In view mode the divider listener is reassigned only for
                                    // ordinals 6 to 8, so for other fields the earlier listener
                                    // stays attached.
                                    if (b1) {
                                        divider.setOnClickListener(MultiClickListener(4, detail, fragment, v))
                                    }
                                } else {
                                    // Unlike the OPTIONS path, this reads the colour from the
                                    // input layout's own context, so it needs no attached
                                    // fragment.
                                    v.setBoxBackgroundColor(v.context.getColor(if (b1 && !detail.immutable) R.color.white else R.color.background_secondary))
                                    val linearLayoutParams = v.layoutParams as LinearLayout.LayoutParams
                                    if (b1 && !detail.immutable) {
                                        linearLayoutParams.setMargins(
                                            linearLayoutParams.leftMargin,
                                            0,
                                            linearLayoutParams.rightMargin,
                                            0
                                        )
                                    } else {
                                        linearLayoutParams.setMargins(
                                            linearLayoutParams.leftMargin,
                                            DimensionUtils.dpToPx(1),
                                            linearLayoutParams.rightMargin,
                                            DimensionUtils.dpToPx(-1)
                                        )
                                    }
                                    v.layoutParams = linearLayoutParams
                                    // Checkboxes are never edited through the text field, even in
                                    // edit mode; they get the switch shown further down instead.
                                    val isEditable = b1 && !detail.immutable && detail.type != FieldType.CHECKBOX
                                    // The enabled state follows isEditable for every type,
                                    // focusability for all but ordinals 3 and 4.
                                    v.editText?.also { editText ->
                                        editText.isEnabled = isEditable
                                        // field types at ordinals 3 and 4 keep their focus settings
                                        val ordinal = detail.type.ordinal
                                        if (ordinal != 3 && ordinal != 4) {
                                            editText.isFocusable = isEditable
                                            editText.isFocusableInTouchMode = isEditable
                                        }
                                    }
                                    // The end icon and its arrow drawable appear only on editable
                                    // fields and are cleared otherwise, so returning to view mode
                                    // removes them.
                                    v.endIconMode = if (b1 && isEditable) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
                                    v.endIconDrawable = if (b1 && isEditable) AppCompatResources.getDrawable(v.context, R.drawable.keyboard_arrow_right) else null
                                    // The switch shows only for a mutable CHECKBOX field in edit
                                    // mode.
                                    viewHolder.switchView.visibility = if (b1 && !detail.immutable && detail.type == FieldType.CHECKBOX) View.VISIBLE else View.GONE
                                }
                                if (!b1) {
                                    // field types at ordinals 6, 7 and 8 get a tap action on the side view
                                    val ordinal = detail.type.ordinal
                                    // Ordinal 6 is bound with a URI input type in branch 2; here
                                    // the divider listener wraps a branch-5 instance, the fallback
                                    // branch that opens a web address.
                                    if (ordinal == 6) {
                                        divider.visibility = View.VISIBLE
                                        divider.setOnClickListener(MultiClickListener(3, fragment, detail, ContactDetailsLambda(fragment, 5)))
                                    } else if (ordinal == 7) {
                                        // Ordinal 7 is bound with an email input type in branch 2.
                                        divider.visibility = View.VISIBLE
                                        divider.setOnClickListener(
                                            MultiClickListener(
                                                3,
                                                fragment,
                                                detail,
                                                LambdaDispatcher2(15, fragment, detail)
                                            )
                                        )
                                    } else if (ordinal == 8) {
                                        // Ordinal 8 is bound with the phone input type in branch
                                        // 2; here the divider listener wraps branch 0, which
                                        // strips everything but digits and plus signs.
                                        divider.visibility = View.VISIBLE
                                        divider.setOnClickListener(MultiClickListener(3, fragment, detail, ContactDetailsLambda(fragment, 0)))
                                    } else {
                                        // Here b1 is false, so the divider is shown.
                                        divider.visibility = if (b1) View.GONE else View.VISIBLE
                                    }
                                } else if (detail.type != FieldType.OPTIONS) {
                                    // In edit mode the divider is hidden for every non-OPTIONS
                                    // field.
                                    divider.visibility = if (b1) View.GONE else View.VISIBLE
                                } else {
                                    // OPTIONS fields keep the divider visible, since it carries
                                    // their edit-mode listener.
                                    divider.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                // A null contact is replaced by Contact.EMPTY, so contactDetails is never null for
                // the getField lookups.
                fragment.contactDetails = (parameter as Contact?) ?: Contact.EMPTY
                for (section in fragment.viewModel.buildFormSections().orEmpty()) {
                    fragment.contactLayouts[section.key]?.also { container ->
                        container.findViewById<TextView>(R.id.text_title)?.apply {
                            // Section key "work" becomes the translation key
                            // "MODULE.PROFILE.GROUP.WORK"; Locale.US keeps the upper-casing
                            // independent of the device language.
                            this.text = fragment.hintProvider.translate("MODULE.PROFILE.GROUP.${section.key.uppercase(
                                Locale.US
                            )}")
                        }
                        // Same rule as branch 1, except edit mode comes from viewModel.isEditMode,
                        // where a null value counts as view mode.
                        container.visibility = if (true == fragment.viewModel.isEditMode.value || section.details.map { fragment.contactDetails.getField(it.key) }.any { it != null && !it.isBlank() }) View.VISIBLE else View.GONE
                    }
                    for (detail in section.details) {
                        fragment.valueViews[detail.key]?.also { viewHolder ->
                            val textInputView = viewHolder.root
                            val s = detail.value
                            // Here visibility comes from the detail's own visible flag, not from
                            // mode or content; branch 1 sets it again from mode and content.
                            textInputView.visibility = if (detail.visible) View.VISIBLE else View.GONE
                            // input type chosen by the field type's ordinal
                            when (detail.type.ordinal) {
                                // Ordinals 1 and 2 both get multi-line text input.
                                1 -> {
                                    fragment.bindField(detail, viewHolder, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                }
                                2 -> {
                                    fragment.bindField(detail, viewHolder, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                }
                                // Ordinal 5 shows a translated label rather than the raw value:
                                // key "gender" with value "f" looks up "USER.VALUES.GENDER.F", and
                                // a missing entry or an unloaded map sets null text.
                                5 -> {
                                    viewHolder.inputLayout.also { textInputLayout ->
                                        textInputLayout.visibility = View.VISIBLE
                                        textInputLayout.editText?.also { editText ->
                                            editText.setText(
                                                fragment.hintProvider.translationsLiveData.value?.get("USER.VALUES.${detail.key}.$s".uppercase(Locale.US))
                                            )
                                        }
                                        // The tag keeps the untranslated value attached to the
                                        // field, since the text only holds its translation.
                                        textInputLayout.editText?.tag = s
                                        // The hint key is "USER." plus the upper-cased detail key.
                                        textInputLayout.hint = fragment.hintProvider.translate("USER.${detail.key}".uppercase(
                                            Locale.US
                                        ))
                                    }
                                }
                                6 -> {
                                    fragment.bindField(detail, viewHolder, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
                                }
                                7 -> {
                                    fragment.bindField(detail, viewHolder, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                                }
                                8 -> {
                                    fragment.bindField(detail, viewHolder, InputType.TYPE_CLASS_PHONE)
                                }
                                else -> {
                                    // Every other ordinal, such as 0, 3 and 4, gets plain
                                    // single-line text.
                                    fragment.bindField(detail, viewHolder, InputType.TYPE_CLASS_TEXT)
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                val b1 = parameter as Boolean
                // Acts only when edit mode is on and the parameter is true; a null isEditMode
                // counts as off, and otherwise nothing happens.
                if (true == fragment.viewModel.isEditMode.value && b1) {
                    val viewModel = fragment.viewModel
                    val values = fragment.collectValues()
                    // Edits count as unsaved when names or profile properties differ, the avatar
                    // label no longer matches the stored avatar, or a navigateToAvatarEvent value
                    // is pending.
                    if (viewModel.fillMissingNames(values).isNotEmpty() || viewModel.buildFormValues(values).isNotEmpty() || viewModel.contact.value?.avatar != viewModel.avatarLabel.value || viewModel.navigateToAvatarEvent.value != null) {
                        val requireContext = fragment.requireContext()
                        // The dialog itself leaves edit mode and loading state untouched; its
                        // buttons are handled by ClickListenerHandler(fragment, 1) and
                        // DismissClickListener(2).
                        AlertDialog.Builder(requireContext).setTitle(requireContext.getText(R.string.dialog_title_unsaved_data)).setMessage(requireContext.getText(R.string.dialog_text_unsaved_data)).setPositiveButton(R.string.button_save, ClickListenerHandler(fragment, 1)).setNegativeButton(android.R.string.cancel, DismissClickListener(2)).show()
                    } else {
                        // With nothing to save, the keyboard is hidden only when the fragment has
                        // a view, and edit and loading state are reset directly.
                        fragment.view?.also { ViewUtils.hideKeyboard(it) }
                        fragment.viewModel.isEditMode.value = false
                        fragment.viewModel.isLoading.value = false
                    }
                }
            }

            4 -> {
                parameter as Boolean
                // Saving stops at the first field whose input layout has its error enabled,
                // focusing it; which field is first follows the iteration order of valueViews.
                for (viewHolder in fragment.valueViews.values) {
                    if (viewHolder.inputLayout.isErrorEnabled) {
                        viewHolder.inputLayout.requestFocus()
                        return
                    }
                }
                val viewModel = fragment.viewModel
                val fields = fragment.collectValues()
                // postValue sets isSaving asynchronously, so it works from any thread; the flag is
                // cleared again on every path below.
                viewModel.isSaving.postValue(true)
                // The avatar counts as unchanged only when the stored avatar equals avatarLabel
                // and no navigateToAvatarEvent value is pending; the cover uses coverLabel and
                // selectAvatarEvent the same way.
                val avatarUnchanged = viewModel.contact.value?.avatar == viewModel.avatarLabel.value && viewModel.navigateToAvatarEvent.value == null
                val avatarChanged = !avatarUnchanged
                val coverUnchanged = viewModel.contact.value?.cover == viewModel.coverLabel.value && viewModel.selectAvatarEvent.value == null
                val coverChanged = !coverUnchanged
                val avatar = viewModel.navigateToAvatarEvent.value
                val cover = viewModel.selectAvatarEvent.value
                val properties = viewModel.buildFormValues(fields)
                val names = viewModel.fillMissingNames(fields)
                // With nothing changed, edit mode ends at once and no request is sent.
                if (properties.isEmpty() && names.isEmpty() && avatarUnchanged && coverUnchanged) {
                    viewModel.isEditMode.value = false
                    viewModel.showConfirmationLiveData.value = false
                    viewModel.isSaving.postValue(false)
                } else {
                    // A key missing from names leaves that request field null.
                    val request = UpdateUserRequest(names["firstName"], names["lastName"], names["email"], properties)
                    // profile update, then avatar and cover (saveImages); the result ends the saving state
                    viewModel.launch {
                        try {
                            // When only images changed, no profile request is sent.
                            if (!(names.isEmpty() && properties.isEmpty())) {
                                // The blocking calls run on apiDispatcher, each skipped when its
                                // part is empty; the first unsuccessful response throws, so later
                                // requests, the reload, saveImages and leaving edit mode are all
                                // skipped and the message goes to errorLiveData.
                                withContext(viewModel.apiDispatcher) {
                                    val userId = viewModel.sharedPrefsStorage.userId
                                    val api = viewModel.updateUserInteractor.api
                                    val firstName = request.firstName
                                    // lastName travels only in the name request, which is sent
                                    // only for a non-blank firstName.
                                    if (firstName != null && !firstName.isBlank()) {
                                        val response = api.updateUserByPut(userId, "name",
                                            mapOf("firstName" to request.firstName, "lastName" to request.lastName) as Map<String, String>).blockingGet()
                                        if (!response.isSuccessful) throw HttpException(response)
                                    }
                                    val email = request.email
                                    if (email != null && !email.isBlank()) {
                                        val response = api.updateUserByPost(userId, "email", mapOf("email" to email)).blockingGet()
                                        if (!response.isSuccessful) throw HttpException(response)
                                    }
                                    if (!request.properties.isEmpty()) {
                                        val response = api.updateUserByPost(userId, "profile/fields", request.properties as Map<String, String>).blockingGet()
                                        if (!response.isSuccessful) throw HttpException(response)
                                    }
                                }
                                // The saved profile is loaded again into the store, which the screen shows, before the
                                // images are sent, so that their answers are stored last.
                                viewModel.launchLoad().join()
                            }
                            // If saveImages throws, edit mode stays on and the message goes to
                            // errorLiveData.
                            viewModel.saveImages()
                            viewModel.isEditMode.value = false
                        } catch (e: Exception) {
                            viewModel.errorLiveData.value = e.message
                        }
                        // Runs after success and failure alike, so the saving indicator clears
                        // once the coroutine reaches here; withContext has already returned to the
                        // launching dispatcher.
                        viewModel.isSaving.value = false
                    }
                }
            }

            else -> {
                // Reached for branch 5 and any other unlisted number.
                val s = parameter as String
                val navigator = fragment.navigator
                val uri = if (!s.startsWith("https://") && !s.startsWith("http://")) {
                    Uri.parse("https://$s")
                } else {
                    Uri.parse(s)
                }
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The intent starts from the navigator's activity, not the fragment, so any result
                // arrives at that activity.
                navigator.activity.startActivityForResult(intent, 500)
            }
        }
    }
}
