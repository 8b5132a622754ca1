package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of a list row (layout view_new_colleagues) with an image, an image group, a label and an inner list. It
 * observes no fields.
 */
public abstract class ListItemBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final LinearLayout imageGroup;
    public final TextView label;
    public final RecyclerView recyclerView;

    public ListItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView image,
            LinearLayout imageGroup, TextView label, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.imageGroup = imageGroup;
        this.label = label;
        this.recyclerView = recyclerView;
    }
}
