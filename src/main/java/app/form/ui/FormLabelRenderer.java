/*
 * Captures the arguments of a HelpText call, with its changed and defaults masks, so the text can
 * be recomposed later with a new Composer.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormLabelRenderer implements Function2 {
    public final Boolean required;
    public final String label;
    public final String requiredText;
    public final int changed;
    public final int defaults;

    public FormLabelRenderer(Boolean required, String label, String requiredText, int changed, int defaults) {
        this.required = required;
        this.label = label;
        this.requiredText = requiredText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored mask before updating it, so 2 becomes 3. defaults is
        // passed through as stored, and the second argument must be a non-null Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FormFieldsKt.HelpText(this.required, this.label, this.requiredText, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
