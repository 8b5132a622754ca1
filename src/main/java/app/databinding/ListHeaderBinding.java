/*
 * View-binding class for layout list_header_binding. inflate creates the view tree, and bind looks
 * up the two required children, a title text and a RecyclerView, under a LinearLayoutCompat root.
 * If a child is missing, bind fails at once with the resource name of the first one it cannot
 * find.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class ListHeaderBinding implements ViewBinding {

    public final LinearLayoutCompat mRootView;
    public final MaterialTextView titleText;
    public final RecyclerView recyclerView;

    public ListHeaderBinding(LinearLayoutCompat rootView,
            MaterialTextView titleText,
            RecyclerView recyclerView) {
        this.mRootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return mRootView;
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so bind runs on the detached view. The view is added to root
        // afterwards only when attachToRoot is true, and root must then be non-null.
        View view = inflater.inflate(R.layout.list_header_binding, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ListHeaderBinding bind(View rootView) {
        int id;
        // The labelled block is left with break at the first missing child. At that point id still
        // holds that child's resource id for the error message.
        missingId: {
            id = R.id.text_view21;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view21);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.recycler_view22;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view22);
            if (recyclerView == null) {
                break missingId;
            }

            return new ListHeaderBinding((LinearLayoutCompat) rootView, titleText,
                recyclerView);
        }
        // Reached only when a lookup returned null. For example, if recycler_view22 is absent, the
        // message names that id and not text_view21.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
