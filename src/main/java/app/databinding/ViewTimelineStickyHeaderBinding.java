package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

/**
 * Base binding for a layout with a root container and one text view.
 */
public abstract class ViewTimelineStickyHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public final TextView text;


    public static ViewTimelineStickyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read first so it is loaded; the local is otherwise unused.
        return (ViewTimelineStickyHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_sticky_header, root,
                attachToRoot, null);
    }

    public ViewTimelineStickyHeaderBinding(DataBindingComponent bin, View root, ConstraintLayout root2,
                TextView text) {
        // Zero observed fields are registered by this base.
        super(bin, root, 0);
        this.root = root2;
        this.text = text;
    }

    public static ViewTimelineStickyHeaderBinding bind(View root) {
        return (ViewTimelineStickyHeaderBinding) ViewDataBinding.bind(null, root, R.layout.view_timeline_sticky_header);
    }


    /** The sticky header's row, under the name that the timeline rows read: a tap on it marks the item read. */
    public View getHeaderView() {
        return getRoot();
    }

    /** The sticky header's row under the names that the bookmark card reads (it hides the row: a saved item shows no sticky banner). */
    public View getRootView() {
        return getRoot();
    }
}
