package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract wrapper around one included news item, counted as its single local field.
 */
public abstract class WrapperBinding extends F2.i_2 {

    public final NewsItemBinding inner;

    public WrapperBinding(final F2.c_2 bindingComponent, final View root,
            final NewsItemBinding inner) {
        // The field count of 1 reserves slot 0 for the inner include's change reports.
        super(1, root, bindingComponent);
        this.inner = inner;
    }

    public static WrapperBinding inflate(final LayoutInflater inflater,
                                         final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The same layout resource serves both inflate and bind.
        return (WrapperBinding) F2.i_2.L(inflater, 2131558512, root, attachToRoot, null);
    }

    public static WrapperBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (WrapperBinding) F2.i_2.G(2131558512, view, null);
    }

}
