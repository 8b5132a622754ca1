/*
 * Composable content lambda for one launchpad screen entry. It stores a link, its index, two click
 * handlers, a screening callback, a URL resolver, translations and two flags. When invoked with a
 * composer, it passes them all to Coroutines.renderScreen, along with the changed bits with bit 0
 * set.
 */
package app.ui.lazylist;

import app.lifecycle2.UrlResolver;

import kotlin.Unit;

import app.serializers.LaunchpadLink;

import callbacks.ClickHandler;

import dashboard.HomeTranslationsUiModel;

import kotlin.jvm.functions.Function2;

import screens.Coroutines;

public final class ScreenRenderer implements Function2 {
    public final boolean $completed;
    public final LaunchpadLink $content;
    public final int $index;
    public final ClickHandler $onAction;
    public final Function2 $onScreeningClick;
    public final UrlResolver $urlResolver;
    public final HomeTranslationsUiModel translations;
    public final boolean enabled;
    public final int $$changed;
    public final ClickHandler secondaryAction;

    /**
     * Constructor order is not the call order: the Function2 is fifth but goes to
     * $onScreeningClick. The first boolean is completed, and the second, after the translations,
     * is enabled.
     */
    public ScreenRenderer(LaunchpadLink launchpadLink, int i, ClickHandler clickHandler, UrlResolver urlResolver, Function2 function2, ClickHandler clickHandler2, boolean z, HomeTranslationsUiModel homeTranslationsUiModel, boolean z2, int i2) {
        this.$content = launchpadLink;
        this.$index = i;
        this.$onAction = clickHandler;
        this.$urlResolver = urlResolver;
        this.$completed = z;
        this.$onScreeningClick = function2;
        this.secondaryAction = clickHandler2;
        this.translations = homeTranslationsUiModel;
        this.enabled = z2;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        compose.Composer composer = (compose.Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = compose.ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        LaunchpadLink launchpadLink = this.$content;
        // Arguments go in the order renderScreen expects: the screening callback before
        // secondaryAction, then completed, translations and enabled. Swapping the two booleans
        // would pass completed as enabled.
        Coroutines.renderScreen(launchpadLink, this.$index, this.$onAction, this.$urlResolver, this.$onScreeningClick, this.secondaryAction, this.$completed, this.translations, this.enabled, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
