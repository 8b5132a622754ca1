/*
 * Typed holder for a layout whose root is a ConstraintLayout holding a ComposeView, with no
 * observed fields.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ComposeBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ComposeView composeView;

    public ComposeBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    public static ComposeBinding bind(View view) {
        // The layout id is a numeric literal; bind and inflate use the same value, so both must
        // change together.
        return (ComposeBinding) ViewDataBinding.bind(null, view, 2131558769);
    }

    public static ComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ComposeBinding) ViewDataBinding.inflateInternal(inflater, 2131558769, parent, attachToParent, null);
    }
}
