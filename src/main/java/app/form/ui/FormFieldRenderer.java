/*
 * Captures every argument of a date-picker or text-input composable call, so Compose can run that
 * call again later with a fresh Composer. The variant chosen at construction decides which of the
 * two FormFieldsKt functions invoke calls: 0 selects DatePickerField and any other value selects
 * TextInputField. Both branches pass the same nine stored fields in the same order.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldRenderer implements Function2 {
    public final int variant;
    public final String label;
    public final String value;
    public final String placeholder;
    public final Function1 onValueChange;
    public final Boolean required;
    public final String requiredText;
    public final Boolean invalid;
    public final String errorText;
    public final String description;

    public FormFieldRenderer(String label, String value, String placeholder, Function1 onValueChange, Boolean required, String requiredText, Boolean invalid, String errorText, String description, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.required = required;
        this.requiredText = requiredText;
        this.invalid = invalid;
        this.errorText = errorText;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0, such as 1, falls to the default branch and renders a text
        // input.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The cast just above means the second argument must be a non-null Integer or it
                // throws, and its value is then dropped. The flags passed on are
                // updateChangedFlags(1), which depends on no field.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FormFieldsKt.DatePickerField(this.label, this.value, this.placeholder, this.onValueChange, this.required, this.requiredText, this.invalid, this.errorText, this.description, composer, changed);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                FormFieldsKt.TextInputField(this.label, this.value, this.placeholder, this.onValueChange, this.required, this.requiredText, this.invalid, this.errorText, this.description, composer2, changed2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
