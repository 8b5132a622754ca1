/*
 * Composable content lambda that stores one of two argument sets in shared generic fields and
 * replays it with a fresh composer. The order-item constructor sets variant 0 and renders
 * ChipSection.build. The string-and-list constructor sets variant 1 and renders
 * FormFields.MultiOptionField. invoke casts every field back to the type its constructor put
 * there. In both variants the flags passed on come from the helper applied to the constant 1, not
 * from any stored value.
 */
package app.ui.lazylist;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import callbacks.ClickHandler;
import callbacks.ValueCallback;

import chips.ChipSection;

import app.form.ui.FormFields;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import model.response.DashboardOrderResponseItem;

public final class TaskLauncher implements Function2 {
    /**
     * Decided by the constructor; 0 builds the chip section and any other value builds the form
     * field.
     */
    public final int variant;
    public final Object item;
    public final Object state;
    public final Object secondState;
    public final Object thirdState;
    public final Object firstAction;
    public final Object secondAction;
    public final Object thirdAction;
    public final Object fourthAction;
    public final Object fifthAction;
    /**
     * The only typed callback field, used directly by both branches. In variant 1 it is the first
     * callback, and in variant 0 it is the ValueCallback.
     */
    public final ValueCallback onValueChange;
    /**
     * Holds the Function2 in variant 0 and the second ValueCallback in variant 1.
     */
    public final Object handler;

    /**
     * Form variant: the nine String, Boolean and List values fill the generic fields in order,
     * from item through fifthAction. The trailing int is not stored.
     */
    public TaskLauncher(String str, String str2, Boolean bool, String str3, String str4, List list, Boolean bool2, String str5, List list2, ValueCallback valueCallback, ValueCallback valueCallback2, int i) {
        this.variant = 1;
        this.item = str;
        this.state = str2;
        this.secondState = bool;
        this.thirdState = str3;
        this.firstAction = str4;
        this.secondAction = list;
        this.thirdAction = bool2;
        this.fourthAction = str5;
        this.fifthAction = list2;
        this.onValueChange = valueCallback;
        this.handler = valueCallback2;
    }

    /**
     * Chip variant: handler gets the Function2, thirdState gets the third StateFlow and
     * onValueChange gets the ValueCallback. The trailing int is discarded here as well.
     */
    public TaskLauncher(DashboardOrderResponseItem dashboardOrderResponseItem, StateFlow stateFlow, StateFlow stateFlow2, ClickHandler clickHandler, ClickHandler clickHandler2, Function2 function2, ClickHandler clickHandler3, ClickHandler clickHandler4, ValueCallback valueCallback, ClickHandler clickHandler5, StateFlow stateFlow3, int i) {
        this.variant = 0;
        this.item = dashboardOrderResponseItem;
        this.state = stateFlow;
        this.secondState = stateFlow2;
        this.firstAction = clickHandler;
        this.secondAction = clickHandler2;
        this.handler = function2;
        this.thirdAction = clickHandler3;
        this.fourthAction = clickHandler4;
        this.onValueChange = valueCallback;
        this.fifthAction = clickHandler5;
        this.thirdState = stateFlow3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Each cast mirrors the chip constructor's assignments; a mismatched field throws
                // ClassCastException.
                DashboardOrderResponseItem dashboardOrderResponseItem = (DashboardOrderResponseItem) this.item;
                StateFlow stateFlow = (StateFlow) this.state;
                StateFlow stateFlow2 = (StateFlow) this.secondState;
                ClickHandler clickHandler = (ClickHandler) this.firstAction;
                ClickHandler clickHandler2 = (ClickHandler) this.secondAction;
                Function2 function2 = (Function2) this.handler;
                ClickHandler clickHandler3 = (ClickHandler) this.thirdAction;
                ClickHandler clickHandler4 = (ClickHandler) this.fourthAction;
                ClickHandler clickHandler5 = (ClickHandler) this.fifthAction;
                StateFlow stateFlow3 = (StateFlow) this.thirdState;
                compose.Composer composer = (compose.Composer) obj;
                ((Integer) obj2).getClass();
                // Built from the constant 1, so any changed state from the caller is not carried
                // into ChipSection.build.
                int iUpdateChangedFlags = compose.ComposeHelpers.updateChangedFlags(1);
                ChipSection.build(dashboardOrderResponseItem, stateFlow, stateFlow2, clickHandler, clickHandler2, function2, clickHandler3, clickHandler4, this.onValueChange, clickHandler5, stateFlow3, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Reads the fields back in constructor order, so MultiOptionField receives its
                // nine values exactly as they were passed in.
                String str = (String) this.item;
                String str2 = (String) this.state;
                Boolean bool = (Boolean) this.secondState;
                String str3 = (String) this.thirdState;
                String str4 = (String) this.firstAction;
                List list = (List) this.secondAction;
                Boolean bool2 = (Boolean) this.thirdAction;
                String str5 = (String) this.fourthAction;
                List list2 = (List) this.fifthAction;
                ValueCallback valueCallback = (ValueCallback) this.handler;
                compose.Composer composer = (compose.Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = compose.ComposeHelpers.updateChangedFlags(1);
                // onValueChange is passed before handler, matching the two ValueCallbacks in their
                // constructor order.
                FormFields.MultiOptionField(str, str2, bool, str3, str4, list, bool2, str5, list2, this.onValueChange, valueCallback, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
