/*
 * Abstract binding that exposes four views of layout view_search_toolbar as final fields, with two
 * getters that return the search field and the main toolbar under other names; bind() and
 * inflate() go through ViewDataBinding, which returns the concrete subclass chosen by the
 * data-binding mapper, such as RevealEditBinding.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import com.quaranix.messenger.android.R;

public abstract class EditorToolbarBinding extends ViewDataBinding {
    public final EditText editText;
    public final ImageView imageView;
    public final Toolbar secondaryToolbar;
    public final Toolbar toolbar;

    public EditorToolbarBinding(DataBindingComponent dataBindingComponent, View view, EditText editText, ImageView imageView, Toolbar toolbar, Toolbar toolbar2) {
        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(dataBindingComponent, view, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.toolbar = toolbar;
        // The second toolbar argument is kept as secondaryToolbar; getSearchToolbar() returns only
        // the first.
        this.secondaryToolbar = toolbar2;
    }

    public static EditorToolbarBinding bind(View view) {
        return (EditorToolbarBinding) ViewDataBinding.bind(null, view, R.layout.view_search_toolbar);
    }

    public static EditorToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (EditorToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_search_toolbar, viewGroup, z, null);
    }

    /** The search field, under the name the contact picker reads. */
    public EditText getSearchEditText() {
        return editText;
    }

    /** The toolbar that holds the title and the menu, under the name the contact picker reads. */
    public Toolbar getSearchToolbar() {
        return toolbar;
    }
}
