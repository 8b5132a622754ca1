/*
 * Click handler for one launchpad link at a fixed list position. It chooses between a link
 * callback and an alternate handler according to a flag set at construction.
 */
package app.ui.lazylist;

import kotlin.Unit;

import app.serializers.LaunchpadLink;

import callback.ClickHandler;

import kotlin.jvm.functions.Function2;

public final class ConditionalAction implements ClickHandler {
    public final LaunchpadLink link;
    public final Function2 onClick;
    public final ClickHandler alternateAction;
    public final boolean useAlternate;
    public final int index;

    /**
     * The boolean comes first but is stored as useAlternate; when it is true, the link and index
     * are never passed on.
     */
    public ConditionalAction(boolean z, Function2 function2, LaunchpadLink launchpadLink, int i, ClickHandler clickHandler) {
        this.alternateAction = clickHandler;
        this.useAlternate = z;
        this.index = i;
        this.link = launchpadLink;
        this.onClick = function2;
    }

    @Override // callbacks.ClickHandler
    public final Object invoke() {
        // Example: with useAlternate false and index 4, onClick receives (link, 4). With it true,
        // only alternateAction runs, with no arguments.
        if (!this.useAlternate) {
            this.onClick.invoke(this.link, Integer.valueOf(this.index));
        } else {
            this.alternateAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
