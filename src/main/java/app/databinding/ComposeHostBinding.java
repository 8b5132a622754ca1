/*
 * Abstract data-binding holder for layout fragment_event_info whose only kept view is a
 * ComposeView. ComposeScreenBinding is the concrete subclass that create builds for it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import com.quaranix.messenger.android.R;

public abstract class ComposeHostBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeHostBinding(DataBindingComponent _bindingComponent, View _root,
            ComposeView composeView) {
        // Zero observable slots. This matches ComposeScreenBinding, whose onFieldChange always
        // returns false.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }

    public static ComposeHostBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (ComposeHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_info, root, attachToRoot, null);
    }

    public static ComposeHostBinding bind(View view) {
        return (ComposeHostBinding) ViewDataBinding.bind(null, view, R.layout.fragment_event_info);
    }
}
