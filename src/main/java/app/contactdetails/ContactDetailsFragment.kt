/*
 * Builds a contact's details form at run time and keeps it in step with the view model. Once the
 * contact is set, each form section becomes a vertical LinearLayout with a header or divider and
 * one input row per field. Rows are indexed by field key in valueViews, and sections by section
 * key in contactLayouts. Observers push edit mode, contact values, saving state and save results
 * into those rows, bindField fills one row by field type, and collectValues reads every row back
 * into a key-to-string map.
 */
package app.contactdetails

import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import app.chat.ui.formatDate
import app.chat.ui.normalizedText
import app.chat.ui.setupDateInput
import app.binding.viewBinding
import app.databinding.TextInputSwitchBinding
import app.model2.Contact
import app.network.util.ResponseUtils.Companion.observeOnce
import app.onboarding.HiltBaseFragment
import app.translations.TranslationLoader
import app.contactdetails.TouchDelegateForwarder as OnDocumentFileClickListener
import com.quaranix.messenger.android.R
import java.util.Locale

class ContactDetailsFragment : HiltBaseFragment(9) {

    /**
     * Holds the last contact the contact observer received; it stays Contact.EMPTY until that
     * observer first runs.
     */
    var contactDetails: Contact = Contact.EMPTY

    private val binding by viewBinding(ContactDetailsBinder)

    val viewModel: ContactDetailsViewModel by lazy { getContactDetailsViewModel(this) }
    val hintProvider: TranslationLoader by lazy { getHintLoader(this) }
    /** The fragment's intent handler, which the copy action of a field uses. */
    val intentHandler get() = dialogFactory
    private val inputFormatter by lazy { getInputFormatter(this) }

    /**
     * Section layouts by section key, refilled each time the form is built.
     */
    val contactLayouts = mutableMapOf<String, LinearLayout>()
    /**
     * Input rows by field key; bindField fills them and collectValues reads them, so both see only
     * rows built in onViewCreated.
     */
    val valueViews = mutableMapOf<String, TextInputSwitchBinding>()
    /**
     * The watcher each text field got in its last bindField call, kept so the next call can detach
     * it.
     */
    private val fieldWatchers = mutableMapOf<String, TextWatcher>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The rows are built once the contact is there: without it the sections hold the e-mail's row alone.
        if (viewModel.contact.value == null) return viewModel.contact.observeOnce(viewLifecycleOwner) { onViewCreated(view, savedInstanceState) }
        val contentLayout = binding.contactDetailsScrollViewChildContainer

        // Cleared before rebuilding so that no row or watcher from an earlier view stays indexed,
        // since onViewCreated can run again through the deferred call above.
        contactLayouts.clear()
        valueViews.clear()
        fieldWatchers.clear()

        // A null result builds no rows, but the observers below are still registered.
        val sections = viewModel.buildFormSections()
        if (sections != null) {
            // Sections get the first-section header until a field has been added
            var isFirst = true
            for (section in sections) {
                val sectionLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                // Example: with sections A (no fields), B (two fields) and C, A and B take the
                // header and C takes the divider.
                if (isFirst) {
                    sectionLayout.addView(
                        layoutInflater.inflate(2131558771, contentLayout, false)
                    )
                } else {
                    sectionLayout.addView(
                        layoutInflater.inflate(R.layout.view_divider, contentLayout, false)
                    )
                }
                sectionLayout.addView(layoutInflater.inflate(2131558759, contentLayout, false))

                for (details in section.details) {
                    val container = TextInputSwitchBinding.inflate(layoutInflater, contentLayout, false)
                    // A later field with the same key replaces the earlier entry, so only the last
                    // such row is bound and collected, while both stay on screen.
                    valueViews[details.key] = container

                    // View id derived from the field key
                    container.inputEdit.id = details.key.hashCode() or 0x1ac0000
                    container.root.setOnTouchListener(OnDocumentFileClickListener())
                    sectionLayout.addView(container.root)
                    isFirst = false
                }
                contentLayout.addView(sectionLayout)
                contactLayouts[section.key] = sectionLayout
            }
        }

        // Outside edit mode rows are disabled and dimmed to half opacity; a row whose input layout
        // has no EditText is left as it is.
        viewModel.isEditMode.observe(viewLifecycleOwner) { isEditMode ->
            for (item in valueViews.values) {
                val editText = item.inputLayout.editText
                if (editText != null) {
                    editText.isEnabled = isEditMode
                    editText.alpha = if (isEditMode) 1.0f else 0.5f
                }
            }
        }
        // The fields' edit mode (which rows show and take input) and the screen's check, which saves them.
        viewModel.isEditMode.observe(viewLifecycleOwner, ContactDetailsLambda(this, 1))
        viewModel.userClickLiveData.observe(viewLifecycleOwner, ContactDetailsLambda(this, 4))

        viewModel.contact.observe(viewLifecycleOwner) { contact ->
            contactDetails = contact
            // Sections are rebuilt on each contact update, but only fields whose key already has a
            // row are bound; keys new since the form was built are skipped.
            val formSections = viewModel.buildFormSections() ?: return@observe
            for (section in formSections) {
                for (details in section.details) {
                    val item = valueViews[details.key] ?: continue
                    bindField(details, item, InputType.TYPE_CLASS_TEXT)
                }
            }
            // Which rows show follows the contact's values too, not only the edit mode.
            ContactDetailsLambda(this, 1)(viewModel.isEditMode.value)
        }

        viewModel.isSaving.observe(viewLifecycleOwner) { isSaving ->
            binding.contactDetailsScrollViewChildContainer.isEnabled = !isSaving
        }

        viewModel.eventChannel.observe(viewLifecycleOwner) { saved ->
            if (saved) {
                // A true save result empties the text of every row; a false one changes nothing.
                for (item in valueViews.values) {
                    item.inputLayout.editText?.text?.clear()
                }
            }
        }
    }

    fun bindField(details: DetailsInfo, binded: TextInputSwitchBinding, inputType: Int) {
        val view = binded.inputLayout
        // Shown on every bind, whatever the field type.
        view.visibility = View.VISIBLE

        val key = details.key
        // The key is upper-cased in the US locale so the lookup does not vary with device
        // language; e.g. key email looks up USER.EMAIL, and with no translations loaded or no
        // entry the raw key is shown.
        view.hint = hintProvider.translationsLiveData.value?.get("USER.${key.uppercase(Locale.US)}") ?: key

        // Branches follow the ordinal of the field's UserDetailsType
        when (details.type.ordinal) {
            0 -> {
                val input = binded.switchView
                // Only the text true, in any letter case, checks the switch; an empty or other
                // value leaves it off.
                input.isChecked = details.value.toBoolean()
                view.editText?.setText(if (input.isChecked) input.textOn else input.textOff)

                // The EditText keeps showing the switch's on or off label as it is toggled.
                input.setOnCheckedChangeListener { _, isChecked ->
                    view.editText?.setText(if (isChecked) input.textOn else input.textOff)
                }
            }
            // Ordinals 3 and 4 differ only in the flag passed to setupDateInput; both show the
            // value through formatDate.
            3 -> view.editText?.apply {
                setupDateInput(this, false)
                this.setText(formatDate(details.value))
            }
            4 -> view.editText?.apply {
                setupDateInput(this, true)
                this.setText(formatDate(details.value))
            }
            else -> {
                val editText = view.editText
                editText?.setText(details.value)

                val inputFormatter = inputFormatter
                // Picks the watcher by ordinal, e.g. ordinal 1 gives BasicInputWatcher(2) and
                // ordinal 7 a FieldInputWatcher with 0; an ordinal above 8 throws
                // NoWhenBranchMatchedException.
                val formatter = when (details.type.ordinal) {
                    0 -> BasicInputWatcher(0)
                    1 -> BasicInputWatcher(2)
                    2 -> BasicInputWatcher(1)
                    3 -> BasicInputWatcher(0)
                    4 -> BasicInputWatcher(0)
                    5 -> BasicInputWatcher(0)
                    6 -> FieldInputWatcher(inputFormatter.context, view, inputFormatter.viewModel, 1)
                    7 -> FieldInputWatcher(inputFormatter.context, view, inputFormatter.viewModel, 0)
                    8 -> FieldInputWatcher(inputFormatter.context, view, inputFormatter.viewModel, 2)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The watcher from the previous bind is removed first, so each field keeps a single
                // watcher across contact updates.
                fieldWatchers.remove(key)?.let { view.editText?.removeTextChangedListener(it) }
                view.editText?.addTextChangedListener(formatter)
                fieldWatchers[key] = formatter

                view.editText?.setInputType(inputType)
            }
        }
    }

    fun collectValues(): Map<String, String> {
        return valueViews.map { (key, item) ->
            val value = if (item.switchView.visibility == View.VISIBLE) {
                item.switchView.isChecked.toString()
            } else {
                val editText = item.inputLayout.editText
                if (editText?.tag != null) {
                    editText.tag.toString()
                } else {
                    editText?.normalizedText()?.trim() ?: ""
                }
            }
            key to value
        }.toMap()
    }

    companion object {
        /** The fragment's delegated properties (Kotlin's delegated-property table, which its listeners read): its view binding. */
        @JvmField
        val BINDING_PROPERTIES: Array<kotlin.reflect.KProperty<*>> = arrayOf(ContactDetailsFragment::binding)
    }
}
