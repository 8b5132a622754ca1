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
typealias SearchResultExcerpt = SearchHitExcerpt
typealias AttachmentMetadata = AttachmentMetadata2
typealias AttachmentResponse = AttachmentResponse2
typealias ImageMetaData = ImageMetaData2
typealias AttachmentStorage = com.quaranix.messenger.android.io.model.receive.AttachmentStorage
typealias TargetParams1 = Params

/** The search item serializers name the item types as members of GlobalSearchDataResponseBase; they stand here as top-level FormFieldBase subclasses. */
object GlobalSearchDataResponseBase {
    typealias UserItem = model.response.UserItem
}
typealias ContentMember = Member
