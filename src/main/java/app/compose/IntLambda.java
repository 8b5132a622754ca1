/*
 * Captures one string and renders it with DeferrableLogger.renderSimple when kind is 0, or with
 * FormFieldsKt.TitleHeading for any other kind.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.form.ui.FormFieldsKt;

import kotlin.jvm.functions.Function2;

import logging.DeferrableLogger;

public final class IntLambda implements Function2 {

    public final String text;
    public final int kind;
    /**
     * The caller's changed mask, ORed with 1 in both branches; the constructor takes it before
     * kind, so two int arguments can be swapped without a compile error.
     */
    public final int $$default;

    public IntLambda(String str, int i10, int i11) {
        this.text = str;
        this.$$default = i10;
        this.kind = i11;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 unboxes the Integer with intValue and the other branch uses getClass;
                // both throw on null and neither uses the value.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                DeferrableLogger.renderSimple(this.text, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                FormFieldsKt.TitleHeading(this.text, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
