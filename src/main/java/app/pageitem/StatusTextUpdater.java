/*
 * Applies a status message to a TextView when invoked with a String: it sets the text and a fixed
 * start drawable, then colors the text from one of two color resources chosen by the kind given at
 * construction. It returns Unit, so it can be passed wherever a one-argument Kotlin function is
 * expected.
 */
package app.pageitem;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StatusTextUpdater implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ TextView view;
    public final /* synthetic */ PageInfoFragment owner;

    public StatusTextUpdater(TextView view, PageInfoFragment owner, int kind) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit;
        // Kind 0 uses one color resource and every other kind uses the second; the text and
        // drawable steps are identical in both branches.
        switch (this.kind) {
            case 0:
                String p02 = (String) p0;
                // requireContext throws if the owner fragment is not attached, so this may only be
                // invoked while it is.
                this.view.setTextColor(this.owner.requireContext().getColor(2131100537));
                this.view.setText(p02);
                // Passing 0 for the top, right and bottom slots leaves only the start drawable set
                // and clears the others.
                this.view.setCompoundDrawablesWithIntrinsicBounds(2131231050, 0, 0, 0);
                unit = Unit.INSTANCE;
                break;
            default:
                String p03 = (String) p0;
                this.view.setTextColor(this.owner.requireContext().getColor(2131100526));
                this.view.setText(p03);
                this.view.setCompoundDrawablesWithIntrinsicBounds(2131231050, 0, 0, 0);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
