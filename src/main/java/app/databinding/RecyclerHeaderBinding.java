/*
 * Abstract data-binding holder for the bottom_sheet_reactions_list layout. It keeps an avatar
 * image, a title and a RecyclerView, and its static bind and inflate methods delegate to
 * ViewDataBinding under that layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView avatarView;

    public final TextView titleView;

    public final RecyclerView itemsView;

    public RecyclerHeaderBinding(DataBindingComponent bindingComponent,
            View root,
                AppCompatImageView avatarView,
                TextView titleView,
                RecyclerView itemsView){
        // The 0 is the number of locally observed fields at this level.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.itemsView = itemsView;
    }

    /**
     * The root view must have been inflated from bottom_sheet_reactions_list, since the mapper
     * chooses the implementation class by that layout id.
     */
    public static RecyclerHeaderBinding bind(View rootView) {
        // Reads the shared mapper before delegating.
        // Passing null for the component uses the default binding component.
        return (RecyclerHeaderBinding) ViewDataBinding.bind(null, rootView, R.layout.bottom_sheet_reactions_list);
    }

    public static RecyclerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        // Attaches to parent only when root is true; the trailing null selects the default binding
        // component.
        return (RecyclerHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_reactions_list, parent, root, null);
    }

}
