package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

/**
 * Base for a layout holding a single MaterialTextView.
 */
public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView textView;

    public TextBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull MaterialTextView textView) {
        // Zero observed fields, so this binding never listens for changes.
        super(dataBindingComponent, root_, 0);
        this.textView = textView;
    }

    @NonNull
    public static TextBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // A view from another layout makes this cast fail, since the mapper keys on the layout ID.
        return (TextBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_sender);
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same layout ID as bind so both entry points yield the same type.
        return (TextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_global_search_sender, viewGroup, z, null);
    }

    /** The row's root under the name that the bookmark card reads (it hides the row). */
    public View getRootView() {
        return getRoot();
    }
}
