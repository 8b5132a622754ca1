/*
 * Abstract binding for layout fragment_homepage that holds a ComposeView, a title text, a list
 * view that supports an empty state, and a pull-to-refresh layout. Instances come from bind for an
 * existing tree or from inflate for a new one. SwipeEmptyStateImplBinding.create builds the
 * concrete instance from the mapped views and passes them to this constructor.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

    public abstract class SwipeEmptyStateBinding extends ViewDataBinding {
        public final ComposeView composeView;

        public final MaterialTextView titleText;

        public final RecyclerViewSupportingEmptyState recyclerView;

        public final SwipeRefreshLayout swipeRefresh;

        public SwipeEmptyStateBinding(DataBindingComponent _bindingComponent, View _root,
                               ComposeView composeView, MaterialTextView titleText,
                               RecyclerViewSupportingEmptyState recyclerView, SwipeRefreshLayout swipeRefresh) {
            // Passes 0 local fields, so nothing is observed; the four final view references are
            // set once here.
            super(_bindingComponent, _root, 0);
            this.composeView = composeView;
            this.titleText = titleText;
            this.recyclerView = recyclerView;
            this.swipeRefresh = swipeRefresh;
        }

        public static SwipeEmptyStateBinding bind(View view) {
            return (SwipeEmptyStateBinding) ViewDataBinding.bind(null, view, R.layout.fragment_homepage);
        }

        public static SwipeEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            return (SwipeEmptyStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, null);
        }
    }
