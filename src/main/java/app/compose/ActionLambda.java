/*
 * Holds two strings and a kind selector, and when invoked with a Composer and an Integer passes
 * both strings to one of three composables chosen by kind: the label builder, the actions builder
 * or the form title-and-subtitle renderer.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import analytics.AnalyticsPropertiesBuilder;

import app.form.ui.FormAppComposablesKt;

import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {

    /**
     * Branch selector: 0 calls buildLabel, 1 calls buildActions, and any other value, such as 2 or
     * -1, calls FormAppTitleAndSubtitle.
     */
    public final int kind;
    public final String text;
    public final String secondaryText;

    public ActionLambda(String str, String str2, int i10, int i11) {
        this.kind = i11;
        this.text = str;
        this.secondaryText = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        switch (this.kind) {
            case 0:
                // The Integer is only cast and null-checked through getClass, which throws
                // NullPointerException on null, and its value never reaches the call.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask comes from the constant 1 and not from the incoming Integer, so every
                // branch passes the same flags.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AnalyticsPropertiesBuilder.buildLabel(this.text, this.secondaryText, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AnalyticsPropertiesBuilder.buildActions(this.text, this.secondaryText, composer2, updateChangedFlags);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FormAppComposablesKt.FormAppTitleAndSubtitle(this.text, this.secondaryText, composer3, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
