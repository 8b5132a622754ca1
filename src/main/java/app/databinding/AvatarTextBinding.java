package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding holding an avatar include; the count 1 reserves one observable slot, which the
 * subclass uses to watch that include.
 */
public abstract class AvatarTextBinding extends F2.i_2 {

    public final AvatarItemBinding2 avatarBinding;
    public final TextView textView;

    public AvatarTextBinding(F2.c_2 bindingComponent, View root, AvatarItemBinding2 avatarItemBinding, TextView text) {
        super(1, root, bindingComponent);
        this.avatarBinding = avatarItemBinding;
        this.textView = text;
    }

    public static AvatarTextBinding bind(View view) {
        // Reading the mapper field first makes sure it is initialised before the bind lookup.
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (AvatarTextBinding) F2.i_2.G(2131558521, view, null);
    }

    /**
     * The same layout resource as in bind() must be used, or the cast fails.
     */
    public static AvatarTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (AvatarTextBinding) F2.i_2.L(inflater, 2131558521, parent, attachToParent, null);
    }
}
