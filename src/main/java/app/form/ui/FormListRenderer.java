/*
 * Captures the arguments of a RecipientsSection call, including the recipient list, image loader
 * and URL resolver, so the section can be composed again with a new Composer. invoke hands the
 * fifteen stored fields over in constructor order.
 */
package app.form.ui;

import app.lifecycle2.UrlResolver;
import coil.ImageLoader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormListRenderer implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String description;
    public final String placeholder;
    public final Function2 onItemClick;
    /**
     * This field holds the same List reference given to the constructor, so any later change to
     * that list is seen at the next invoke.
     */
    public final List recipients;
    public final Boolean required;
    public final String requiredText;
    public final Boolean invalid;
    public final String errorText;
    public final Boolean multiSelect;
    public final String emptyText;
    public final ImageLoader imageLoader;
    public final UrlResolver urlResolver;
    public final Function1 onSelectionChange;

    public FormListRenderer(Modifier modifier, String label, String description, String placeholder, Function2 onItemClick, List recipients, Boolean required, String requiredText, Boolean invalid, String errorText, Boolean multiSelect, String emptyText, ImageLoader imageLoader, UrlResolver urlResolver, Function1 onSelectionChange, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.description = description;
        this.placeholder = placeholder;
        this.onItemClick = onItemClick;
        this.recipients = recipients;
        this.required = required;
        this.requiredText = requiredText;
        this.invalid = invalid;
        this.errorText = errorText;
        this.multiSelect = multiSelect;
        this.emptyText = emptyText;
        this.imageLoader = imageLoader;
        this.urlResolver = urlResolver;
        this.onSelectionChange = onSelectionChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are computed from the constant 1, not from a field. The second argument only
        // has to be a non-null Integer, because its value is dropped after the cast above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Two constant zeros follow the Composer and the flags; neither comes from a field.
        FormFieldsKt.RecipientsSection(this.modifier, this.label, this.description, this.placeholder, this.onItemClick, this.recipients, this.required, this.requiredText, this.invalid, this.errorText, this.multiSelect, this.emptyText, this.imageLoader, this.urlResolver, this.onSelectionChange, composer, changed, 0, 0);
        return Unit.INSTANCE;
    }
}
