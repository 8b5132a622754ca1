/*
 * Wraps a flush of a SessionLogoutManager in a one-argument function. Both kind values run the
 * same flush with the stored flag and the constant 1, so the kind has no effect on the result.
 */
package app.session2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SessionFlushAction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SessionLogoutManager owner;
    public final /* synthetic */ boolean flag;

    public SessionFlushAction(SessionLogoutManager owner, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit;
        // Both branches are identical: each calls flush with the stored owner and flag and the
        // fixed 1, then returns Unit.
        switch (this.kind) {
            case 0:
                SessionLogoutManager.flush(this.owner, this.flag, 1);
                unit = Unit.INSTANCE;
                break;
            default:
                SessionLogoutManager.flush(this.owner, this.flag, 1);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
