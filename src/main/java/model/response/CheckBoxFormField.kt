package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** A checkbox form value: whether the box is ticked. */
@Serializable(with = CheckBoxFormFieldSerializer::class)
data class CheckBoxFormField(val value: Boolean) : SealedFormField() {
    /** Decoding constructor: bit 0 of [seen] says that "value" was read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, value: Boolean) : this(value) {
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, CheckBoxFormFieldSerializer.descriptor)
    }
}
