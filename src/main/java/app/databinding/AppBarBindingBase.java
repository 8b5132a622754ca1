package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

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

    public static AppBarBindingBase inflate(LayoutInflater inflater) {
        return (AppBarBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_document_app, null, false, null);
    }

    public static AppBarBindingBase bind(View view) {
        return (AppBarBindingBase) ViewDataBinding.bind(null, view, R.layout.activity_document_app);
    }
}
