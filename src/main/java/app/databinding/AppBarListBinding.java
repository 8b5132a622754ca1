package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.appbar.AppBarLayout;

import app.channel.attachments.ChannelAttachmentsViewModel;

/**
 * Abstract binding for the attachments list screen, with a ChannelAttachmentsViewModel variable.
 */
public abstract class AppBarListBinding extends F2.i_2 {

    /**
     * A null view model is allowed; the concrete binding then shows no empty-state text.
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

    public AppBarListBinding(F2.c_2 _bindingComponent, View _root, AppBarLayout appBar,
                             CoordinatorLayout coordinatorLayout, TextView emptyText, RecyclerViewSupportingEmptyState recyclerView) {
        // One local field: the emptyTitle LiveData observed by the subclass.
        super(1, _root, _bindingComponent);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    public static AppBarListBinding bind(@NonNull View view) {
        // Reading the mapper makes sure it is initialized before binding
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Casts whatever the mapper returns for layout 2131558435 and throws if it is another
        // type.
        return (AppBarListBinding) F2.i_2.G(2131558435, view, null);
    }

    public static AppBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // Reading the mapper makes sure it is initialized before inflating
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (AppBarListBinding) F2.i_2.L(inflater, 2131558435, root, attachToRoot, null);
    }
}
