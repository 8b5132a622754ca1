package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.TimelineHeaderView;

/**
 * Base binding for a timeline row: a divider, a container, a header view, two included layouts and
 * a date label.
 */
public abstract class TimelineHeaderBinding4 extends F2.i_2 {
    public final View timelineDivider;
    public final LinearLayout timelineContainer;
    public final TimelineHeaderView timelineHeader;
    public final TextBinding2 contentInclude;
    public final TextView dateText;
    public final TimelineBinding3 avatarInclude;

    public TimelineHeaderBinding4(F2.c_2 bindingComponent, View root, View timelineDivider, LinearLayout timelineContainer, TimelineHeaderView timelineHeader, TextBinding2 contentInclude, TextView dateText, TimelineBinding3 avatarInclude) {
        // Two local fields are reserved, which matches the two included bindings this row holds.
        super(2, root, bindingComponent);
        this.timelineDivider = timelineDivider;
        this.timelineContainer = timelineContainer;
        this.timelineHeader = timelineHeader;
        this.contentInclude = contentInclude;
        this.dateText = dateText;
        this.avatarInclude = avatarInclude;
    }

    public static TimelineHeaderBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Reading the mapper forces the binding utility to initialize.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflates the timeline row layout and casts the result to this binding type.
        return (TimelineHeaderBinding4) F2.i_2.L(inflater, 2131558801, parent, attachToParent, null);
    }

    public static TimelineHeaderBinding4 bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (TimelineHeaderBinding4) F2.i_2.G(2131558801, view, null);
    }
}
