/*
 * Composable content lambda that renders AppBarScaffold with a stored modifier and composable
 * lambda. When invoked with a composer, it forwards the stored changed bits with bit 0 set and the
 * default mask unchanged.
 */
package app.ui.lazylist;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.executors.AppBarScaffold;

public final class PreviewInvoker implements Function2 {
    public final int $$changed;
    public final lambdas.ComposableLambda $$dirty;
    public final layout.Modifier modifier;
    /**
     * Passed to render without change, unlike $$changed, which is rebuilt on every invoke.
     */
    public final int $$default;

    public PreviewInvoker(layout.Modifier modifier, lambdas.ComposableLambda composableLambda, int i, int i2) {
        this.modifier = modifier;
        this.$$dirty = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        compose.Composer composer = (compose.Composer) obj;
        ((Integer) obj2).getClass();
        // With $$changed 0, the helper receives 1; with 8, it receives 9.
        int iUpdateChangedFlags = compose.ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        layout.Modifier modifier = this.modifier;
        AppBarScaffold.render(modifier, this.$$dirty, composer, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
