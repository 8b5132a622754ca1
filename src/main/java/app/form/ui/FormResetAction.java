/*
 * Runs when a form is reset and sent again. It closes the dialog, reports the submit when a form
 * id exists, and marks the view model as submitting. It then sets the submit state back to
 * IdleState and empties the field, checkbox, multi-select, selection and error maps. When both ids
 * are known, it finally submits and then reloads the form.
 */
package app.form.ui;

import androidx.compose.runtime.MutableState;

import app.home.viewmodel.FormAppViewModel2;
import app.model3.IdleState;

import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import model.response.FormAppDataResponse;

public final class FormResetAction implements Function0<Unit> {
    public final String formId;
    public final String appId;
    public final FormAppViewModel2 formViewModel;
    public final MutableState dialogVisible;
    public final FormAppViewModel viewModel;
    public final FormAppDataResponse response;

    public FormResetAction(String formId, FormAppDataResponse response, FormAppViewModel viewModel, FormAppViewModel2 formViewModel, String appId, MutableState dialogVisible) {
        this.formId = formId;
        this.response = response;
        this.viewModel = viewModel;
        this.formViewModel = formViewModel;
        this.appId = appId;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Unit invoke() {
        // The dialog is hidden first, so it closes even if a later step throws.
        this.dialogVisible.setValue(Boolean.FALSE);
        String formId = this.formId;
        FormAppViewModel viewModel = this.viewModel;
        if (formId != null) {
            // Throws NumberFormatException if settings.submitLimit is not an integer; a value above 0 is
            // passed as true.
            viewModel.trackSubmit(formId, true, Integer.parseInt(this.response.getSettings().getSubmitLimit()) > 0);
        }
        viewModel.getSubmittingState().setValue(Boolean.TRUE);
        FormAppViewModel2 formViewModel = this.formViewModel;
        // IdleState replaces whatever success or error result the previous submission left behind.
        formViewModel.getSubmitState().setValue(IdleState.INSTANCE);
        viewModel.getFieldStates().setValue(MapsKt.emptyMap());
        viewModel.getCheckBoxStates().setValue(MapsKt.emptyMap());
        viewModel.getMultiSelectStates().setValue(MapsKt.emptyMap());
        viewModel.getSelectionStates().setValue(MapsKt.emptyMap());
        viewModel.getUserFieldErrorStates().setValue(MapsKt.emptyMap());
        String appId = this.appId;
        // With a null appId or formId the maps are still cleared, but nothing is submitted or
        // reloaded. submitForm always runs before loadForm.
        if (appId != null && formId != null) {
            formViewModel.submitForm(appId, formId);
            formViewModel.loadForm(appId, formId);
        }
        return Unit.INSTANCE;
    }
}
