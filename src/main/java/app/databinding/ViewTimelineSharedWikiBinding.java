/*
 * Typed holder for layout view_timeline_shared_wiki: a FlexboxLayout root with a timeline header,
 * a text view and two nested bindings, the sticky header and the news content.
 * ViewTimelineSharedWikiBindingImpl builds it, and bind or inflate reach it through the
 * data-binding base class.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewTimelineSharedWikiBinding extends ViewDataBinding {

    /**
     * Nested binding of view_timeline_sticky_header, filled from slot 1.
     */
    public final ViewTimelineStickyHeaderBinding stickyHeaderBinding;
    public final TimelineHeaderView timelineHeader;
    public final NewsItemBinding postBinding;
    public final TextView textView;
    public final FlexboxLayout flexboxLayout;

    public ViewTimelineSharedWikiBinding(DataBindingComponent bindingComponent, View root, ViewTimelineStickyHeaderBinding stickyHeaderBinding, TimelineHeaderView timelineHeader, NewsItemBinding postBinding, TextView textView, FlexboxLayout flexboxLayout) {
        // Two observed local fields, one for each nested binding; the implementation treats field
        // 0 as the news content and field 1 as the sticky header.
        super(bindingComponent, root, 2);
        this.stickyHeaderBinding = stickyHeaderBinding;
        this.timelineHeader = timelineHeader;
        this.postBinding = postBinding;
        this.textView = textView;
        this.flexboxLayout = flexboxLayout;
    }

    public static ViewTimelineSharedWikiBinding bind(View view) {
        return (ViewTimelineSharedWikiBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_shared_wiki);
    }

    public static ViewTimelineSharedWikiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ViewTimelineSharedWikiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_shared_wiki, parent, attachToParent, null);
    }
}
