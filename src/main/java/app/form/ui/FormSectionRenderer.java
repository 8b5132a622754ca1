/*
 * Captures the arguments of a CountedTextField call, with its minimum and maximum lengths and
 * three bitmask ints, so the text field can be recomposed later with a new Composer.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormSectionRenderer implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String value;
    /**
     * These are boxed Integers, so either length bound may be null; both are forwarded to
     * CountedTextField unchanged.
     */
    public final Integer minLength;
    public final Integer maxLength;
    public final Boolean required;
    public final String requiredText;
    public final Boolean invalid;
    public final String errorText;
    public final Boolean multiline;
    public final String placeholder;
    public final Function1 onValueChange;
    public final String description;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public FormSectionRenderer(Modifier modifier, String label, String value, Integer minLength, Integer maxLength, Boolean required, String requiredText, Boolean invalid, String errorText, Boolean multiline, String placeholder, Function1 onValueChange, String description, int changed, int changedHigh, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.required = required;
        this.requiredText = requiredText;
        this.invalid = invalid;
        this.errorText = errorText;
        this.multiline = multiline;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.description = description;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets its lowest bit set before updating, so a stored changed of 8
        // becomes 9. changedHigh goes through updateChangedFlags as stored. The second argument
        // must be a non-null Integer or the cast above throws.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        // defaults is forwarded unchanged after the two updated masks, and the thirteen stored
        // arguments keep constructor order.
        FormFieldsKt.CountedTextField(this.modifier, this.label, this.value, this.minLength, this.maxLength, this.required, this.requiredText, this.invalid, this.errorText, this.multiline, this.placeholder, this.onValueChange, this.description, composer, changed, changed2, this.defaults);
        return Unit.INSTANCE;
    }
}
