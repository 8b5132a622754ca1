package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.appbar.AppBarLayout;

import databinding.DataBindingComponent;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Abstract base for layout 2131558450 with a frame and an app bar and no observable fields.
 */
public abstract class AppBarFrameBinding extends ViewDataBinding {
    public final AppBarLayout bar;
    public final FrameLayout frame;

    public AppBarFrameBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frame, AppBarLayout bar) {
        // Zero local fields, so field-change callbacks never fire.
        super(0, _root, _bindingComponent);
        this.frame = frame;
        this.bar = bar;
    }

    public static AppBarFrameBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The view must come from layout 2131558450 or the cast fails.
        return (AppBarFrameBinding) ViewDataBinding.bind(2131558450, view, null);
    }

    public static AppBarFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (AppBarFrameBinding) ViewDataBinding.inflateInternal(inflater, 2131558450, parent, attachToParent, null);
    }
}
