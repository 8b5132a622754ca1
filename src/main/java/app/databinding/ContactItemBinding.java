package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for a contact row that holds an included avatar header and a check box.
 */
public abstract class ContactItemBinding extends F2.i_2 {
    public final AvatarHeaderBinding contactInclude;
    public final CheckBox checkBox;

    public ContactItemBinding(F2.c_2 bindingComponent, View root, AvatarHeaderBinding contactInclude, CheckBox checkBox) {
        // One local field is reserved, which the implementation uses to observe the included
        // header.
        super(1, root, bindingComponent);
        this.contactInclude = contactInclude;
        this.checkBox = checkBox;
    }

    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Reading the mapper forces the binding utility to initialize.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflates the contact row layout and casts the result to this binding type.
        return (ContactItemBinding) F2.i_2.L(inflater, 2131558520, parent, attachToParent, null);
    }

    public static ContactItemBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ContactItemBinding) F2.i_2.G(2131558520, view, null);
    }
}
