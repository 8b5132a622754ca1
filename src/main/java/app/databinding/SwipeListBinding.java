/*
 * Implements a view binding, with no data binding, for a layout whose ConstraintLayout root holds
 * a frame container, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and hands it
 * to bind. bind looks up each required child by id and throws when one is absent, so a returned
 * binding has non-null fields.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.quaranix.messenger.android.R;

public final class SwipeListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBinding(ConstraintLayout rootView, FrameLayout frameContainer,
                            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SwipeListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind runs on the inflated layout's own root;
        // parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_hilt_base_4, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeListBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it names the view that was
            // missing.
            id = R.id.text_view_3;
            // The view with id text_view_3 must exist even though the binding does not keep it.
            TextView addAd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addAd == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_2;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new SwipeListBinding((ConstraintLayout) rootView, frameContainer, recyclerView,
                    swipeRefresh);
        }
        // getResourceName gives the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
