package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.TimelineHeaderView;

/**
 * Base type for the timeline header; four observed slots, which hold the included bindings among
 * others.
 */
public abstract class TimelineHeaderBinding5 extends F2.i_2 {

    public final NewsItemBinding headerModel;

    public final TimelineHeaderView headerView;

    public final TextBinding2 titleSection;

    public final TextView dateView;

    public final CommentsCountBinding footerSection;

    public final ReactionsBinding actionsSection;

    public TimelineHeaderBinding5(F2.c_2 bindingComponent,
            View root,
                NewsItemBinding headerModel,
                TimelineHeaderView headerView,
                TextBinding2 titleSection,
                TextView dateView,
                CommentsCountBinding footerSection,
                ReactionsBinding actionsSection){
        // The 4 sets how many observed slots the base class reserves.
        super(4, root, bindingComponent);
        this.headerModel = headerModel;
        this.headerView = headerView;
        this.titleSection = titleSection;
        this.dateView = dateView;
        this.footerSection = footerSection;
        this.actionsSection = actionsSection;
    }

    public static TimelineHeaderBinding5 bind(View rootView) {
        // Reads the shared mapper before delegating.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Passing null for the component uses the default binding component.
        return (TimelineHeaderBinding5) F2.i_2.G(2131558529, rootView, null);
    }

    public static TimelineHeaderBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (TimelineHeaderBinding5) F2.i_2.L(inflater, 2131558529, parent, root, null);
    }

}
