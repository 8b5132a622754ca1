/*
 * Composable callback that renders a card through ImageGalleryKt.showCard from captured arguments.
 * It takes the Composer from the first invoke argument and ignores the second.
 */
package app.event.detail;

import kotlin.Unit;

import Y0.Modifier;

import callback.ClickHandler;

import L0.Composer;

import L0.ComposeHelpers;

import kotlin.jvm.functions.Function2;

public final class ShowCardLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String content;
    public final Boolean subtitle;
    public final ClickHandler onClick;
    public final ClickHandler onLongClick;
    public final int $$changed;
    public final int $$default;

    /**
     * The sixth parameter is stored as onLongClick; i and i2 become $$changed and $$default.
     */
    public ShowCardLambda(Modifier modifier, String title, String content, Boolean subtitle, ClickHandler onClick, ClickHandler imageDescription, int i, int i2) {
        this.modifier = modifier;
        this.title = title;
        this.content = content;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onLongClick = imageDescription;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // $$changed has 1 ORed in before updateChangedFlags, while $$default is passed unchanged;
        // for example, $$changed 4 becomes 5.
        ImageGalleryKt.showCard(this.modifier, this.title, this.content, this.subtitle, this.onClick, this.onLongClick, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
