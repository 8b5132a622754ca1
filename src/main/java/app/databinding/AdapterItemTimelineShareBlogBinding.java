/*
 * Abstract binding for a timeline item that shares a blog. It holds four nested bindings for the
 * header, title, footer and actions sections, plus the TimelineHeaderView and a date TextView. The
 * constructor only stores these parts, and bind and inflate obtain the concrete binding for this
 * layout's ID from ViewDataBinding.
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

public abstract class AdapterItemTimelineShareBlogBinding extends ViewDataBinding {

    /**
     * Nested binding; with titleSection, footerSection and actionsSection it makes up the four
     * binding-typed members.
     */
    public final NewsItemBinding headerModel;

    public final TimelineHeaderView headerView;

    public final ViewTimelineStickyHeaderBinding titleSection;

    public final TextView dateView;

    public final CommentsCountBinding footerSection;

    public final ReactionsBinding actionsSection;

    public AdapterItemTimelineShareBlogBinding(DataBindingComponent bindingComponent,
            View root,
                NewsItemBinding headerModel,
                TimelineHeaderView headerView,
                ViewTimelineStickyHeaderBinding titleSection,
                TextView dateView,
                CommentsCountBinding footerSection,
                ReactionsBinding actionsSection){
        // Reserves four observed local fields in the base; the members include four nested
        // bindings.
        super(bindingComponent, root, 4);
        this.headerModel = headerModel;
        this.headerView = headerView;
        this.titleSection = titleSection;
        this.dateView = dateView;
        this.footerSection = footerSection;
        this.actionsSection = actionsSection;
    }

    public static AdapterItemTimelineShareBlogBinding bind(View rootView) {
        // Reads the shared mapper before delegating.
        // Passing null for the component uses the default binding component.
        return (AdapterItemTimelineShareBlogBinding) ViewDataBinding.bind(null, rootView, R.layout.adapter_item_timeline_share_blog);
    }

    public static AdapterItemTimelineShareBlogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        // root here is the attach flag passed to inflateInternal, not a view.
        return (AdapterItemTimelineShareBlogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_share_blog, parent, root, null);
    }

}
