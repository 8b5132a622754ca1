/*
 * Abstract binding base for view_timeline_shared_event, holding ten views plus the binding of an
 * included sticky-header layout. The 1 passed to super reserves one observed local field. It
 * declares no variables or setters; bind and inflate look the layout up through the mapper and
 * cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class TimelineItemBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView dateView;
    public final ConstraintLayout contentLayout;
    public final TextView bodyView;
    public final TextView countView;
    public final TextView timeView;
    /**
     * Holds the binding of an included layout rather than a view; the included views are reached
     * through that binding's own fields.
     */
    public final ViewTimelineStickyHeaderBinding authorIncludeBinding;
    public final TimelineHeaderView headerView;
    public final TextView footerView;
    public final FlexboxLayout tagsLayout;

    public TimelineItemBinding(DataBindingComponent _bindingComponent, View _root,
                                  ImageView avatarView, TextView nameView,
                                  TextView dateView, ConstraintLayout contentLayout,
                                  TextView bodyView, TextView countView, TextView timeView,
                                  ViewTimelineStickyHeaderBinding authorIncludeBinding, TimelineHeaderView headerView,
                                  TextView footerView, FlexboxLayout tagsLayout) {
        // ViewDataBinding sizes its local-field observer array by this 1, so a subclass can track
        // exactly one observed object, under id 0.
        super(_bindingComponent, _root, 1);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.contentLayout = contentLayout;
        this.bodyView = bodyView;
        this.countView = countView;
        this.timeView = timeView;
        this.authorIncludeBinding = authorIncludeBinding;
        this.headerView = headerView;
        this.footerView = footerView;
        this.tagsLayout = tagsLayout;
    }

    /**
     * The cast holds only when view_timeline_shared_event maps to a subclass of this type and view
     * is that layout's root.
     */
    public static TimelineItemBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        return (TimelineItemBinding)ViewDataBinding.bind(null, view, R.layout.view_timeline_shared_event);
    }

    /**
     * attachToRoot true adds the inflated tree to root; null selects the default binding
     * component.
     */
    public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TimelineItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_shared_event, root, attachToRoot, null);
    }
}
