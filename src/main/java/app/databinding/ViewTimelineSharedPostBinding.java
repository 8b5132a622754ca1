/*
 * Abstract binding for view_timeline_shared_post. It exposes a divider, a container, a header
 * view, a date text and two included bindings, contentInclude and avatarInclude. Static inflate
 * and bind pass the layout id to ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public abstract class ViewTimelineSharedPostBinding extends ViewDataBinding {
    public final View timelineDivider;
    public final LinearLayout timelineContainer;
    public final TimelineHeaderView timelineHeader;
    /**
     * Nested binding created from an included layout, so its views are reached through it rather
     * than directly.
     */
    public final ViewTimelineStickyHeaderBinding contentInclude;
    public final TextView dateText;
    /**
     * The second nested binding, of type ViewTimelinePostBinding.
     */
    public final ViewTimelinePostBinding avatarInclude;

    public ViewTimelineSharedPostBinding(DataBindingComponent bindingComponent, View root, View timelineDivider, LinearLayout timelineContainer, TimelineHeaderView timelineHeader, ViewTimelineStickyHeaderBinding contentInclude, TextView dateText, ViewTimelinePostBinding avatarInclude) {
        // Reserves two observable local fields, matching the two nested bindings this type holds.
        super(bindingComponent, root, 2);
        this.timelineDivider = timelineDivider;
        this.timelineContainer = timelineContainer;
        this.timelineHeader = timelineHeader;
        this.contentInclude = contentInclude;
        this.dateText = dateText;
        this.avatarInclude = avatarInclude;
    }

    /**
     * With attachToParent false, parent only supplies layout parameters and the caller adds the
     * returned root itself.
     */
    public static ViewTimelineSharedPostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the timeline row layout and casts the result to this binding type.
        return (ViewTimelineSharedPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_shared_post, parent, attachToParent, null);
    }

    /**
     * The view must come from view_timeline_shared_post, because the lookup goes by that layout
     * id.
     */
    public static ViewTimelineSharedPostBinding bind(View view) {
        return (ViewTimelineSharedPostBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_shared_post);
    }
}
