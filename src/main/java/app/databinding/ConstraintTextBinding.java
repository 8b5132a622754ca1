package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

public abstract class ConstraintTextBinding extends F2.i_2 {
    public final ConstraintLayout rootLayout;
    public final TextView label;
    public final AppCompatImageView icon;

    public ConstraintTextBinding(F2.c_2 _bindingComponent, View _root,
                                 ConstraintLayout rootLayout, TextView label,
                                 AppCompatImageView icon) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.label = label;
        this.icon = icon;
    }

    public static ConstraintTextBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ConstraintTextBinding) F2.i_2.L(inflater, 2131558756, root, attachToRoot, null);
    }

    public static ConstraintTextBinding bind(View view) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ConstraintTextBinding) F2.i_2.G(2131558756, view, null);
    }
}
