/*
 * Abstract data-binding holder for layout view_timeline_reported_under_review with one text view
 * and one LiveData, subtitle, observed in slot 0. The concrete subclass implements setSubtitle.
 * setPlaceholderText forwards to it, and getPlaceholderText reads the same field.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class LiveSubtitleBinding extends ViewDataBinding {
    public androidx.lifecycle.LiveData subtitle;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;

    public LiveSubtitleBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout rootLayout,
            MaterialTextView titleText) {
        // One observable slot, for the subtitle LiveData.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static LiveSubtitleBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (LiveSubtitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_reported_under_review, root, attachToRoot, null);
    }

    public static LiveSubtitleBinding bind(View view) {
        return (LiveSubtitleBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_reported_under_review);
    }

    public abstract void setSubtitle(androidx.lifecycle.LiveData subtitle);

    /** The subtitle, under the name the comment rows set it by. */
    public void setPlaceholderText(androidx.lifecycle.LiveData text) {
        setSubtitle(text);
    }

    public androidx.lifecycle.LiveData getPlaceholderText() {
        // Returns whatever is stored in subtitle, which is null until a value is stored there.
        return subtitle;
    }
}
