package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Base binding whose two observable slots match the sticky header and news content includes.
 */
public abstract class TimelinePostBinding5 extends F2.i_2 {

    public final TextBinding2 stickyHeaderBinding;
    public final TimelineHeaderView timelineHeader;
    public final NewsItemBinding postBinding;
    public final TextView textView;
    public final FlexboxLayout flexboxLayout;

    public TimelinePostBinding5(F2.c_2 bindingComponent, View root, TextBinding2 stickyHeaderBinding, TimelineHeaderView timelineHeader, NewsItemBinding postBinding, TextView textView, FlexboxLayout flexboxLayout) {
        // The count 2 has to match the number of includes the subclass watches in Q().
        super(2, root, bindingComponent);
        this.stickyHeaderBinding = stickyHeaderBinding;
        this.timelineHeader = timelineHeader;
        this.postBinding = postBinding;
        this.textView = textView;
        this.flexboxLayout = flexboxLayout;
    }

    public static TimelinePostBinding5 bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // Reading the mapper field first makes sure it is initialised before the bind lookup.
        return (TimelinePostBinding5) F2.i_2.G(2131558802, view, null);
    }

    public static TimelinePostBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout resource must stay the same as in bind(), or the cast fails.
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (TimelinePostBinding5) F2.i_2.L(inflater, 2131558802, parent, attachToParent, null);
    }
}
