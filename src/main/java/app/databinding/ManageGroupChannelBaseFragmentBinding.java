package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding for the search-list layout; its constructor argument order differs from the field
 * order, so callers must follow the constructor.
 */
public abstract class ManageGroupChannelBaseFragmentBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final RecyclerView list;

    public final TextView title;

    public final TextView subtitle;

    public final FloatingActionButton fab;

    public final RecyclerView secondList;

    public final View divider;

    public final View overlay;

    public final ConstraintLayout root;

    public final ToolbarWithSearch searchToolbar;


    public static ManageGroupChannelBaseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read so it is loaded; the local is unused.
        // Null component means the default; the cast fails if the id maps to another binding type.
        return (ManageGroupChannelBaseFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.manage_group_channel_base_fragment, root,
                attachToRoot, null);
    }

    public ManageGroupChannelBaseFragmentBinding(DataBindingComponent bin, View root,
                ConstraintLayout root2,
                RecyclerView list,
                TextView title,
                FloatingActionButton fab,
                TextView subtitle,
                RecyclerView secondList,
                View divider,
                View overlay,
                FrameLayout container,
                ToolbarWithSearch searchToolbar) {
        // Zero observed fields are registered by this base.
        super(bin, root, 0);
        // Stored as root while the superclass gets the view as root, which may be another view.
        this.root = root2;
        this.list = list;
        this.title = title;
        this.fab = fab;
        this.subtitle = subtitle;
        this.secondList = secondList;
        this.divider = divider;
        this.overlay = overlay;
        this.container = container;
        this.searchToolbar = searchToolbar;
    }

    public static ManageGroupChannelBaseFragmentBinding bind(View root) {
        // Binds an already inflated view; the root must come from this same layout id.
        return (ManageGroupChannelBaseFragmentBinding) ViewDataBinding.bind(null, root, R.layout.manage_group_channel_base_fragment);
    }


    /** The confirm button of the contact picker: the layout's floating action button. */
    public FloatingActionButton getConfirmButton() {
        return fab;
    }

    /** The horizontal list of the picked contacts. */
    public RecyclerView getSelectedContactsList() {
        return secondList;
    }

    /** The list of the contacts to pick from. */
    public RecyclerView getContactsList() {
        return list;
    }

    /** The toolbar with its search field. */
    public ToolbarWithSearch getToolbarWithSearch() {
        return searchToolbar;
    }
}
