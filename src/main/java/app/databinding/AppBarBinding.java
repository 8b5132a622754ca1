package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for an app bar inside a coordinator layout, with no observed data.
 */
public abstract class AppBarBinding extends F2.i_2 {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;

    public AppBarBinding(F2.c_2 bindingComponent, View root,
                            AppBarLayout appBar, CoordinatorLayout coordinatorLayout) {
        super(0, root, bindingComponent);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
    }

    public static AppBarBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Same pattern as the other bind methods: load the mapper, then look up by layout id.
        return (AppBarBinding)F2.i_2.G(2131558464, view, null);
    }

    public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (AppBarBinding)F2.i_2.L(inflater, 2131558464, root, attachToRoot, null);
    }
}
