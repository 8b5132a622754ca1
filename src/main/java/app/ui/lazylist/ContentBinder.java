/*
 * Composable content lambda that draws one event card. When invoked with a composer, it calls
 * HomeUtils.EventCard with the stored event, index, image loader, URL resolver and click callback.
 * It also passes the stored changed bits with bit 0 forced on.
 */
package app.ui.lazylist;

import app.lifecycle2.UrlResolver;

import kotlin.Unit;

import app.model2.Event;

import app.home.ui.HomeUtils;

import imaging.ImageLoader;

import kotlin.jvm.functions.Function2;

public final class ContentBinder implements Function2 {
    /**
     * Changed bits recorded by the caller; they are only read, and are rebuilt into new flags on
     * each invoke.
     */
    public final int $$changed;
    public final Function2 $onClick;
    public final ImageLoader $painter;
    public final UrlResolver $urlResolver;
    public final Event event;
    public final int index;

    public ContentBinder(Event event, int i, ImageLoader imageLoader, UrlResolver urlResolver, Function2 function2, int i2) {
        this.event = event;
        this.index = i;
        this.$painter = imageLoader;
        this.$urlResolver = urlResolver;
        this.$onClick = function2;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        compose.Composer composer = (compose.Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the lowest bit; for example, a stored 6 becomes 7 before the helper
        // adjusts it.
        int iUpdateChangedFlags = compose.ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        Event event = this.event;
        HomeUtils.EventCard(event, this.index, this.$painter, this.$urlResolver, this.$onClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
