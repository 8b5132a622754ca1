package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the second empty state layout. It observes two fields, matching the two slots viewModel
 * and lifecycleOwner.
 */
public abstract class EmptyStateBinding2 extends F2.i_2 {
    public androidx.lifecycle.S_2 viewModel;
    public androidx.lifecycle.j_2 lifecycleOwner;
    public final RecyclerViewSupportingEmptyState emptyStateList;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public EmptyStateBinding2(F2.c_2 _bindingComponent, View _root,
                              RecyclerViewSupportingEmptyState emptyStateList, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(2, _root, _bindingComponent);
        this.emptyStateList = emptyStateList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static EmptyStateBinding2 inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflate and bind use the same layout id; a mismatched mapper result makes the cast fail.
        return (EmptyStateBinding2) F2.i_2.L(inflater, 2131558538, root, attachToRoot, null);
    }

    public static EmptyStateBinding2 bind(View view) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (EmptyStateBinding2) F2.i_2.G(2131558538, view, null);
    }
}
