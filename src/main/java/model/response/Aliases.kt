package model.response

import com.quaranix.messenger.android.io.model.receive.AttachmentStorage

// Names under which files of this package refer to classes that stand here under another name.
typealias SlugParams = Params
typealias Target2 = model.response.Target
typealias SearchDataTarget2 = SearchDataTarget
typealias AttachmentStorage2 = AttachmentStorage
typealias Permissions = Permissions2
typealias FormField = SealedFormField
typealias OptionsSupplier = Option

/** The form-value serializers name the field types as members of DynamicFormFieldValue; they stand here as top-level SealedFormField subclasses. */
object DynamicFormFieldValue {
    typealias CheckBoxFormField = model.response.CheckBoxFormField
}
