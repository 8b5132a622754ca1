/*
 * View-binding class for layout injected_activity under a CoordinatorLayout root. bind checks six
 * required children in a fixed order and keeps five of them. It throws with the resource name of
 * the first child that is missing. Both inflate overloads create the tree detached and then bind
 * it; the one-argument form serves when the root is a whole content view. getMessageTextview
 * returns the same AppCompatTextView as titleText.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

public final class ListRefreshBinding implements ViewBinding {

    public final CoordinatorLayout mRootView;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    public ListRefreshBinding(CoordinatorLayout rootView,
            SwipeRefreshLayout refreshLayout,
            ConstraintLayout contentLayout,
            ConstraintLayout emptyLayout,
            RecyclerView recyclerView,
            AppCompatTextView titleText) {
        this.mRootView = rootView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return mRootView;
    }

    public static ListRefreshBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Always inflated detached, so bind sees the complete tree before any attach. With
        // attachToRoot true, the caller must pass a non-null root.
        View view = inflater.inflate(R.layout.injected_activity, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /** Inflates the layout on its own, for an activity that makes the root its content view. */
    public static ListRefreshBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater creates no layout params for the root from a parent.
        return inflate(inflater, null, false);
    }

    /** The empty-list message, under the name the bookmarks screen reads. */
    public AppCompatTextView getMessageTextview() {
        return titleText;
    }

    public static ListRefreshBinding bind(View rootView) {
        int id;
        // Each step stores the id it is about to look up. Breaking out after a null result
        // therefore leaves the failing id for the error text.
        missingId: {
            id = 2131361978;
            {
                // This child is only required to exist. It is checked and then dropped, because
                // the binding has no field for it.
                AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361978);
                if (appbar == null) {
                    break missingId;
                }
            }
            id = 2131361984;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131361984);
            if (refreshLayout == null) {
                break missingId;
            }

            // For example, if the first two lookups succeed and this one returns null, id holds
            // 2131362119 when the block is left.
            id = 2131362119;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362119);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362122;
            ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362122);
            if (emptyLayout == null) {
                break missingId;
            }

            id = 2131363198;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363198);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363201;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363201);
            if (titleText == null) {
                break missingId;
            }

            // All six lookups succeeded. The root itself is cast to CoordinatorLayout, so bind
            // fails with ClassCastException when given a root of another type.
            return new ListRefreshBinding((CoordinatorLayout) rootView, refreshLayout,
                contentLayout, emptyLayout, recyclerView, titleText);
        }
        // getResourceName turns the id stored at the failing step into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
