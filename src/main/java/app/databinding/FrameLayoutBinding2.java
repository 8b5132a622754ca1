package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


/**
 * Abstract binding for layout 2131558463. It holds a single FrameLayout, and subclasses supply the
 * dirty-flag methods.
 */
public abstract class FrameLayoutBinding2 extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameLayoutBinding2(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout) {
        super(dataBindingComponent, view, 0);
        this.frameLayout = frameLayout;
    }

    /**
     * Both factories cast whatever ViewDataBinding builds for layout 2131558463, so that layout must map to
     * a FrameLayoutBinding2 subclass or the cast fails.
     */
    public static FrameLayoutBinding2 bind(View view) {
        return (FrameLayoutBinding2) ViewDataBinding.bind(null, view, 2131558463);
    }

    public static FrameLayoutBinding2 inflate(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        return (FrameLayoutBinding2) ViewDataBinding.inflateInternal(layoutInflater, 2131558463, container, attachToParent, null);
    }
}
