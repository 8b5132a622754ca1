package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding for layout 2131558463. It holds a single FrameLayout, and subclasses supply the
 * dirty-flag methods.
 */
public abstract class FrameLayoutBinding2 extends F2.i_2 {
    public final FrameLayout frameLayout;

    public FrameLayoutBinding2(F2.c_2 dataBindingComponent, View view, FrameLayout frameLayout) {
        super(0, view, dataBindingComponent);
        this.frameLayout = frameLayout;
    }

    /**
     * Both factories cast whatever F2.i_2 builds for layout 2131558463, so that layout must map to
     * a FrameLayoutBinding2 subclass or the cast fails.
     */
    public static FrameLayoutBinding2 bind(View view) {
        DataBinderMapperImpl dataBinderMapper = F2.d_2.a;
        return (FrameLayoutBinding2) F2.i_2.G(2131558463, view, null);
    }

    public static FrameLayoutBinding2 inflate(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapper = F2.d_2.a;
        return (FrameLayoutBinding2) F2.i_2.L(layoutInflater, 2131558463, container, attachToParent, null);
    }
}
