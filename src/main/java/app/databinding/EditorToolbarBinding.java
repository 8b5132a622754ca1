package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract view holder for one layout; subclasses track their own dirty state and do the actual
 * binding.
 */
public abstract class EditorToolbarBinding extends F2.i_2 {
    public final EditText editText;
    public final ImageView imageView;
    public final Toolbar secondaryToolbar;
    public final Toolbar toolbar;

    public EditorToolbarBinding(F2.c_2 dataBindingComponent, View view, EditText editText, ImageView imageView, Toolbar toolbar, Toolbar toolbar2) {
        // The first argument is the count of observed fields; zero means this layout listens to
        // nothing.
        super(0, view, dataBindingComponent);
        this.editText = editText;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.secondaryToolbar = toolbar2;
    }

    public static EditorToolbarBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // Binds an already inflated view; the cast only holds if the view came from this same
        // layout.
        return (EditorToolbarBinding) F2.i_2.G(2131558782, view, null);
    }

    public static EditorToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // The boolean tells the inflater whether to attach the result to the parent.
        return (EditorToolbarBinding) F2.i_2.L(layoutInflater, 2131558782, viewGroup, z, null);
    }
}
