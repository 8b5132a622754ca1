package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for layout R.layout.activity_global_search with a frame and an app bar and no observable fields.
 */
public abstract class AppBarFrameBinding extends ViewDataBinding {
    public final AppBarLayout bar;
    public final FrameLayout frame;

    public AppBarFrameBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frame, AppBarLayout bar) {
        // Zero local fields, so field-change callbacks never fire.
        super(_bindingComponent, _root, 0);
        this.frame = frame;
        this.bar = bar;
    }

    public static AppBarFrameBinding bind(View view) {
        // The view must come from layout R.layout.activity_global_search or the cast fails.
        return (AppBarFrameBinding) ViewDataBinding.bind(null, view, R.layout.activity_global_search);
    }

    public static AppBarFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AppBarFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_search, parent, attachToParent, null);
    }
}
