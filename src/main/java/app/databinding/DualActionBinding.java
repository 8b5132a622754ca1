/*
 * Exposes the two MaterialButton and two MaterialTextView views of fragment_on_boarding_welcome,
 * together with the OnboardingViewModel whose LiveData texts fill them. viewModel is a plain
 * public field that executeBindings reads, so assigning it does not by itself request a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.onboarding.OnboardingViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class DualActionBinding extends ViewDataBinding {
    /**
     * May be null; in that case the concrete binding registers no LiveData and writes null texts.
     */
    public OnboardingViewModel viewModel;
    public final MaterialButton primaryButton;
    public final MaterialTextView primaryLabel;
    public final MaterialButton secondaryButton;
    public final MaterialTextView secondaryLabel;

    public DualActionBinding(DataBindingComponent bindingComponent, View view, MaterialButton primaryButton, MaterialTextView primaryLabel, MaterialButton secondaryButton, MaterialTextView secondaryLabel) {
        // Four observed local fields, one for each LiveData text that the concrete binding
        // registers under ids 0 to 3.
        super(bindingComponent, view, 4);
        this.primaryButton = primaryButton;
        this.primaryLabel = primaryLabel;
        this.secondaryButton = secondaryButton;
        this.secondaryLabel = secondaryLabel;
    }

    public static DualActionBinding bind(View view) {
        return (DualActionBinding) ViewDataBinding.bind(null, view, R.layout.fragment_on_boarding_welcome);
    }

    public static DualActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DualActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_boarding_welcome, root, attachToRoot, null);
    }
}
