/*
 * Captures the arguments of a CheckboxField call, including its changed and defaults bitmasks, so
 * the composable can be run again later with a new Composer and the same inputs.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldsRenderer implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String description;
    public final Boolean required;
    public final String requiredText;
    public final boolean enabled;
    public final Boolean invalid;
    public final String errorText;
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    public FormFieldsRenderer(Modifier modifier, String label, String description, Boolean required, String requiredText, boolean enabled, Boolean invalid, String errorText, Function1 onCheckedChange, int changed, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.description = description;
        this.required = required;
        this.requiredText = requiredText;
        this.enabled = enabled;
        this.invalid = invalid;
        this.errorText = errorText;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored mask before updating it, so a stored 6 becomes 7 and a
        // stored 7 stays 7. The second invoke argument must be a non-null Integer, or the
        // preceding cast throws.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is passed through exactly as stored, after the Composer and the updated flags.
        FormFieldsKt.CheckboxField(this.modifier, this.label, this.description, this.required, this.requiredText, this.enabled, this.invalid, this.errorText, this.onCheckedChange, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
