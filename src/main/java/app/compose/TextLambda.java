/*
 * Captures three objects and a boolean, and when invoked with a Composer and an Integer casts them
 * for one of three branches chosen by kind. Kind 0 calls ChatNavigator.navigate, kind 1 renders
 * text through TextHelper, and any other kind renders the form description card. A dedicated
 * constructor fills the kind 1 layout directly, while the general one leaves the slot layout to
 * the caller.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.event.details.EventDetailsViewModel;
import app.form.ui.FormAppComposablesKt;
import app.loader2.ChatNavigator;

import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel;

import kotlin.jvm.functions.Function2;

import text.TextHelper;

public final class TextLambda implements Function2 {

    /**
     * Takes 0, 1 or anything else; the constructors store it unchecked, so the slots must match
     * the kind or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    /**
     * The caller's changed mask, ORed with 1 in every branch, so 0 becomes 1 and 2 becomes 3
     * before updateChangedFlags.
     */
    public final int changed;

    /**
     * General form: for kind 0, first is the event details view model, second a Function2 and
     * third a ComposableLambda; for the default branch, first is the translations model and second
     * and third are strings.
     */
    public TextLambda(Object obj, boolean z10, Object obj2, Object obj3, int i10, int i11) {
        this.kind = i11;
        this.first = obj;
        this.flag = z10;
        this.second = obj2;
        this.third = obj3;
        this.changed = i10;
    }

    /**
     * Stores the second string in second and the handler in third, the slots that case 1 reads.
     */
    public TextLambda(String str, String str2, boolean z10, Function0 clickHandler, int i10) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.flag = z10;
        this.third = clickHandler;
        this.changed = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i10;
        switch (this.kind) {
            case 0:
                EventDetailsViewModel eventDetailsViewModel = (EventDetailsViewModel) this.first;
                Function2 function2 = (Function2) this.second;
                ComposableLambda composableLambda = (ComposableLambda) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The flag is the second argument here and in the default branch, but the third in
                // kind 1.
                ChatNavigator.navigate(eventDetailsViewModel, this.flag, function2, composableLambda, composer, i10);
                break;
            case 1:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Function0 clickHandler = (Function0) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                i10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextHelper.render(str, str2, this.flag, clickHandler, composer2, i10);
                break;
            default:
                FormAppViewModel.FormAppTranslationsUiModel translationsUiModel = (FormAppViewModel.FormAppTranslationsUiModel) this.first;
                String str3 = (String) this.second;
                String str4 = (String) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                i10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FormAppComposablesKt.FormAppDescriptionCard(translationsUiModel, this.flag, str3, str4, composer3, i10);
                break;
        }
        return Unit.INSTANCE;
    }
}
