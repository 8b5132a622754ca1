package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract holder for a scrolling frame under an app bar, with no variables.
 */
public abstract class ScrollAppBarBinding extends F2.i_2 {
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final NestedScrollView scrollView;

    public ScrollAppBarBinding(F2.c_2 dataBindingComponent, View view, NestedScrollView nestedScrollView, FrameLayout frameLayout, AppBarLayout appBarLayout) {
        // Zero observed fields, so changes are never tracked.
        super(0, view, dataBindingComponent);
        this.scrollView = nestedScrollView;
        this.contentFrame = frameLayout;
        this.appBar = appBarLayout;
    }

    public static ScrollAppBarBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // The view must have been inflated from this layout for the cast to succeed.
        return (ScrollAppBarBinding) F2.i_2.G(2131558448, view, null);
    }

    public static ScrollAppBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // The boolean decides whether the inflated view is attached to the parent.
        return (ScrollAppBarBinding) F2.i_2.L(layoutInflater, 2131558448, viewGroup, z, null);
    }
}
