package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.quaranix.messenger.android.R;

/**
 * Binding of a sign-in provider row (layout adapter_item_auth_provider): the row is one button. It observes no
 * fields.
 */
public final class AuthProviderBinding extends ViewDataBinding {
    public final MaterialButton authProviderButton;

    public long dirtyFlags;

    public AuthProviderBinding(DataBindingComponent bindingComponent, View root, MaterialButton authProviderButton) {
        super(bindingComponent, root, 0);
        this.authProviderButton = authProviderButton;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    public static AuthProviderBinding bind(View view) {
        return (AuthProviderBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_auth_provider);
    }

    public static AuthProviderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AuthProviderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_auth_provider,
                parent, attachToParent, null);
    }

    /**
     * Builds the binding of layout adapter_item_auth_provider from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AuthProviderBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        AuthProviderBinding binding = new AuthProviderBinding(bindingComponent, view, (MaterialButton) bindings[0]);
        binding.dirtyFlags = -1;
        binding.authProviderButton.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
