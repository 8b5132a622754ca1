package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the app bar screen (layout activity_document_app): a coordinator with the app bar and its toolbar.
 * It observes no fields.
 */
public abstract class AppBarBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;

    public AppBarBindingBase(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }
}
