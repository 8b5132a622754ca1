/*
 * Composable content lambda that holds one of two unrelated argument sets in shared generic fields
 * and replays it into a composable call. The constructor used fixes variant: the dashboard-order
 * constructor sets 0 and replays into ChangedRowsCounter.count, and the image constructor sets 1
 * and replays into ImageComposable.render. invoke casts each field back to the type its
 * constructor stored, so the field names do not describe the image variant. Each invoke gets a
 * fresh composer and recomputes the flags from the stored ints.
 */
package app.ui.lazylist;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import callbacks.ClickHandler;
import callbacks.ValueCallback;

import images.ImageComposable;
import images.ImageSource;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import model.response.DashboardOrderResponseItem;

import app.datastore.ChangedRowsCounter;

import scaling.ImageScale;

public final class CoroutineLauncher implements Function2 {
    /**
     * Set by the constructor, never by callers; any non-zero value takes the image branch in
     * invoke.
     */
    public final int variant;
    public final Object state;
    public final Object item;
    public final Object secondState;
    public final Lambda firstAction;
    public final Lambda secondAction;
    public final Object firstContent;
    public final Object secondContent;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Dashboard variant: the two StateFlows go to state and secondState, the order item goes to
     * item, the two click handlers go to the action fields and the two Function2 values go to the
     * content fields.
     */
    public CoroutineLauncher(StateFlow stateFlow, DashboardOrderResponseItem dashboardOrderResponseItem, StateFlow stateFlow2, ClickHandler clickHandler, ClickHandler clickHandler2, Function2 function2, Function2 function22, int i, int i2) {
        this.variant = 0;
        this.state = stateFlow;
        this.item = dashboardOrderResponseItem;
        this.secondState = stateFlow2;
        this.firstAction = clickHandler;
        this.secondAction = clickHandler2;
        this.firstContent = function2;
        this.secondContent = function22;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Image variant: the String goes to secondState and the Modifier to item, a different
     * arrangement from the other constructor. Alignment and ImageScale occupy the content fields.
     */
    public CoroutineLauncher(ImageSource imageSource, String str, layout.Modifier modifier, ValueCallback valueCallback, ValueCallback valueCallback2, layout.Alignment alignment, ImageScale imageScale, int i, int i2) {
        this.variant = 1;
        this.state = imageSource;
        this.secondState = str;
        this.item = modifier;
        this.firstAction = valueCallback;
        this.secondAction = valueCallback2;
        this.firstContent = alignment;
        this.secondContent = imageScale;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Casts must follow the dashboard constructor's layout; a field holding another type
            // throws ClassCastException here.
            case 0: {
                StateFlow stateFlow = (StateFlow) this.state;
                DashboardOrderResponseItem dashboardOrderResponseItem = (DashboardOrderResponseItem) this.item;
                StateFlow stateFlow2 = (StateFlow) this.secondState;
                ClickHandler clickHandler = (ClickHandler) this.firstAction;
                ClickHandler clickHandler2 = (ClickHandler) this.secondAction;
                Function2 function2 = (Function2) this.firstContent;
                Function2 function22 = (Function2) this.secondContent;
                compose.Composer composer = (compose.Composer) obj;
                ((Integer) obj2).getClass();
                // Only the first changed value gets bit 0 set and goes through the helper;
                // $$changed1 is passed raw.
                ChangedRowsCounter.count(stateFlow, dashboardOrderResponseItem, stateFlow2, clickHandler, clickHandler2, function2, function22, composer, compose.ComposeHelpers.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            }
            // Reads secondState as the String and item as the Modifier, matching the image
            // constructor.
            default: {
                ImageSource imageSource = (ImageSource) this.state;
                String str = (String) this.secondState;
                layout.Modifier modifier = (layout.Modifier) this.item;
                ValueCallback valueCallback = (ValueCallback) this.firstAction;
                ValueCallback valueCallback2 = (ValueCallback) this.secondAction;
                layout.Alignment alignment = (layout.Alignment) this.firstContent;
                ImageScale imageScale = (ImageScale) this.secondContent;
                compose.Composer composer = (compose.Composer) obj;
                ((Integer) obj2).getClass();
                // Both ints go through the helper here, but only the first gets bit 0 set; for
                // example, stored 0 and 0 become helper(1) and helper(0).
                ImageComposable.render(imageSource, str, modifier, valueCallback, valueCallback2, alignment, imageScale, composer, compose.ComposeHelpers.updateChangedFlags(this.$$changed | 1), compose.ComposeHelpers.updateChangedFlags(this.$$changed1));
                return Unit.INSTANCE;
            }
        }
    }
}
