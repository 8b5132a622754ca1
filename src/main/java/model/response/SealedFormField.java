/*
 * Abstract serializable root whose encoding goes through SealedFormFieldSerializer;
 * NumberFormField extends it.
 */
package model.response;

import kotlinx.serialization.Serializable;

@Serializable(with = serializers.SealedFormFieldSerializer.class)
public abstract class SealedFormField {

    public static final SealedFormFieldCompanion Companion = new SealedFormFieldCompanion();
}
