/*
 * Captures an index and five untyped slots, and when invoked with a Composer and an Integer casts
 * the slots to the types the chosen kind expects and calls one composable with them. Kind 0 passes
 * a list, two click handlers and two strings to buildItemProperties. Kinds 1 and 2 pass a
 * community or page, an imageLoader, a URL resolver and two callbacks to ChipSection.render or
 * ButtonAnimator.animate. Every other kind passes a content model to ChangedRowsCounter.count. The
 * slots are stored without checks, so a mismatch between kind and slot contents shows up as a
 * ClassCastException only when invoke runs.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import analytics.AnalyticsPropertiesBuilder;

import app.datastore.ChangedRowsCounter;
import app.lifecycle2.UrlResolver;
import app.model2.Community;
import app.model2.Page;

import buttons.ButtonAnimator;

import chips.ChipSection;

import dashboard.ContentUiModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class BlockLambda implements Function2 {

    /**
     * Branch selector that the constructors store unchecked; any value other than 0, 1 and 2 takes
     * the default branch.
     */
    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The caller's changed mask; each branch ORs in 1 before updateChangedFlags, so a stored 4
     * goes in as 5.
     */
    public final int $$changed;

    /**
     * General form: the caller must fill the slots to match kind, for example a List, two
     * Function0 handlers and two Strings for kind 0.
     */
    public BlockLambda(int i10, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i11, int i12) {
        this.kind = i12;
        this.index = i10;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.$$changed = i11;
    }

    /**
     * Typed form for the branches that take an imageLoader; its parameter order puts the subject
     * before the index, unlike the general constructor, but both fill the same fields.
     */
    public BlockLambda(Object obj, int i10, p5.i_2 imageLoader, UrlResolver urlResolver, Function2 function2, Function1 function1, int i11, int i12) {
        this.kind = i12;
        this.first = obj;
        this.index = i10;
        this.second = imageLoader;
        this.third = urlResolver;
        this.fourth = function2;
        this.fifth = function1;
        this.$$changed = i11;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List list = (List) this.first;
                Function0 clickHandler = (Function0) this.second;
                Function0 clickHandler2 = (Function0) this.third;
                String str = (String) this.fourth;
                String str2 = (String) this.fifth;
                // The Integer is unboxed and dropped; only the stored mask decides the flags.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AnalyticsPropertiesBuilder.buildItemProperties(this.index, list, clickHandler, clickHandler2, str, str2, composer, updateChangedFlags);
                break;
            case 1:
                Community community = (Community) this.first;
                p5.i_2 imageLoader = (p5.i_2) this.second;
                UrlResolver urlResolver = (UrlResolver) this.third;
                Function2 function2 = (Function2) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kinds 1 and 2 pass the subject before index, while kind 0 and the default pass
                // index first, so any reordering has to follow each callee's signature.
                ChipSection.render(community, this.index, imageLoader, urlResolver, function2, function1, composer2, updateChangedFlags2);
                break;
            case 2:
                Page page = (Page) this.first;
                p5.i_2 imageLoader2 = (p5.i_2) this.second;
                UrlResolver urlResolver2 = (UrlResolver) this.third;
                Function2 function22 = (Function2) this.fourth;
                Function1 function12 = (Function1) this.fifth;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ButtonAnimator.animate(page, this.index, imageLoader2, urlResolver2, function22, function12, composer3, updateChangedFlags3);
                break;
            // The default branch also casts the fifth slot to Function2, where kinds 1 and 2
            // expect Function1.
            default:
                ContentUiModel contentUiModel = (ContentUiModel) this.first;
                p5.i_2 imageLoader3 = (p5.i_2) this.second;
                UrlResolver urlResolver3 = (UrlResolver) this.third;
                Function2 function23 = (Function2) this.fourth;
                Function2 function24 = (Function2) this.fifth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChangedRowsCounter.count(this.index, contentUiModel, imageLoader3, urlResolver3, function23, function24, composer4, updateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
