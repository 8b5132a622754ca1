/*
 * Composable callback whose final constructor argument chooses what to draw: 0 gives a thumbnail
 * via ImageGalleryKt.showThumbnail, and any other value a FormAppButton. Both receive the same
 * click handler, label and modifier, with the Composer taken from the first invoke argument.
 */
package app.event.detail;

import kotlin.Unit;

import callback.ClickHandler;

import Y0.Modifier;

import L0.Composer;

import L0.ComposeHelpers;

import app.form.ui.FormAppComposablesKt;

import kotlin.jvm.functions.Function2;

public final class ThumbnailOrButtonLambda implements Function2 {
    public final int $switch_field;
    public final ClickHandler onClick;
    public final String label;
    public final Modifier modifier;
    public final int $$changed;

    /**
     * i2 is the branch selector and i the changed flags; the parameter named icons is the
     * modifier.
     */
    public ThumbnailOrButtonLambda(ClickHandler clickHandler, String str, Modifier icons, int i, int i2) {
        this.$switch_field = i2;
        this.onClick = clickHandler;
        this.label = str;
        this.modifier = icons;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Both branches OR 1 into $$changed before updateChangedFlags; for example, 0 becomes 1
        // and 2 becomes 3.
        switch (this.$switch_field) {
            case 0:
                ImageGalleryKt.showThumbnail(this.onClick, this.label, this.modifier, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                FormAppComposablesKt.FormAppButton(this.onClick, this.label, this.modifier, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
