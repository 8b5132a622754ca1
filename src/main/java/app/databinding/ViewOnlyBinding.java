package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Layout base holding a single plain view and no observed fields.
 */
public abstract class ViewOnlyBinding extends F2.i_2 {
    public final View dividerView;

    public ViewOnlyBinding(F2.c_2 _bindingComponent, View _root,
            View dividerView) {
        // Zero observed slots.
        super(0, _root, _bindingComponent);
        this.dividerView = dividerView;
    }

    public static ViewOnlyBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // inflate and bind must share the layout id so both yield this type.
        return (ViewOnlyBinding) F2.i_2.L(inflater, 2131558764, root, attachToRoot, null);
    }

    public static ViewOnlyBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ViewOnlyBinding) F2.i_2.G(2131558764, view, null);
    }
}
