/*
 * View binding, not data binding, for a layout whose root is a SwipeRefreshLayout holding a
 * ComposeView. inflate always inflates detached and adds the root to the parent only when asked,
 * then bind looks up the ComposeView by id and throws if it is absent. The same root object is
 * stored as both root and refreshLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quaranix.messenger.android.R;

public final class SwipeRefreshBinding implements ViewBinding {

    public final ComposeView composeView;

    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout root;

    public SwipeRefreshBinding(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout swipeRefreshLayout2, ComposeView composeView) {
        this.root = swipeRefreshLayout;
        this.refreshLayout = swipeRefreshLayout2;
        this.composeView = composeView;
    }

    public static SwipeRefreshBinding bind(View view) {
        // The root itself is the refresh layout; any other root type fails here with
        // ClassCastException.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.composeView);
        if (composeView != null) {
            return new SwipeRefreshBinding(swipeRefreshLayout, swipeRefreshLayout, composeView);
        }
        // The message carries the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.composeView)));
    }

    public static SwipeRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with false so the return value is the layout root rather than the parent; when
        // attachToParent is true viewGroup must be non-null, as addView is called on it.
        View viewInflate = layoutInflater.inflate(R.layout.view_inflate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
