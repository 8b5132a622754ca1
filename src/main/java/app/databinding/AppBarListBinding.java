/*
 * Declares the binding type for the activity_channel_attachments layout, holding the app bar,
 * coordinator, empty-state text and RecyclerViewSupportingEmptyState list as non-null final
 * fields. ActivityChannelAttachmentsBindingImpl reads viewModel during executeBindings to fill
 * emptyText. Callers get an instance through bind or either inflate overload, all of which route
 * through the data-binding mapper for that layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.appbar.AppBarLayout;

import app.channel.attachments.ChannelAttachmentsViewModel;

public abstract class AppBarListBinding extends ViewDataBinding {

    /**
     * Read once per pass by ActivityChannelAttachmentsBindingImpl to reach emptyTitle; while it is
     * null the empty text is set to null.
     */
    public ChannelAttachmentsViewModel viewModel;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerViewSupportingEmptyState recyclerView;

    public AppBarListBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar,
                             CoordinatorLayout coordinatorLayout, TextView emptyText, RecyclerViewSupportingEmptyState recyclerView) {
        // One local field slot, matching the single LiveData that
        // ActivityChannelAttachmentsBindingImpl registers under id 0.
        super(_bindingComponent, _root, 1);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    public static AppBarListBinding bind(@NonNull View view) {
        // Reading the mapper makes sure it is initialized before binding
        // Casts whatever the mapper returns for layout R.layout.activity_channel_attachments and throws if it is another
        // type.
        return (AppBarListBinding) ViewDataBinding.bind(null, view, R.layout.activity_channel_attachments);
    }

    public static AppBarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static AppBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // Reading the mapper makes sure it is initialized before inflating
        return (AppBarListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_attachments, root, attachToRoot, null);
    }
}
