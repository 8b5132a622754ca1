package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for the badge card layout; only the static entry points are declared here.
 */
public abstract class BadgeCardBinding extends F2.i_2 {

    public BadgeCardBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    public static BadgeCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // With a null component, the default binding component applies to the inflated binding.
        return (BadgeCardBinding) F2.i_2.L(inflater, 2131558494, root, attachToRoot, null);
    }

    public static BadgeCardBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (BadgeCardBinding) F2.i_2.G(2131558494, view, null);
    }
}
