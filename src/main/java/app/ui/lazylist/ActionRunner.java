/*
 * Composable content lambda for one time-off model. It takes a composer and an int and renders
 * either the time-off list or the time-off detail. The choice depends on the variant fixed at
 * construction.
 */
package app.ui.lazylist;

import kotlin.Unit;

import dashboard.TimeoffUiModel;

import kotlin.jvm.functions.Function2;

import timeoffui.CursorUtil;

public final class ActionRunner implements Function2 {
    public final int variant;
    public final TimeoffUiModel $timeoff;

    /**
     * The second constructor argument is not stored; only the third argument chooses the branch.
     */
    public ActionRunner(TimeoffUiModel timeoffUiModel, int i, int i2) {
        this.variant = i2;
        this.$timeoff = timeoffUiModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting the second argument and calling getClass throws if it is null or not an Integer;
        // its value is not used otherwise.
        compose.Composer composer = (compose.Composer) obj;
        ((Integer) obj2).getClass();
        // 0 renders bindTimeoffList; any other value renders bindTimeoffDetail. Both get the
        // changed-flags helper applied to the constant 1.
        switch (this.variant) {
            case 0:
                int iUpdateChangedFlags = compose.ComposeHelpers.updateChangedFlags(1);
                CursorUtil.bindTimeoffList(this.$timeoff, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = compose.ComposeHelpers.updateChangedFlags(1);
                CursorUtil.bindTimeoffDetail(this.$timeoff, composer, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
