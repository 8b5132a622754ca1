package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a layout holding a single MaterialTextView.
 */
public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView textView;

    public TextBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull MaterialTextView textView) {
        // Zero observed fields, so this binding never listens for changes.
        super(0, root_, dataBindingComponent);
        this.textView = textView;
    }

    @NonNull
    public static TextBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // A view from another layout makes this cast fail, since the mapper keys on the layout ID.
        return (TextBinding) ViewDataBinding.G(2131558497, view, null);
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // Same layout ID as bind so both entry points yield the same type.
        return (TextBinding) ViewDataBinding.L(layoutInflater, 2131558497, viewGroup, z, null);
    }
}
