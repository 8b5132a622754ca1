package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract base binding with no named views, tied to a single layout resource.
 */
public abstract class PlainLayoutBinding extends F2.i_2 {

    public PlainLayoutBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public static PlainLayoutBinding inflate(final LayoutInflater inflater,
                                             final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast relies on that layout resource producing a subclass of this type.
        return (PlainLayoutBinding) F2.i_2.L(inflater, 2131558790, root, attachToRoot, null);
    }

    public static PlainLayoutBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (PlainLayoutBinding) F2.i_2.G(2131558790, view, null);
    }

}
