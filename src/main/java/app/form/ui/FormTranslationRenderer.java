/*
 * Captures the arguments of a FormAppScreen call, so the whole screen can be composed again with a
 * new Composer. These are the view model, the submit and load states, the form id, the
 * translations, the read-only flag, the callbacks and the remaining stored objects.
 */
package app.form.ui;

import B8.D_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model3.CurrentUserState;

import be.n_2;

import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormTranslationRenderer implements Function2 {
    public final FormAppViewModel viewModel;
    public final CurrentUserState submitState;
    public final CurrentUserState loadState;
    public final String formId;
    public final Function0 onBack;
    public final FormAppViewModel.FormAppTranslationsUiModel translations;
    public final boolean readOnly;
    public final n_2 onRecipientClick;
    public final p5.i_2 imageLoader;
    public final D_2 urlResolver;
    public final Function0 onSubmit;
    public final int changed;

    public FormTranslationRenderer(FormAppViewModel viewModel, CurrentUserState submitState, CurrentUserState loadState, String formId, Function0 onBack, FormAppViewModel.FormAppTranslationsUiModel translations, boolean readOnly, n_2 onRecipientClick, p5.i_2 imageLoader, D_2 urlResolver, Function0 onSubmit, int changed) {
        this.viewModel = viewModel;
        this.submitState = submitState;
        this.loadState = loadState;
        this.formId = formId;
        this.onBack = onBack;
        this.translations = translations;
        this.readOnly = readOnly;
        this.onRecipientClick = onRecipientClick;
        this.imageLoader = imageLoader;
        this.urlResolver = urlResolver;
        this.onSubmit = onSubmit;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored mask before updating it, so a stored 0 becomes 1. The
        // second argument must be a non-null Integer or the cast above throws.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // All eleven stored values go over in constructor order, followed by the Composer and the
        // updated flags.
        FormAppScreenKt2.FormAppScreen(this.viewModel, this.submitState, this.loadState, this.formId, this.onBack, this.translations, this.readOnly, this.onRecipientClick, this.imageLoader, this.urlResolver, this.onSubmit, composer, changed);
        return Unit.INSTANCE;
    }
}
