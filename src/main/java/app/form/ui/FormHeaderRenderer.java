/*
 * Captures the arguments of an InputFieldWithHelper call, so the composable can be invoked again
 * with a new Composer. It reuses the stored modifier, texts, flags, change callback and helper
 * text in the same order.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormHeaderRenderer implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String value;
    public final Boolean required;
    public final String requiredText;
    public final String placeholder;
    public final Boolean invalid;
    public final String errorText;
    public final Function1 onValueChange;
    public final String helperText;

    public FormHeaderRenderer(Modifier modifier, String label, String value, Boolean required, String requiredText, String placeholder, Boolean invalid, String errorText, Function1 onValueChange, String helperText, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.required = required;
        this.requiredText = requiredText;
        this.placeholder = placeholder;
        this.invalid = invalid;
        this.errorText = errorText;
        this.onValueChange = onValueChange;
        this.helperText = helperText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are updateChangedFlags(1), which depends on no field. The second
        // argument only has to be a non-null Integer, because its value is dropped after the cast
        // above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FormFieldsKt.InputFieldWithHelper(this.modifier, this.label, this.value, this.required, this.requiredText, this.placeholder, this.invalid, this.errorText, this.onValueChange, this.helperText, composer, changed);
        return Unit.INSTANCE;
    }
}
