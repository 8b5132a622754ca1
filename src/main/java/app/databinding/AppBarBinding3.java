package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for a layout that pairs an app bar with a coordinator layout.
 */
public abstract class AppBarBinding3 extends F2.i_2 {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;

    public AppBarBinding3(F2.c_2 bindingComponent, View root, AppBarLayout appBar, CoordinatorLayout coordinator) {
        // Zero local fields: nothing here is observed.
        super(0, root, bindingComponent);
        this.appBar = appBar;
        this.coordinator = coordinator;
    }

    public static AppBarBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Reading the mapper forces the binding utility to initialize.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflates the app bar layout and casts the result to this binding type.
        return (AppBarBinding3) F2.i_2.L(inflater, 2131558466, parent, attachToParent, null);
    }

    public static AppBarBinding3 bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (AppBarBinding3) F2.i_2.G(2131558466, view, null);
    }
}
