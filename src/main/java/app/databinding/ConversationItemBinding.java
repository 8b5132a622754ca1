/*
 * Abstract data-binding holder for layout adapter_item_widget_single_file. It keeps the row's
 * views as final fields plus one LiveData, body, observed through slot 0. Setting that LiveData
 * registers it, stores it and invalidates everything, so the next pass reads the new source.
 * inflate and bind let the mapper construct the concrete subclass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class ConversationItemBinding extends ViewDataBinding {
    /**
     * Current source for slot 0. Assigning it directly skips the slot-0 registration that
     * setEmptyFileText performs.
     */
    public androidx.lifecycle.LiveData body;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView timeText;
    public final AppCompatImageView avatarImage;
    public final MaterialTextView bodyText;

    public ConversationItemBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout rootLayout,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView timeText,
            AppCompatImageView avatarImage,
            MaterialTextView bodyText) {
        // One observable slot, id 0, used by setEmptyFileText.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.bodyText = bodyText;
    }

    /** The text shown in the body text when the widget has no file. */
    public androidx.lifecycle.LiveData getEmptyFileText() {
        return this.body;
    }

    public void setEmptyFileText(androidx.lifecycle.LiveData emptyFileText) {
        // Registers first, so slot 0 observes the new LiveData and stops observing the previous
        // one. A null argument leaves the slot unobserved.
        updateLiveDataRegistration(0, emptyFileText);
        this.body = emptyFileText;
        // Invalidates everything rather than one bit, so every binding expression is recomputed
        // from the new source.
        invalidateAll();
    }

    public static ConversationItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (ConversationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_single_file, root, attachToRoot, null);
    }

    public static ConversationItemBinding bind(View view) {
        return (ConversationItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_single_file);
    }
}
