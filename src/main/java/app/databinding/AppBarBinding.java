package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

/**
 * Binding for an app bar inside a coordinator layout, with no observed data.
 */
public abstract class AppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;

    public AppBarBinding(DataBindingComponent bindingComponent, View root,
                            AppBarLayout appBar, CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
    }

    public static AppBarBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        // Same pattern as the other bind methods: load the mapper, then look up by layout id.
        return (AppBarBinding)ViewDataBinding.bind(null, view, R.layout.activity_security);
    }

    public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AppBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_security, root, attachToRoot, null);
    }
}
