package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for layout 2131558450 with a frame and an app bar and no observable fields.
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
        // The view must come from layout 2131558450 or the cast fails.
        return (AppBarFrameBinding) ViewDataBinding.bind(null, view, 2131558450);
    }

    public static AppBarFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AppBarFrameBinding) ViewDataBinding.inflateInternal(inflater, 2131558450, parent, attachToParent, null);
    }
}
