/*
 * Abstract data binding base for view_timeline_post, holding nine views and one included
 * LiveSubtitleBinding. The static bind and inflate go through ViewDataBinding with that layout id
 * and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public abstract class ViewTimelinePostBinding extends ViewDataBinding {

    public final ComposeView bodyCompose;

    public final TextView countText;

    public final LiveSubtitleBinding emptyState;

    public final ComposeView footerCompose;

    public final ComposeView headerCompose;

    public final TimelineHeaderView headerView;

    public final TextView timeText;

    public final RecyclerView timelineList;

    public final TextView dateText;

    public final ConstraintLayout rootLayout;

    /**
     * Parameters map to fields by type order: composeView to headerCompose, composeView2 to
     * bodyCompose, composeView3 to footerCompose; textView to dateText, textView2 to timeText,
     * textView3 to countText.
     */
    public ViewTimelinePostBinding(DataBindingComponent dataBindingComponent, View view, ComposeView composeView, ComposeView composeView2, ConstraintLayout constraintLayout, TimelineHeaderView timelineHeaderView, RecyclerView recyclerView, TextView textView, TextView textView2, ComposeView composeView3, TextView textView3, LiveSubtitleBinding liveSubtitleBinding) {
        // 1 is the local field count, so one field may be observed by a subclass.
        super(dataBindingComponent, view, 1);
        this.headerCompose = composeView;
        this.bodyCompose = composeView2;
        this.rootLayout = constraintLayout;
        this.headerView = timelineHeaderView;
        this.timelineList = recyclerView;
        this.dateText = textView;
        this.timeText = textView2;
        this.footerCompose = composeView3;
        this.countText = textView3;
        this.emptyState = liveSubtitleBinding;
    }

    public static ViewTimelinePostBinding bind(View view) {
        return (ViewTimelinePostBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_post);
    }

    public static ViewTimelinePostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the inflated root is added to viewGroup; otherwise it stays
        // detached.
        return (ViewTimelinePostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_timeline_post, viewGroup, attachToParent, null);
    }
}
