/*
 * Holds the views of layout page_info_fragment, plus a LiveData named nameData whose value the
 * concrete binding writes into nameText. nameData is a plain field that the concrete binding reads
 * on each rebind. getTextView gives countText under a second name, and bind and inflate return a
 * binding for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    /**
     * A raw LiveData; its value is cast to String when it is read.
     */
    public androidx.lifecycle.LiveData nameData;

    public final TextView nameText;
    public final AppCompatImageView avatar;
    public final FlexboxLayout tagsContainer;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView bioText;
    public final ConstraintLayout contentLayout;
    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;
    public final TextView statusText;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View view, TextView nameText, AppCompatImageView avatar, FlexboxLayout tagsContainer, TextView subtitleText, TextView countText, TextView bioText, ConstraintLayout contentLayout, FrameLayout leftPanel, FrameLayout rightPanel, TextView statusText) {
        // One observed local field, slot 0, which the concrete binding uses for nameData.
        super(bindingComponent, view, 1);
        this.nameText = nameText;
        this.avatar = avatar;
        this.tagsContainer = tagsContainer;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.bioText = bioText;
        this.contentLayout = contentLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.statusText = statusText;
    }

    /** The subscriber count line, under the name the page info screen writes it by. */
    public TextView getTextView() { return countText; }

    public static ProfileHeaderBinding bind(View view) {
        // bind and inflate pass a null component and cast the library result to this type.
        return (ProfileHeaderBinding) ViewDataBinding.bind(null, view, R.layout.page_info_fragment);
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ProfileHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_info_fragment, root, attachToRoot, null);
    }
}
