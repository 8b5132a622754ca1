package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.quaranix.messenger.android.views.TimelineHeaderView;

/**
 * Base binding for a timeline row: a divider, a container, a header view, two included layouts and
 * a date label.
 */
public abstract class TimelineHeaderBinding4 extends ViewDataBinding {
    public final View timelineDivider;
    public final LinearLayout timelineContainer;
    public final TimelineHeaderView timelineHeader;
    public final TextBinding2 contentInclude;
    public final TextView dateText;
    public final TimelineBinding3 avatarInclude;

    public TimelineHeaderBinding4(DataBindingComponent bindingComponent, View root, View timelineDivider, LinearLayout timelineContainer, TimelineHeaderView timelineHeader, TextBinding2 contentInclude, TextView dateText, TimelineBinding3 avatarInclude) {
        // Two local fields are reserved, which matches the two included bindings this row holds.
        super(bindingComponent, root, 2);
        this.timelineDivider = timelineDivider;
        this.timelineContainer = timelineContainer;
        this.timelineHeader = timelineHeader;
        this.contentInclude = contentInclude;
        this.dateText = dateText;
        this.avatarInclude = avatarInclude;
    }

    public static TimelineHeaderBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the timeline row layout and casts the result to this binding type.
        return (TimelineHeaderBinding4) ViewDataBinding.inflateInternal(inflater, 2131558801, parent, attachToParent, null);
    }

    public static TimelineHeaderBinding4 bind(View view) {
        return (TimelineHeaderBinding4) ViewDataBinding.bind(null, view, 2131558801);
    }
}
