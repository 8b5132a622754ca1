/*
 * A serializable form field holding one int, with equality and hash based on that int. The
 * two-argument constructor is the deserialization path. Its first argument is a presence mask in
 * which bit 0 must be set for number, or a missing-field exception is thrown.
 */
package model.response;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NumberFormField extends SealedFormField {

    public final int number;
    public static final NumberFormFieldCompanion Companion = new NumberFormFieldCompanion();

    public NumberFormField(int i) {
        this.number = i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NumberFormField(number=");
        sb.append(this.number);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The hash is the number itself, so equal fields hash alike, as equals requires.
        return this.number;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof NumberFormField) && this.number == ((NumberFormField) obj).number) {
            return true;
        }
        return false;
    }

    public NumberFormField(int i, int i2) {
        // For example, mask 0 gives 0 & 1 = 0, meaning number was absent, so the call throws; mask
        // 3 passes.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, NumberFormFieldSerializer.INSTANCE.getDescriptor());
        }
        this.number = i2;
    }
}
