package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.onboarding.OnboardingViewModel;

import binding.BaseBinding;
import binding.BindingComponent;
import binding.BindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Onboarding footer binding with two buttons and two labels whose text comes from `viewModel`.
 */
public abstract class DualActionBinding extends BaseBinding {
    /**
     * Not final: it can be reassigned after construction, and executeBindings reads it without
     * locking.
     */
    public OnboardingViewModel viewModel;
    public final MaterialButton primaryButton;
    public final MaterialTextView primaryLabel;
    public final MaterialButton secondaryButton;
    public final MaterialTextView secondaryLabel;

    public DualActionBinding(BindingComponent bindingComponent, View view, MaterialButton primaryButton, MaterialTextView primaryLabel, MaterialButton secondaryButton, MaterialTextView secondaryLabel) {
        // Four observable fields. The implementation registers one per error message, using ids 0
        // to 3.
        super(4, view, bindingComponent);
        this.primaryButton = primaryButton;
        this.primaryLabel = primaryLabel;
        this.secondaryButton = secondaryButton;
        this.secondaryLabel = secondaryLabel;
    }

    public static DualActionBinding bind(View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Casts to this abstract type, so the layout must be generated for DualActionBindingImpl.
        return (DualActionBinding) BaseBinding.bindLayout(2131558619, view, null);
    }

    public static DualActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (DualActionBinding) BaseBinding.inflateLayout(inflater, 2131558619, root, attachToRoot, null);
    }
}
