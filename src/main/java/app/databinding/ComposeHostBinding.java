package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Base for a layout hosting a ComposeView. It declares no observed fields.
 */
public abstract class ComposeHostBinding extends F2.i_2 {
    public final ComposeView composeView;

    public ComposeHostBinding(F2.c_2 _bindingComponent, View _root,
            ComposeView composeView) {
        // Zero observed-field slots, so Q is never expected to receive a local field id.
        super(0, _root, _bindingComponent);
        this.composeView = composeView;
    }

    public static ComposeHostBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ComposeHostBinding) F2.i_2.L(inflater, 2131558604, root, attachToRoot, null);
    }

    public static ComposeHostBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ComposeHostBinding) F2.i_2.G(2131558604, view, null);
    }
}
