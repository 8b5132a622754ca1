/*
 * Captures the arguments of a RecipientRow call, including the caller's changed mask, so the row
 * can be composed again with a new Composer.
 */
package app.form.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class FormItemRenderer implements Function2 {
    public final Modifier modifier;
    public final Function2 action;
    public final String title;
    public final String subtitle;
    public final Boolean selected;
    public final Boolean enabled;
    public final int maxLines;
    public final float size;
    public final PaddingValues padding;
    public final TextStyle textStyle;
    public final int changed;

    public FormItemRenderer(Modifier modifier, Function2 action, String title, String subtitle, Boolean selected, Boolean enabled, int maxLines, float size, PaddingValues padding, TextStyle textStyle, int changed) {
        this.modifier = modifier;
        this.action = action;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.size = size;
        this.padding = padding;
        this.textStyle = textStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored mask before updating it, so a stored 4 becomes 5. The
        // second argument must be a non-null Integer or the cast above throws, and its value is
        // not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The stored fields go to RecipientRow in declaration order, followed by the Composer, the
        // updated flags and a constant 0.
        FormFieldsKt.RecipientRow(this.modifier, this.action, this.title, this.subtitle, this.selected, this.enabled, this.maxLines, this.size, this.padding, this.textStyle, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
