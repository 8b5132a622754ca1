/*
 * Abstract data binding base for view_custom_input_box that exposes four views under several field
 * names. The constructor stores the same RecyclerView and ExpandableImageButtonLayout2 in two
 * fields each, the EditTextWithCommitContent in three and the ImageButton in two. bind and inflate
 * go through ViewDataBinding with that layout id and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public abstract class ViewCustomInputBoxBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ExpandableImageButtonLayout2 expandableButtons;

    public final EditTextWithCommitContent inputField;

    public final ImageButton attachButton;

    // The names InputBox reads: the same views as expandableButtons, inputField and attachButton.
    public final ExpandableImageButtonLayout2 expandableImageButtonLayout;

    public final EditTextWithCommitContent messageInputView;

    public final ImageButton sendButton;

    // The names the comment screens read: the attachment strip and the message field.
    public final RecyclerView attachmentList;

    public final EditTextWithCommitContent messageInput;

    public ViewCustomInputBoxBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, ExpandableImageButtonLayout2 expandableImageButtonLayout2, EditTextWithCommitContent editTextWithCommitContent, ImageButton imageButton) {
        // 0 local fields: nothing is observed.
        super(dataBindingComponent, view, 0);
        // Aliases share one instance, so a change made through any of a view's names shows under
        // all of them; being final, they never diverge.
        this.recyclerView = recyclerView;
        this.expandableButtons = expandableImageButtonLayout2;
        this.inputField = editTextWithCommitContent;
        this.attachButton = imageButton;
        this.expandableImageButtonLayout = expandableImageButtonLayout2;
        this.messageInputView = editTextWithCommitContent;
        this.sendButton = imageButton;
        this.attachmentList = recyclerView;
        this.messageInput = editTextWithCommitContent;
    }

    public static ViewCustomInputBoxBinding bind(View view) {
        // A null DataBindingComponent is passed, so no component is supplied.
        return (ViewCustomInputBoxBinding) ViewDataBinding.bind(null, view, R.layout.view_custom_input_box);
    }

    public static ViewCustomInputBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ViewCustomInputBoxBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_custom_input_box, viewGroup, attachToParent, null);
    }
}
