/*
 * Abstract data-binding holder for the activity_create_timeline_item layout. It keeps final
 * references to the toolbar, the two lists, the scroll view, the input field and the buttons, and
 * offers static bind and inflate entry points. Both entry points hand the layout id to
 * ViewDataBinding, which picks the concrete subclass through the data-binding mapper, and the
 * result is cast back to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public abstract class ActivityCreateTimelineItemBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final RecyclerView listView;

    public final ImageButton sendButton;

    public final View divider;

    public final RecyclerView replyListView;

    public final NestedScrollView scrollView;

    public final ImageButton attachButton;

    public final EditTextWithCommitContent inputField;

    public final Toolbar toolbar;

    public ActivityCreateTimelineItemBinding(DataBindingComponent bindingComponent,
            View root,
                ImageButton backButton,
                RecyclerView listView,
                ImageButton sendButton,
                View divider,
                RecyclerView replyListView,
                NestedScrollView scrollView,
                ImageButton attachButton,
                EditTextWithCommitContent inputField,
                Toolbar toolbar){
        // The third argument, 0, is the number of locally observed fields, so no field change at
        // this level can mark the binding dirty.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.listView = listView;
        this.sendButton = sendButton;
        this.divider = divider;
        this.replyListView = replyListView;
        this.scrollView = scrollView;
        this.attachButton = attachButton;
        this.inputField = inputField;
        this.toolbar = toolbar;
    }

    /**
     * The layout id passed here is how the mapper chooses which implementation to build for
     * rootView, so the root must come from that layout.
     */
    public static ActivityCreateTimelineItemBinding bind(View rootView) {
        // Reads the shared mapper before delegating.
        // Passing null for the component uses the default binding component.
        return (ActivityCreateTimelineItemBinding) ViewDataBinding.bind(null, rootView, R.layout.activity_create_timeline_item);
    }

    public static ActivityCreateTimelineItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ActivityCreateTimelineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        // Attaching to parent follows the root flag, and the trailing null selects the default
        // binding component.
        return (ActivityCreateTimelineItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_timeline_item, parent, root, null);
    }

}
