/*
 * Composable callback that renders an icon badge through ImageGalleryKt.showIconBadge with the
 * stored modifier, icon and description.
 */
package app.event.detail;

import kotlin.Unit;

import Y0.Modifier;

import L0.Composer;

import L0.ComposeHelpers;

import kotlin.jvm.functions.Function2;

public final class IconBadgeLambda implements Function2 {
    public final Modifier modifier;
    public final int icon;
    public final int description;

    public IconBadgeLambda(Modifier modifier, int i, int description, int i2) {
        this.modifier = modifier;
        this.icon = i;
        this.description = description;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The Composer comes from the first argument and the second is ignored. The changed flags
        // come from the fixed value 433 rather than from a captured field.
        ImageGalleryKt.showIconBadge(this.modifier, this.icon, this.description, composer, ComposeHelpers.updateChangedFlags(433));
        return Unit.INSTANCE;
    }
}
