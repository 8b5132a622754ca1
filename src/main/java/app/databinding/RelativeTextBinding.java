/*
 * Plain view binding, without the data-binding machinery, for relative_text: a RelativeLayout root
 * with one required MaterialTextView. inflate creates the tree unattached, adds it to the parent
 * only when asked, and then calls bind. bind looks the text view up by id and builds the binding.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class RelativeTextBinding implements ViewBinding {
    public final MaterialTextView messageText;
    public final RelativeLayout rootView;

    public RelativeTextBinding(RelativeLayout relativeLayout, MaterialTextView materialTextView) {
        this.rootView = relativeLayout;
        this.messageText = materialTextView;
    }

    public static RelativeTextBinding bind(View view) {
        // Searches the root's children for message_text; null means the inflated layout lacks that
        // view.
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.message_text);
        if (materialTextView != null) {
            // The root is cast, so bind only accepts a view whose root is a RelativeLayout.
            return new RelativeTextBinding((RelativeLayout) view, materialTextView);
        }
        // The message ends with the resource name of message_text, which identifies the absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.message_text)));
    }

    public static RelativeTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is always inflated with attachToRoot false; when z is true, viewGroup must be
        // non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.relative_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
