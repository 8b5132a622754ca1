/*
 * Renders one entry of a list of BottomSheetItem values. Kind 0 draws the item's icon and title,
 * and any other kind draws only its title. Both branches first ask the composer whether to
 * execute, and otherwise skip the group.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import J0.M0_2;
import J0.d3_2;


import app.model2.BottomSheetItem;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {

    public final int kind;
    /**
     * Index into items; get throws IndexOutOfBoundsException when it is negative or not below the
     * list size.
     */
    public final int position;
    public final List items;

    public ItemListLambda(int i10, int i11, List list) {
        this.kind = i11;
        this.position = i10;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the mask decide the first argument: a mask of 2 or 6 gives
                // false, while 0, 1 or 3 give true, and bit 0 is passed as the second argument.
                int intValue = (Integer) obj2;
                // Renders only when the composer requires it, otherwise skips the group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    List list = this.items;
                    int i10 = this.position;
                    M0_2.a(android.support.v4.media.session.b_2.p(((BottomSheetItem) list.get(i10)).icon, composer, 0), ((BottomSheetItem) list.get(i10)).title,
                            androidx.compose.foundation.layout.c_2.g(Y0.n_2.a, 25), f1.q_2.b, composer, 3456, 0);
                } else {
                    // When execution is declined, the rest of the current group is skipped instead
                    // of drawn.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Only the title is read here; the icon is used by kind 0 alone.
                    d3_2.b(((BottomSheetItem) this.items.get(this.position)).title, null, 0L, 0L, M1.t_2.S, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer2, 196608, 0, 131038);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
