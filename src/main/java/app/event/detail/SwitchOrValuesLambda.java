/*
 * Function2 with two unrelated uses, picked by the constructor. Case 0 renders a switch through
 * ImageGalleryKt.showSwitch. Case 1 forwards a key and a value list to StringValuesKt.b along with
 * a StringValuesBuilder and a function. The fields checked, handlerOrBuilder and
 * modifierOrFunction change meaning with the case.
 */
package app.event.detail;

import kotlin.Unit;

import Y0.Modifier;

import callback.ClickHandler;

import L0.Composer;

import L0.ComposeHelpers;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SwitchOrValuesLambda implements Function2 {
    public final int $switch_field;
    public final boolean checked;
    public final Object handlerOrBuilder;
    public final Object modifierOrFunction;

    /**
     * Sets up the switch case: z is the checked state, onClick goes into handlerOrBuilder and the
     * modifier into modifierOrFunction.
     */
    public SwitchOrValuesLambda(int i, Modifier modifier, ClickHandler onClick, boolean z) {
        this.$switch_field = 0;
        this.checked = z;
        this.handlerOrBuilder = onClick;
        this.modifierOrFunction = modifier;
    }

    /**
     * Sets up the string-values case: checked carries case_insensitive, the builder goes into
     * handlerOrBuilder and keysToValues into modifierOrFunction.
     */
    public SwitchOrValuesLambda(boolean case_insensitive, StringValuesBuilder str, Function2 keysToValues) {
        this.$switch_field = 1;
        this.checked = case_insensitive;
        this.handlerOrBuilder = str;
        this.modifierOrFunction = keysToValues;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$switch_field) {
            case 0: {
                ClickHandler onClick = (ClickHandler) this.handlerOrBuilder;
                Modifier modifier = (Modifier) this.modifierOrFunction;
                Composer composer = (Composer) p1;
                // Arguments go in the order changed flags, composer, modifier, handler, checked;
                // the changed flags come from the fixed value 1.
                ImageGalleryKt.showSwitch(ComposeHelpers.updateChangedFlags(1), composer, modifier, onClick, this.checked);
                return Unit.INSTANCE;
            }
            default: {
                StringValuesBuilder builder = (StringValuesBuilder) this.handlerOrBuilder;
                Function2 function = (Function2) this.modifierOrFunction;
                // Here p1 must be a String key and p2 a List. The result of b is returned instead
                // of Unit.
                return StringValuesKt.b(this.checked, builder, function, (String) p1, (List) p2);
            }
        }
    }
}
