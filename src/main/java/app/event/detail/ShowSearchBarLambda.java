/*
 * Composable callback that renders a search bar through ImageGalleryKt.showSearchBar. It passes
 * the captured query state, labels, image cache and four callbacks, with the Composer taken from
 * the first invoke argument.
 */
package app.event.detail;

import kotlin.Unit;

import Y0.Modifier;

import d1.ImageCache;

import callback.ClickHandler;

import be.Function1;

import L0.Composer;

import L0.ComposeHelpers;

import kotlin.jvm.functions.Function2;

public final class ShowSearchBarLambda implements Function2 {
    public final Modifier modifier;
    public final ImageCache imageCache;
    public final String query;
    public final boolean active;
    public final String placeholder;
    public final String label;
    public final Function1 onQueryChange;
    public final ClickHandler onSearch;
    public final ClickHandler onClear;
    public final ClickHandler onBack;
    public final int $$changed;
    public final int $$default;

    /**
     * The last ClickHandler parameter, named name, is stored as onBack; i and i2 become $$changed
     * and $$default.
     */
    public ShowSearchBarLambda(Modifier modifier, ImageCache imageCache, String query, boolean active, String placeholder, String label, Function1 onQueryChange, ClickHandler onSearch, ClickHandler onClear, ClickHandler name, int i, int i2) {
        this.modifier = modifier;
        this.imageCache = imageCache;
        this.query = query;
        this.active = active;
        this.placeholder = placeholder;
        this.label = label;
        this.onQueryChange = onQueryChange;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.onBack = name;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Fields go out in constructor order, so the callback order seen by showSearchBar matches
        // the caller's. $$changed gets 1 ORed in before updateChangedFlags, so 8 becomes 9.
        ImageGalleryKt.showSearchBar(this.modifier, this.imageCache, this.query, this.active, this.placeholder, this.label, this.onQueryChange, this.onSearch, this.onClear, this.onBack, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
