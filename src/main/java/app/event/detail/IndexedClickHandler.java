/*
 * Click callback that forwards the stored list and a fixed index, chosen by $switch_field, to a
 * two-argument action. Cases 0, 2 and 3 pass index 0, cases 1 and 4 pass 1, case 5 passes 2, and
 * any other value passes 3. The action's result is dropped and Unit is returned.
 */
package app.event.detail;

import kotlin.Unit;

import callback.ClickHandler;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class IndexedClickHandler implements ClickHandler {
    public final int $switch_field;
    public final Function2 actions;
    public final List mode;

    /**
     * The second parameter is the list, stored in mode, and the third is the action, stored in
     * actions; the parameter names do not reflect this.
     */
    public IndexedClickHandler(int i, List list, Function2 list2) {
        this.$switch_field = i;
        this.actions = list2;
        this.mode = list;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                this.actions.invoke(this.mode, 0);
                break;
            case 1:
                this.actions.invoke(this.mode, 1);
                break;
            case 2:
                this.actions.invoke(this.mode, 0);
                break;
            case 3:
                this.actions.invoke(this.mode, 0);
                break;
            case 4:
                this.actions.invoke(this.mode, 1);
                break;
            case 5:
                this.actions.invoke(this.mode, 2);
                break;
            default:
                this.actions.invoke(this.mode, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
